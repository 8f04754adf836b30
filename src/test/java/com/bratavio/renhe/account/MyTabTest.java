/*
 * Checks the signed-in my tab of MainActivity against backend users: 13800000000 is a verified
 * user with amounts, and 13700000000 is an unverified one whose entries are gated. myTab builds
 * the screen most tests share: it starts MainActivity with a token for the number, switches to the
 * my tab and waits until both the real-name line and the income are filled, since these arrive
 * separately. amounts joins the four amount views in AMOUNTS order into one string, so one
 * assertion covers all four in both the shown and the masked state. Two tests build MainActivity
 * through Robolectric directly, to control when the screen resumes relative to the tab's timer and
 * its requests.
 */
package com.bratavio.renhe.account;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.message.MessageActivity;
import com.bratavio.renhe.model.my.activity.MyFragment;
import com.bratavio.renhe.model.my.activity.ShezhizhongxinActivity;
import com.bratavio.renhe.model.questionair.activity.CepingResultActivity;
import com.bratavio.renhe.order.OrderActivity;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.SPUtil;
import com.bratavio.renhe.verify.VerifyActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A3: the my tab, its entries and its gates. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * The order matters, because amounts reads the views in this order and the expected strings
     * follow it, e.g. 1,000,000.00 25,000.00 ¥12,850.50 $820.00.
     */
    private static final int[] AMOUNTS = {R.id.tv_my_cny_num, R.id.tv_my_usd_num, R.id.tv_my_cny_income, R.id.tv_my_usd_income};

    @Rule
    public final Fresh fresh = new Fresh();

    /** MainActivity with a fresh token for the phone, switched to the my tab once the profile and the amounts are shown. */
    private static View myTab(String phone) {
        MainActivity main = start(signIn(phone));
        tap(main, R.id.txt_4);
        View my = fragment(main, MyFragment.class).getView();
        // Waiting on both the real-name line and an income starting with ¥ covers the profile and
        // the amounts; a tab returned before both had loaded would make the exact-text assertions
        // flaky.
        assertTrue(waitFor(() -> text(my, R.id.tv_dianjiqianwang).length() > 0 && text(my, R.id.tv_my_cny_income).startsWith("¥")));
        return my;
    }

    private static String amounts(View my) {
        StringBuilder s = new StringBuilder();
        for (int id : AMOUNTS) s.append(text(my, id)).append(' ');
        // trim drops the space after the last amount; when masked, the four **** values give ****
        // **** **** ****.
        return s.toString().trim();
    }

    @Test
    public void a3MyTabShowsTheUserAndOpensEachEntry() {
        View my = myTab("13800000000");
        assertEquals("张明", text(my, R.id.tv_phonenum));
        assertEquals("已实名", text(my, R.id.tv_dianjiqianwang));
        assertEquals("1,000,000.00 25,000.00 ¥12,850.50 $820.00", amounts(my));
        assertEquals("客户经理", text(my, R.id.tv_call_name));
        assertEquals("李悦", text(my, R.id.tv_call_phone));
        // getCreatedFromResId tells which drawable resource the image was set from; the unread
        // icon is what this user must see.
        assertEquals(R.drawable.icon_my_msg_unread, shadowOf(((ImageView) my.findViewById(R.id.img_xiaoxi)).getDrawable()).getCreatedFromResId());

        tap(my, R.id.eye);
        assertEquals("the first tap masks", "**** **** **** ****", amounts(my));
        assertEquals(R.drawable.icon_eye_unvisible, shadowOf(((ImageView) my.findViewById(R.id.eye)).getDrawable()).getCreatedFromResId());
        // Amounts loaded again meanwhile (a profile refresh) keep the mask.
        EventBusUtil.post(new EventBean("refresh_user_info"));
        // Gives the refresh time to load the amounts again before checking that the mask held.
        settle(1_000);
        assertEquals("**** **** **** ****", amounts(my));
        tap(my, R.id.eye);
        assertEquals("1,000,000.00 25,000.00 ¥12,850.50 $820.00", amounts(my));

        View explain = my.findViewById(R.id.cv_my_explain);
        tap(my, R.id.iv_my_explain);
        assertEquals(View.VISIBLE, explain.getVisibility());
        // A single raw ACTION_DOWN at (10, 10) on the scroll view is enough to close the card.
        my.findViewById(R.id.sv_my).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("a touch on the page closes the card", View.GONE, explain.getVisibility());

        tap(my, R.id.cl_my_cny);
        Intent web = started(WebviewActivity.class);
        assertEquals("账户总览", web.getStringExtra("web_title"));
        // The report URL ends with 1 for cl_my_cny and 2 for cl_my_usd, followed by &token= and
        // the current static token.
        assertEquals(Const.ASSETS_REPORT + 1 + "&token=" + MainActivity.token, web.getStringExtra("web_url"));
        tap(my, R.id.cl_my_usd);
        assertEquals(Const.ASSETS_REPORT + 2 + "&token=" + MainActivity.token, started(WebviewActivity.class).getStringExtra("web_url"));
        tap(my, R.id.tv_fenxianceping);
        assertEquals("稳健型", started(CepingResultActivity.class).getStringExtra("type"));
        tap(my, R.id.tv_yaoqinghaoyou);
        started(OrderActivity.class);
        tap(my, R.id.img_xiaoxi);
        started(MessageActivity.class);
        tap(my, R.id.img_shezhi);
        started(ShezhizhongxinActivity.class);
        tap(my, R.id.tv_dianjiqianwang);
        // next() returning null means the tap on the line started no activity.
        assertNull("a verified user has nothing to verify", next());

        tap(my, R.id.iv_my_phone);
        Dialog call = dialog();
        // The dialog text and the dial Intent must carry the same number, 13900001111.
        assertEquals("呼叫:13900001111", text(call.findViewById(R.id.phonenum)));
        tap(call.findViewById(R.id.phonenum));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
        // Choosing the number also closes the dialog.
        assertFalse(call.isShowing());
    }

    @Test
    public void leavingBeforeTheTimerAndTheAmountsTouchesNoView() {
        List<Throwable> errors = new ArrayList<>();
        // RxJava sends errors it cannot deliver to this global handler; collecting them turns a
        // crash on a missing view into a visible assertion failure.
        RxJavaPlugins.setErrorHandler(errors::add);
        // A one-second delay on the amounts call makes its answer arrive after the fragment is
        // removed.
        calls().delay("productTender/queryAssetsByCode", 1_000);
        // The activity is only created and started, so the fragment is removed before the screen
        // ever resumes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("token", login("13800000000"))).create().start().get();
        // commitNow removes the fragment at once, so its views are gone before the timer or the
        // delayed answer runs.
        main.getSupportFragmentManager().beginTransaction().remove(fragment(main, MyFragment.class)).commitNow();
        settle(2_000); // the one-second timer and the late amounts find no views
        // An empty list means neither late callback threw.
        assertEquals("[]", errors.toString());
    }

    @Test
    public void realNameGatesSendTheUserToVerification() {
        View my = myTab("13700000000");
        // The unverified user's number is shown with its middle four digits replaced by ****.
        assertEquals("137****0000", text(my, R.id.tv_phonenum));
        assertEquals("您尚未完成实名认证，点击前往", text(my, R.id.tv_dianjiqianwang));

        tap(my, R.id.cl_my_cny);
        Dialog gate = dialog();
        assertEquals("根据监管要求，您需要完成实名认证，才能继续浏览产品信息。", text(gate.findViewById(R.id.text)));
        // cancle only closes the gate and starts nothing.
        tap(gate.findViewById(R.id.cancle));
        assertFalse(gate.isShowing());
        assertNull("no account overview without a real name", next());
        tap(my, R.id.cl_my_usd);
        // goon on the USD gate leads to VerifyActivity, as it does from the risk test gate below.
        tap(dialog().findViewById(R.id.goon));
        assertEquals(VerifyActivity.class.getName(), component(next()));

        tap(my, R.id.tv_fenxianceping);
        assertEquals("请先完成实名认证", text(dialog().findViewById(R.id.text)));
        tap(dialog().findViewById(R.id.goon));
        assertEquals(VerifyActivity.class.getName(), component(next()));

        tap(my, R.id.tv_dianjiqianwang);
        assertEquals(VerifyActivity.class.getName(), component(next()));
    }

    @Test
    public void certificationCentreWithoutCameraAndStorageOpensThePermissionSettings() {
        View my = myTab("13800000000");
        tap(my, R.id.tv_renzhengzhongxin);
        assertEquals("请确认相机，存储权限已开启", toast());
        assertNull(next());
        idleFor(1_500);
        assertEquals("then the permission settings open", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
    }

    @Test
    public void accountBlockFollowsTheServerSwitchOnTheMainThread() throws InterruptedException {
        // The server hides the block for the app version 0.0.0 (seed.json appConfig.hiddenVersions).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.0.0";
        // Created and started (the tabs' views are made) without running the main looper yet.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("token", login("13800000000"))).create().start();
        MainActivity main = screen.get();
        // The block is looked up before the main looper has run, so the check below sees its state
        // before any posted work runs.
        View block = fragment(main, MyFragment.class).getView().findViewById(R.id.cl_account);
        // Thread.sleep passes real time without idling the main looper; a timer acting off the
        // main thread would have changed the block by now, while main-thread work has not yet run,
        // so the block must still be VISIBLE.
        Thread.sleep(1500);
        assertEquals("the one-second timer changes views on the main thread only", View.VISIBLE, block.getVisibility());
        // Resuming lets the main looper run, and the server switch then hides the block.
        screen.resume().visible();
        assertTrue(waitFor(() -> block.getVisibility() == View.GONE));
        // The switch is also stored under is_show_module, read with a default of true, and must
        // become false.
        assertTrue(waitFor(() -> !SPUtil.getBoolean(main, "is_show_module", true)));
    }
}
