/*
 * Robolectric tests of the web detail pages and of dialogs that no screen shows yet. Each page is
 * opened with the extras its caller would send, and the URL it loads is compared with the expected
 * h5 path. Sharing is checked by counting the WeChat SDK's sendReq log lines, because no WeChat
 * app is present. The dialog tests wire their own listeners and check them together with the pages
 * or URLs that the buttons and links start.
 */
package com.bratavio.renhe.verify;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.dialog.DialogView_rending;
import com.bratavio.renhe.dialog.DialogView_yinsixieyi;
import com.bratavio.renhe.dialog.Dialog_renzheng;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.h5detail.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** V7 the web detail pages (opened from the Intent their callers send) and V8 the dialogs no screen shows yet. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest {

    @Rule
    public final Fresh fresh = new Fresh();

    /** The pages that no other job test opens from their caller, with the extras the caller sends, and the page each loads. */
    @Test
    public void v7_eachDetailPageLoadsItsPage() {
        String token = signIn("13800000000");
        // Each row holds the activity, its extras as flat key/value pairs, and the path expected
        // under h5. Token-bearing paths use the token from signIn.
        Object[][] pages = {
                {BannerActivity.class, new String[]{"remark", "spring"}, "bannerDetail?remark=spring"},
                {HeikatequanActivity.class, new String[]{}, "blackcardRight?token=" + token},
                {HsjsActivity.class, new String[]{}, "clubIntro"},
                {RenzhengActivity.class, new String[]{"type", "认证中心"}, "certifyCenter?token=" + token},
                {XiaoxiDetailActivity.class, new String[]{"id", "5", "type", "2"}, "notifyDetail?notifyId=5&type=2&token=" + token},
                {XieyiActivity.class, new String[]{"type", "1"}, "serviceProtocol"},
                {XieyiActivity.class, new String[]{"type", "2"}, "privacyProtocol"}};
        for (Object[] p : pages) {
            // asSubclass checks at run time that each class is an Activity before it is opened.
            assertEquals(h5((String) p[2]), loaded(open(((Class<?>) p[0]).asSubclass(Activity.class), (String[]) p[1])));
        }
    }

    @Test
    public void articleSharesToWeChatThroughTheSdk() {
        signIn("13800000000");
        // The log is cleared so that the count later includes only this test's share requests.
        ShadowLog.clear();
        XizunDetailActivity article = open(XizunDetailActivity.class, "id", "501", "type", "5",
                "url", baseUrl().replace("wealth-service/", "img/news.png"), "title", "标题", "contentSummary", "摘要");
        assertEquals(h5("consultDetail?consultId=501&consultationType=5"), loaded(article));
        // The share sheet is opened again for each target, once for WeChat chat and once for
        // moments.
        for (int target : new int[]{R.id.vx, R.id.pyq}) {
            tap(article, R.id.share);
            Dialog sheet = dialog();
            assertTrue(sheet.isShowing());
            tap(sheet.findViewById(target));
            assertTrue(waitFor(() -> !sheet.isShowing()));
        }
        // No WeChat is installed here, so the SDK refuses the request it was handed; it was handed both.
        assertEquals(2, sentToWeChat());
        tap(article, R.id.toback);
        assertTrue(article.isFinishing());
    }

    private static long sentToWeChat() {
        // Each share request appears as one log line of this tag starting with sendReq.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq")).count();
    }

    /** A slow image does not hold up the screen; one that does not load gives way to the logo. */
    @Test
    public void articleShareFetchesItsImageOffTheScreenAndFallsBackToTheLogo() {
        signIn("13800000000");
        ShadowLog.clear();
        // The image answers only after 3 seconds, and then with a 404.
        calls().delay("img/gone.png", 3_000);
        calls().fail("img/gone.png", 404);
        XizunDetailActivity article = open(XizunDetailActivity.class, "id", "501", "type", "5", "url", ApiManager.BASE_URL + "img/gone.png");
        tap(article, R.id.share);
        Dialog sheet = dialog();
        long start = System.nanoTime();
        tap(sheet.findViewById(R.id.vx));
        // The tap returns within 2 seconds, under the 3-second delay, so the image is not fetched
        // on the tap's own thread.
        assertTrue(System.nanoTime() - start < 2_000_000_000L);
        assertTrue(waitFor(() -> !sheet.isShowing()));
        // The failed image still ends in exactly one share request.
        assertEquals(1, sentToWeChat());
    }

    @Test
    public void rulesAndCertificationDialogsOfThePages() {
        signIn("13800000000");
        HeikatequanActivity rights = open(HeikatequanActivity.class);
        tap(rights, R.id.guize);
        Dialog rules = dialog();
        tap(rules.findViewById(R.id.close));
        assertFalse(rules.isShowing());
        // Row i holds the type extra and the page path for the dialog made with i + 1.
        String[][] routes = {{"实名认证", "toCertify"}, {"合格投资人认定", "QualifiedInvestor"}};
        for (int i = 0; i < 2; i++) {
            boolean[] answered = {false};
            // The second argument, 1 or 2, picks which certification the dialog leads to.
            Dialog_renzheng ask = new Dialog_renzheng(rights, i + 1);
            ask.setGoonListener(() -> answered[0] = true);
            ask.showDialog();
            tap(dialog().findViewById(R.id.goon));
            assertTrue(answered[0]);
            // Besides the listener, goon also starts the certification page with its type and
            // token path.
            assertEquals(h5(routes[i][1] + "?token=" + MainActivity.token), loaded(follow(RenzhengActivity.class, "type", routes[i][0])));
        }
    }

    @Test
    public void v8_privacyAndInvestorDialogsAnswerTheirListeners() {
        Activity host = open(Activity.class);
        boolean[] answered = {false, false};
        DialogView_yinsixieyi privacy = new DialogView_yinsixieyi(host);
        privacy.setYinsibackListener(() -> answered[0] = true);
        privacy.showDialog();
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.notagree));
        // Declining keeps the dialog open and explains why with a toast.
        assertEquals("您需要同意后才能继续使用星河财富提供的服务", toast());
        assertTrue(dialog.isShowing());
        String[] links = {"serviceProtocol", "privacyProtocol"};
        TextView text = dialog.findViewById(R.id.text1);
        // The text must hold exactly two links, the service terms first and then the privacy
        // terms.
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            // The spans are clicked directly. Each must start the web page for its protocol.
            spans[i].onClick(text);
            assertEquals(h5(links[i]), started(WebviewActivity.class).getStringExtra("web_url"));
        }
        tap(dialog.findViewById(R.id.agree));
        assertTrue(answered[0]);
        assertFalse(dialog.isShowing());

        DialogView_rending investor = new DialogView_rending(host);
        investor.setRengdingListener(() -> answered[1] = true);
        investor.showDialog();
        // giveup closes the dialog without calling the listener. A new dialog is built for the
        // goon case.
        tap(dialog().findViewById(R.id.giveup));
        assertFalse(answered[1]);
        assertFalse(dialog().isShowing());
        investor = new DialogView_rending(host);
        investor.setRengdingListener(() -> answered[1] = true);
        investor.showDialog();
        tap(dialog().findViewById(R.id.goon));
        assertTrue(answered[1]);
        assertFalse(dialog().isShowing());
    }
}
