/*
 * Drives the SMS login screens end to end through the Harness helpers: taps and typing on
 * LoginActivity and PhoneCodeActivity, the Intents they start, the toasts they show and the lines
 * the backend prints. The three private helpers work together in the tests: country picks a dial
 * code, requestCode fills the form and taps the code button, and smsCode reads the code back from
 * the last printed line so the test can type it. Tests assert on the Intent returned by started
 * and then open the next screen from that same Intent, so each step checks the hand-off between
 * screens. Every test runs under the Fresh rule.
 */
package com.bratavio.renhe.account;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.model.login.activity.PhoneCodeActivity;
import com.bratavio.renhe.model.my.activity.MyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1, A2: login by SMS code, from the my tab of a guest to the my tab of the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * JUnit applies this rule around each test method, and it only finds the rule on a public
     * field.
     */
    @Rule
    public final Fresh fresh = new Fresh();

    /** Picks +86 or +1 in the country popup. */
    private static void country(LoginActivity login, int id) {
        tap(login, R.id.tv_login_country);
        // The popup is not among the activity's views, so it is fetched as the application's most
        // recent popup window, right after the tap that opened it.
        PopupWindow countries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(countries.getContentView().findViewById(id));
        // Picking an entry must also dismiss the popup; a popup still showing here fails the
        // calling test.
        assertFalse(countries.isShowing());
    }

    /** Types the number, ticks the terms box if asked and asks for the code. */
    private static void requestCode(LoginActivity login, String phone, boolean tick) {
        type(login, R.id.phonenum, phone);
        // img_agree toggles, so a tap ticks an unticked box and unticks a ticked one, as
        // phoneChecksAndAnAmericanNumberWithDashes shows; pass tick only when the box is known to
        // be unticked.
        if (tick) tap(login, R.id.img_agree);
        tap(login, R.id.huoquyanzhengma);
    }

    /** The code the server's SMS stand-in printed for the number. */
    private static String smsCode(String phone) {
        String prefix = "SMS code for " + phone + ": ";
        // The wait is asserted before reading, otherwise substring would cut whatever line was
        // printed last; for 13800000000 the prefix is "SMS code for 13800000000: " and the rest of
        // that line is returned.
        assertTrue(waitFor(() -> lastPrinted().startsWith(prefix)));
        return lastPrinted().substring(prefix.length());
    }

    @Test
    public void a1GuestMyTabLeadsToLoginWhichRequestsTheCode() {
        // With a null argument MainActivity gets no token, which is the guest case this test
        // needs.
        MainActivity main = start(null);
        tap(main, R.id.txt_4);
        // The login screen is opened from the exact Intent the my tab started, so the extras it
        // carries reach the activity.
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        assertTrue(main.isFinishing());
        assertFalse("the code button waits for a number", login.findViewById(R.id.huoquyanzhengma).isEnabled());
        country(login, R.id.tv_china);
        assertEquals("+86", text(login, R.id.tv_login_country));

        requestCode(login, "13800000000", true);
        Intent code = started(PhoneCodeActivity.class);
        assertEquals("13800000000", code.getStringExtra("phone"));
        // The country extra is the picked index, 0 for +86 here and 1 for +1 in the American test;
        // the default of -1 makes a missing extra fail.
        assertEquals(0, code.getIntExtra("country", -1));
        assertEquals("验证码发送成功，请注意查收。", toast());
        assertTrue(lastPrinted().startsWith("SMS code for 13800000000: "));
    }

    @Test
    public void anHttpErrorOnTheCodeRequestKeepsBothScreensWaiting() {
        // Only the code request fails with HTTP 500; other calls still reach the backend.
        calls().fail("authentication/getSmsCode", 500);
        LoginActivity login = open(LoginActivity.class);
        requestCode(login, "13800000000", true);
        settle(1_000);
        assertNull("no code, no code entry", next());
        // The entry screen is opened by hand with a phone extra, because the failed request
        // started none.
        PhoneCodeActivity entry = open(PhoneCodeActivity.class, "phone", "13800000000");
        // 61 seconds of idle time let the entry screen's countdown run out, so its button reads
        // 重新获取 and can be tapped again.
        idleFor(61_000);
        tap(entry, R.id.huoquyanzhengma);
        settle(1_000);
        // The failed resend must leave the button at 重新获取 instead of starting the countdown text.
        assertEquals("no new countdown", "重新获取", text(entry, R.id.huoquyanzhengma));
    }

    @Test
    public void a2CodeLogsInAndTheMyTabShowsTheUser() {
        LoginActivity login = open(LoginActivity.class);
        requestCode(login, "13800000000", true);
        PhoneCodeActivity entry = open(PhoneCodeActivity.class, started(PhoneCodeActivity.class));
        assertEquals("13800000000", text(entry, R.id.phonenum));
        String code = smsCode("13800000000");

        // Type a code that surely differs from the real one: 111111 when the real code happens to
        // be 000000, otherwise 000000.
        type(entry, R.id.yanzhengma, "000000".equals(code) ? "111111" : "000000");
        tap(entry, R.id.login);
        assertTrue("a wrong code shows the server's message", waitFor(() -> "验证码错误".equals(toast())));
        // A rejected code must start no activity.
        assertNull(next());

        type(entry, R.id.yanzhengma, code);
        tap(entry, R.id.login);
        Intent home = started(MainActivity.class);
        // Success finishes both login screens, so going back from main cannot return to them.
        assertTrue(entry.isFinishing() && login.isFinishing());
        MainActivity main = open(MainActivity.class, home);
        // The static MainActivity.token must equal the token extra of the Intent that started
        // main.
        assertEquals(home.getStringExtra("token"), MainActivity.token);
        tap(main, R.id.txt_4);
        View my = fragment(main, MyFragment.class).getView();
        // Profile and amounts come from separate requests, so each value is waited for on its own.
        assertTrue("the my tab shows the user", waitFor(() -> "张明".equals(text(my, R.id.tv_phonenum))));
        assertEquals("已实名", text(my, R.id.tv_dianjiqianwang));
        assertTrue(waitFor(() -> "1,000,000.00".equals(text(my, R.id.tv_my_cny_num))));
    }

    @Test
    public void phoneChecksAndAnAmericanNumberWithDashes() {
        LoginActivity login = open(LoginActivity.class);
        // The last printed line is remembered, because a code request that reaches the server
        // prints an SMS line; an unchanged line at the end shows that the client-side checks
        // stopped all four attempts.
        String printed = lastPrinted();
        tap(login, R.id.huoquyanzhengma);
        assertEquals("请填写手机号码", toast());
        requestCode(login, "13800000000", false);
        assertEquals("unticked terms", "请勾选并同意服务条款", toast());
        // 1380000000 has ten digits, one fewer than 13800000000, and is rejected before any
        // request.
        requestCode(login, "1380000000", true);
        assertEquals("ten digits", "手机号码格式错误，请重新填写", toast());
        // The box was ticked by the previous call; this tap unticks it, so the next request goes
        // out unticked.
        tap(login, R.id.img_agree);
        requestCode(login, "13800000000", false);
        assertEquals("a second tick unticks", "请勾选并同意服务条款", toast());
        assertEquals("none of them reached the server", printed, lastPrinted());

        country(login, R.id.tv_american);
        assertEquals("+1", text(login, R.id.tv_login_country));
        // With +1 the client does not check the format, so 12-34 reaches the server, which rejects
        // it with its own message.
        requestCode(login, "12-34", true);
        assertTrue("an American number is left to the server", waitFor(() -> "请输入正确的手机号码".equals(toast())));
        assertNull(next());

        // The box is still ticked from the previous request, so tick=false leaves it ticked.
        requestCode(login, "415-555-0100", false);
        Intent intent = started(PhoneCodeActivity.class);
        assertEquals("415-555-0100", intent.getStringExtra("phone"));
        assertEquals(1, intent.getIntExtra("country", -1));
        // The printed line carries the number without dashes, 4155550100, while the Intent extra
        // kept them.
        String first = smsCode("4155550100");
        PhoneCodeActivity entry = open(PhoneCodeActivity.class, intent);
        tap(entry, R.id.login);
        assertEquals("请输入验证码", toast());
        // Let the first countdown run out before asking for a new code.
        idleFor(61_000);
        assertEquals("重新获取", text(entry, R.id.huoquyanzhengma));
        tap(entry, R.id.huoquyanzhengma);
        // Waits until the printed line no longer ends with the first code and the success toast
        // shows; the result is not asserted, and the countdown check below fails if no code was
        // sent.
        waitFor(() -> !lastPrinted().endsWith(": " + first) && "验证码发送成功，请注意查收。".equals(toast()));
        idleFor(2_000);
        // A running countdown shows a number of seconds ending in s instead of 重新获取.
        assertTrue("the countdown runs again", text(entry, R.id.huoquyanzhengma).endsWith("s"));
        type(entry, R.id.yanzhengma, smsCode("4155550100"));
        tap(entry, R.id.login);
        started(MainActivity.class); // the number went to the server without dashes
    }

    @Test
    public void agreementLinksAndBackToMain() {
        LoginActivity login = open(LoginActivity.class);
        TextView view = login.findViewById(R.id.agreement);
        Spanned agreement = (Spanned) view.getText();
        // The links are read in span order: the service agreement first, the privacy policy
        // second.
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals("《仁和尊享用户服务协议》", agreement.subSequence(agreement.getSpanStart(links[0]), agreement.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", agreement.subSequence(agreement.getSpanStart(links[1]), agreement.getSpanEnd(links[1])).toString());
        // Calling onClick directly skips hit-testing on the text.
        links[0].onClick(view);
        assertEquals(Const.FWXY, started(WebviewActivity.class).getStringExtra("web_url"));
        links[1].onClick(view);
        assertEquals(Const.YSXY, started(WebviewActivity.class).getStringExtra("web_url"));

        // Both the back arrow and the system back start MainActivity and finish login; the screen
        // is opened again in between because the first path finished it.
        tap(login, R.id.toback);
        started(MainActivity.class);
        assertTrue(login.isFinishing());
        login = open(LoginActivity.class);
        login.onBackPressed();
        started(MainActivity.class);
        assertTrue(login.isFinishing());
    }
}
