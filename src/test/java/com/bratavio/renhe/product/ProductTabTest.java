/*
 * Robolectric tests for the hub's products tab. productTab stores the module switch as on before
 * starting the hub, since the tab shows its product section only when that stored switch is true.
 * products waits for that section and an exact row count. selectType picks a type tab, and
 * profileStored waits until the stored profile holds a given fragment. Opening a product runs
 * checks against the stored profile, so tests that tap a row wait for the profile first. The
 * verification test moves the server state on with post, then sends refresh_user_info on the event
 * bus so the tab fetches the profile again.
 */
package com.bratavio.renhe.product;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.SPUtil;
import com.bratavio.renhe.verify.VerifyActivity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** S2-S4: the products tab of MainActivity (service menu, product list and its checks, consultant). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductTabTest {

    @Rule
    public final Fresh fresh = new Fresh();

    /** The products tab of MainActivity for the token (null for a guest), the module switch stored as on. */
    private static View productTab(String token) {
        SPUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_show_module", true);
        MainActivity main = start(token);
        tap(main, R.id.txt_3);
        return fragment(main, ProductFragment.class).getView();
    }

    /** The product list, once the one-second check has shown it with its rows. */
    private static RecyclerView products(View tab, int rows) {
        RecyclerView list = tab.findViewById(R.id.rv_product);
        assertTrue("product section shown", waitFor(() -> tab.findViewById(R.id.fl_product).getVisibility() == View.VISIBLE));
        assertTrue(rows + " products", waitFor(() -> count(list) == rows));
        return list;
    }

    private static void selectType(View tab, int type) {
        ((TabLayout) tab.findViewById(R.id.tl_product)).getTabAt(type).select();
        // The short settle lets the request for the chosen type answer before rows are counted.
        settle(300);
    }

    /** Waits for the profile (getaboutme) the tab's checks read. */
    private static void profileStored(String part) {
        assertTrue("profile with " + part, waitFor(() -> SPUtil.getString(RuntimeEnvironment.getApplication(), "user_info", "").contains(part)));
    }

    @Test
    public void s2_serviceMenuOpensItsFirstArticle() {
        View tab = productTab(null);
        RecyclerView menu = tab.findViewById(R.id.rv_product_server);
        assertTrue(waitFor(() -> count(menu) == 4));
        shows(row(menu, 0), "家族信托|财富传承与资产隔离|");
        tap(row(menu, 0));
        Intent web = started(WebviewActivity.class);
        assertEquals("家族信托服务介绍", web.getStringExtra("web_title"));
        assertTrue(web.getStringExtra("web_url").startsWith("<h3>家族信托服务</h3>"));
    }

    @Test
    public void s3_productListFiltersByTypeAndOpensTheProductForAVerifiedUser() {
        String token = login("13800000000");
        View tab = productTab(token);
        RecyclerView list = products(tab, 8);
        shows(row(list, 0), "6.2%|类固收/人民币|稳盈1号|");
        // Unfiltered, all eight products show; type tab 1 leaves three fixed-income ones and tab 3
        // two equity ones.
        selectType(tab, 1);
        assertTrue("fixed income only", waitFor(() -> count(list) == 3));
        for (int i = 0; i < 3; i++) shows(row(list, i), "|类固收/");
        selectType(tab, 3);
        assertTrue("equity only", waitFor(() -> count(list) == 2));
        shows(row(list, 1), "|私募股权/人民币|硬科技S基金|");
        // Waiting until the stored profile has investorStatus 1 makes the checks pass, so the tap
        // opens the product page instead of a dialog.
        profileStored("\"investorStatus\":1");
        tap(row(list, 1));
        Intent web = started(WebviewActivity.class);
        assertEquals("硬科技S基金", web.getStringExtra("web_title"));
        // The detail address is PRODUCT_DETAIL followed by product id 8 and the login token.
        assertEquals(Const.PRODUCT_DETAIL + "8&token=" + token, web.getStringExtra("web_url"));
    }

    @Test
    public void refreshAndLoadMoreKeepTheSelectedTypeAndPage() {
        View tab = productTab(null);
        RecyclerView list = products(tab, 8);
        selectType(tab, 2);
        assertTrue("securities", waitFor(() -> count(list) == 3));
        // A load-more then a refresh send pages 2 and 1, both with the selected tab's productType
        // 2, and the refresh leaves the same three rows.
        List<JsonObject> sent = calls().pulls(tab.findViewById(R.id.srl_product), "product/getProductListByPage", false, true);
        assertEquals(Arrays.asList(2, 1), pages(sent));
        for (JsonObject body : sent) assertEquals(2, body.get("productType").getAsInt());
        assertEquals(3, count(list));
    }

    /** A load-more that fails is asked for again; the one-second module check goes with the view it would touch. */
    @Test
    public void aFailedPageIsAskedForAgainAndLeavingEarlyIsSafe() {
        View tab = productTab(null);
        products(tab, 8);
        calls().fail("product/getProductListByPage", 500);
        List<JsonObject> sent = calls().pulls(tab.findViewById(R.id.srl_product), "product/getProductListByPage", false, false);
        assertEquals(Arrays.asList(2, 2), pages(sent));

        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // The TestScheduler replaces the computation scheduler, so the tab's one-second timer
        // fires only when the clock is advanced by hand.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        FragmentActivity host = host(new ProductFragment());
        // The fragment is removed before the second passes, so advancing the clock fires the check
        // after its view is gone; the error list must stay empty.
        host.getSupportFragmentManager().beginTransaction().remove(fragment(host, ProductFragment.class)).commitNow();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        settle(300);
        assertEquals(new ArrayList<>(), errors);
    }

    private static String dialogText() {
        // The latest dialog must be open; its text view holds the check's message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog.findViewById(R.id.text));
    }

    @Test
    public void eachMissingCheckTurnsTheUserToVerification() {
        // This account's profile starts with real-name status 0, so each tap shows the first check
        // still missing.
        String token = login("13566600606");
        RecyclerView list = products(productTab(token), 8);
        profileStored("\"realNameStatus\":0");

        tap(row(list, 0));
        // The dialog text is also the failure message; cancel closes the dialog and starts
        // nothing.
        assertTrue(dialogText(), dialogText().contains("实名认证"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next());

        // Certifying on the server and then posting refresh_user_info makes the tab fetch the
        // profile again, so the next tap reaches the risk check.
        post("auth/certificationVerify", token, "{\"cardType\":1,\"realName\":\"王芳\",\"cardNumber\":\"110101199001011234\","
                + "\"cardFrontImg\":\"files/front.jpg\",\"cardBackImg\":\"files/back.jpg\"}");
        EventBusUtil.post(new EventBean("refresh_user_info"));
        profileStored("\"realNameStatus\":1");
        tap(row(list, 0));
        assertTrue(dialogText(), dialogText().contains("风险测评"));

        // A finished questionnaire moves the profile on to the qualified-investor check, whose
        // go-on button opens VerifyActivity and closes the dialog.
        post("auth/getQuestionnaireResult", token, "{\"quitzId\":1,\"answer\":\"1|5|9|13|17\"}");
        EventBusUtil.post(new EventBean("refresh_user_info"));
        profileStored("\"riskAssessmentStatus\":1");
        tap(row(list, 0));
        assertTrue(dialogText(), dialogText().contains("合格投资者认证"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.goon));
        started(VerifyActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGuestIsSentToLoginInsteadOfVerification() {
        // For a guest the same go-on button leads to LoginActivity instead.
        tap(row(products(productTab(null), 8), 0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.goon));
        started(LoginActivity.class);
    }

    /** The panel starts hidden: a tap on the number dials nothing until the button shows it; before the profile, the hotline. */
    @Test
    public void s4_callPanelDialsTheHotlineThenTheConsultant() {
        View guest = productTab(null);
        TextView phone = guest.findViewById(R.id.tv_call_phone);
        // The disabled number is what the test reads as the hidden panel; fab_phone enables it,
        // and one dial disables it again.
        assertEquals("400-0000-000", text(phone));
        assertFalse(phone.isEnabled());
        tap(guest.findViewById(R.id.fab_phone));
        assertTrue(phone.isEnabled());
        tap(phone);
        assertEquals("tel:400-0000-000", next().getDataString());
        assertFalse(phone.isEnabled());

        // With a login, once the profile is stored the panel shows the consultant, and the number
        // dials through ACTION_DIAL with a tel URI.
        View member = productTab(login("13800000000"));
        profileStored("13900001111");
        assertEquals("李悦", text(member, R.id.tv_call_name));
        tap(member.findViewById(R.id.fab_phone));
        tap(member.findViewById(R.id.tv_call_phone));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
    }
}
