package com.bratavio.renhe.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.testsupport.Harness;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.SPUtil;
import com.bratavio.renhe.verify.VerifyActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** S2-S4: the products tab of MainActivity (service menu, product list and its checks, consultant). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductTabTest {

    @After
    public void close() {
        Drive.closeAll();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity for the token ("" for a guest), switched to the products tab. */
    private static MainActivity openProductTab(String token) {
        MainActivity.token = "";
        MainActivity main = Drive.open(MainActivity.class, new Intent().putExtra("token", token));
        Drive.tap(main.findViewById(R.id.txt_3));
        return main;
    }

    /** A view of the products tab (the other tabs have views with the same ids). */
    private static <T extends View> T view(MainActivity main, int id) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ProductFragment) return f.getView().findViewById(id);
        throw new AssertionError("no products tab");
    }

    /** Waits for the product section the one-second check shows, with its rows. */
    private static RecyclerView products(MainActivity main, int count) {
        RecyclerView list = view(main, R.id.rv_product);
        Drive.until("product section shown", () -> view(main, R.id.fl_product).getVisibility() == View.VISIBLE);
        Drive.until(count + " products", () -> Drive.rows(list) == count);
        return list;
    }

    private static void selectType(MainActivity main, int tab) {
        ((TabLayout) view(main, R.id.tl_product)).getTabAt(tab).select();
        Drive.settle();
    }

    /** Waits for the profile (getaboutme) the tab's checks read. */
    private static void profileStored(String part) {
        Drive.until("profile with " + part, () -> SPUtil.getString(app(), "user_info", "").contains(part));
        Drive.settle();
    }

    @Test
    public void serviceMenuOpensItsFirstArticle() {
        Harness.useLocalBackend();
        MainActivity main = openProductTab("");
        RecyclerView menu = view(main, R.id.rv_product_server);
        Drive.until("service menu", () -> Drive.rows(menu) == 4);
        Drive.shows(menu, 0, "家族信托|财富传承与资产隔离|");
        Drive.tapRow(menu, 0);
        Drive.until("article opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = Drive.started(main, WebviewActivity.class);
        assertEquals("家族信托服务介绍", web.getStringExtra("web_title"));
        assertTrue(web.getStringExtra("web_url").startsWith("<h3>家族信托服务</h3>"));
    }

    @Test
    public void productListFiltersByTypeAndOpensTheProductForAVerifiedUser() {
        Harness.useLocalBackend();
        String token = Harness.login("13800000000");
        SPUtil.putBoolean(app(), "is_show_module", true);
        MainActivity main = openProductTab(token);
        RecyclerView list = products(main, 8);
        Drive.shows(list, 0, "6.2%|类固收/人民币|稳盈1号|");
        selectType(main, 1);
        Drive.until("fixed income only", () -> Drive.rows(list) == 3);
        for (int i = 0; i < 3; i++) Drive.shows(list, i, "|类固收/");
        selectType(main, 3);
        Drive.until("equity only", () -> Drive.rows(list) == 2);
        Drive.shows(list, 1, "|私募股权/人民币|硬科技S基金|");
        profileStored("\"investorStatus\":1");
        Drive.tapRow(list, 1);
        Intent web = Drive.started(main, WebviewActivity.class);
        assertEquals("硬科技S基金", web.getStringExtra("web_title"));
        assertEquals(Const.PRODUCT_DETAIL + "8&token=" + token, web.getStringExtra("web_url"));
    }

    @Test
    public void refreshAndLoadMoreKeepTheSelectedTypeAndPage() throws Exception {
        Harness.useLocalBackend();
        Drive.Calls calls = new Drive.Calls();
        SPUtil.putBoolean(app(), "is_show_module", true);
        MainActivity main = openProductTab("");
        RecyclerView list = products(main, 8);
        selectType(main, 2);
        Drive.until("securities", () -> Drive.rows(list) == 3);
        List<JsonObject> sent = Drive.pulls(calls, view(main, R.id.srl_product), "product/getProductListByPage", false, true);
        assertEquals(Arrays.asList(2, 1), Drive.pages(sent));
        for (JsonObject body : sent) assertEquals(2, body.get("productType").getAsInt());
        assertEquals(3, Drive.rows(list));
    }

    @Test
    public void productSectionStaysHiddenWhenTheServerHidesTheModule() throws Exception {
        Harness.useLocalBackend();
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.0.0";
        Drive.Calls calls = new Drive.Calls();
        MainActivity main = openProductTab("");
        Drive.until("module answer", () -> calls.to("sys/getAppConfigHidden").size() == 1);
        Harness.waitFor(() -> false, 1500);
        Drive.settle();
        Drive.pull(view(main, R.id.srl_product), true);
        Drive.settle();
        assertFalse(SPUtil.getBoolean(app(), "is_show_module", true));
        assertEquals(View.GONE, view(main, R.id.fl_product).getVisibility());
        assertEquals(0, calls.to("product/getProductListByPage").size());
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void eachMissingCheckTurnsTheUserToVerification() throws Exception {
        Harness.useLocalBackend();
        String token = Harness.login("13566600606");
        SPUtil.putBoolean(app(), "is_show_module", true);
        MainActivity main = openProductTab(token);
        RecyclerView list = products(main, 8);
        profileStored("\"realNameStatus\":0");

        Drive.tapRow(list, 0);
        assertTrue(dialogText(), dialogText().contains("实名认证"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        Drive.post("auth/certificationVerify", token, "{\"cardType\":1,\"realName\":\"王芳\",\"cardNumber\":\"110101199001011234\","
                + "\"cardFrontImg\":\"files/front.jpg\",\"cardBackImg\":\"files/back.jpg\"}");
        EventBusUtil.post(new EventBean("refresh_user_info"));
        profileStored("\"realNameStatus\":1");
        Drive.tapRow(list, 0);
        assertTrue(dialogText(), dialogText().contains("风险测评"));

        Drive.post("auth/getQuestionnaireResult", token, "{\"quitzId\":1,\"answer\":\"1|5|9|13|17\"}");
        EventBusUtil.post(new EventBean("refresh_user_info"));
        profileStored("\"riskAssessmentStatus\":1");
        Drive.tapRow(list, 0);
        assertTrue(dialogText(), dialogText().contains("合格投资者认证"));
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        Drive.started(main, VerifyActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGuestIsSentToLoginInsteadOfVerification() {
        Harness.useLocalBackend();
        SPUtil.putBoolean(app(), "is_show_module", true);
        MainActivity main = openProductTab("");
        Drive.tapRow(products(main, 8), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        Drive.started(main, LoginActivity.class);
    }

    @Test
    public void callPanelDialsTheConsultant() {
        Harness.useLocalBackend();
        MainActivity main = openProductTab(Harness.login("13800000000"));
        profileStored("13900001111");
        assertEquals("李悦", ((TextView) view(main, R.id.tv_call_name)).getText().toString());
        Drive.tap(view(main, R.id.fab_phone));
        Drive.tap(view(main, R.id.tv_call_phone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
    }

    @Test
    public void callPanelDialsTheHotlineBeforeAnyConsultantIsKnown() {
        Harness.useLocalBackend();
        MainActivity main = openProductTab("");
        TextView phone = view(main, R.id.tv_call_phone);
        assertEquals("400-0000-000", phone.getText().toString());
        // The panel starts hidden: a tap on it dials nothing until the button shows it.
        assertFalse(phone.isEnabled());
        Drive.tap(view(main, R.id.fab_phone));
        assertTrue(phone.isEnabled());
        Drive.tap(phone);
        assertEquals("tel:400-0000-000", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(phone.isEnabled());
    }
}
