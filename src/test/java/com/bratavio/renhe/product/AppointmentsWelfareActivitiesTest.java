package com.bratavio.renhe.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.active.ActiveActivity;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.order.OrderActivity;
import com.bratavio.renhe.testsupport.Harness;
import com.bratavio.renhe.utils.SPUtil;
import com.bratavio.renhe.welfare.WelfareActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** S5 my appointments (OrderActivity), S6 welfare (WelfareActivity), S7 activities (ActiveActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppointmentsWelfareActivitiesTest {

    @After
    public void close() {
        Drive.closeAll();
    }

    /** MainActivity for the token, then the tap on the view with the given id, then the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T from(String token, int tab, int id, Class<T> screen) {
        MainActivity.token = "";
        MainActivity main = Drive.open(MainActivity.class, new Intent().putExtra("token", token));
        if (!token.isEmpty()) Drive.until("profile", () -> !SPUtil.getString(main, "user_info", "").isEmpty());
        Drive.tap(main.findViewById(tab));
        Drive.tap(main.findViewById(id));
        return Drive.open(screen, Drive.started(main, screen));
    }

    private static RecyclerView list(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        Drive.until(count + " rows", () -> Drive.rows(list) == count);
        return list;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString();
    }

    @Test
    public void myAppointmentsListAndOpenTheActivityPage() {
        Harness.useLocalBackend();
        String token = Harness.login("13800000000");
        OrderActivity orders = from(token, R.id.txt_4, R.id.tv_yaoqinghaoyou, OrderActivity.class);
        assertEquals("我的预约", title(orders));
        RecyclerView list = list(orders, 2);
        Drive.shows(list, 0, "春季财富论坛|");
        Drive.shows(list, 0, "|已预约|");
        Drive.tapRow(list, 0);
        Intent web = Drive.started(orders, WebviewActivity.class);
        assertEquals(Const.HDDETAIL + "801&name=张明&phone=13800000000&token=" + token, web.getStringExtra("web_url"));
        assertEquals(Const.HDDETAIL + "801&name=&phone=&token=", web.getStringExtra("web_share_url"));
        assertTrue(web.getBooleanExtra("is_show_right_share", false));
    }

    @Test
    public void appointmentsShowTheEmptyStateAndAnExpiredLoginIsCleared() {
        Harness.useLocalBackend();
        OrderActivity empty = from(Harness.login("13700000000"), R.id.txt_4, R.id.tv_yaoqinghaoyou, OrderActivity.class);
        View noData = empty.findViewById(R.id.ll_no_data);
        Drive.until("empty state", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据！", ((TextView) empty.findViewById(R.id.tv_no_data)).getText().toString());

        // The server answers code 1004 (status 0) to a token it no longer knows: both screens forget the login.
        MainActivity.token = "expired";
        Drive.open(OrderActivity.class, new Intent());
        Drive.until("login cleared by the appointments", () -> MainActivity.token.isEmpty());
        MainActivity.token = "expired";
        Drive.open(ActiveActivity.class, new Intent());
        Drive.until("login cleared by the activities", () -> MainActivity.token.isEmpty());
    }

    @Test
    public void welfareListRefreshesLoadsMoreAndOpensTheArticle() throws Exception {
        Harness.useLocalBackend();
        Drive.Calls calls = new Drive.Calls();
        WelfareActivity welfare = from("", R.id.txt_1, R.id.ll_home_welfare, WelfareActivity.class);
        assertEquals("公益行动", title(welfare));
        RecyclerView list = list(welfare, 3);
        Drive.shows(list, 0, "山区儿童图书角捐建完成|");
        List<JsonObject> sent = Drive.pulls(calls, welfare.findViewById(R.id.srl_list), "index/getInformationList", false, true);
        assertEquals(Arrays.asList(2, 1), Drive.pages(sent));
        assertEquals("3", sent.get(1).get("moduleId").getAsString());
        assertEquals(3, Drive.rows(list));
        Drive.tapRow(list, 0);
        Intent web = Drive.started(welfare, WebviewActivity.class);
        assertEquals(Const.ZIXUNDETAIL + "301", web.getStringExtra("web_url"));
        assertEquals("山区儿童图书角捐建完成", web.getStringExtra("web_title"));
    }

    private static View page(ActiveActivity active, int i) {
        ((TabLayout) active.findViewById(R.id.tl_active)).getTabAt(i).select();
        Drive.settle();
        ViewPager pager = active.findViewById(R.id.vp_active);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static WebView webIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView w = webIn(((ViewGroup) view).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    @Test
    public void activitiesShowPastAndBookableActivitiesAndTheFriendPage() {
        Harness.useLocalBackend();
        String token = Harness.login("13800000000");
        ActiveActivity active = from(token, R.id.txt_1, R.id.ll_home_active, ActiveActivity.class);
        assertEquals("精彩活动", title(active));
        ViewPager pager = active.findViewById(R.id.vp_active);
        assertEquals("精彩回顾亲友推荐", "" + pager.getAdapter().getPageTitle(0) + pager.getAdapter().getPageTitle(2));

        RecyclerView past = page(active, 0).findViewById(R.id.rv_list);
        Drive.until("past activities", () -> Drive.rows(past) == 2);
        Drive.shows(past, 0, "年度客户答谢会|深圳·前海华润中心|");

        RecyclerView bookable = page(active, 1).findViewById(R.id.rv_list);
        Drive.until("bookable activities", () -> Drive.rows(bookable) == 3);
        Drive.shows(bookable, 0, "|预约中|");
        Drive.shows(bookable, 1, "|活动中|");
        Drive.tapRow(bookable, 0);
        Intent web = Drive.started(active, WebviewActivity.class);
        assertEquals(Const.HDDETAIL + "801&name=张明&phone=13800000000&token=" + token, web.getStringExtra("web_url"));
        assertEquals(Const.HDDETAIL + "801&name=&phone=&token=", web.getStringExtra("web_share_url"));

        assertEquals(Const.FRIEND_RECOMMEND, shadowOf(webIn(page(active, 2))).getLastLoadedUrl());
    }

    @Test
    public void activityListAsksForPageTwoAgainAfterARefresh() throws Exception {
        Harness.useLocalBackend();
        Drive.Calls calls = new Drive.Calls();
        MainActivity.token = "";
        ActiveActivity active = Drive.open(ActiveActivity.class, new Intent());
        RecyclerView past = page(active, 0).findViewById(R.id.rv_list);
        Drive.until("past activities", () -> Drive.rows(past) == 2);
        List<JsonObject> sent = Drive.pulls(calls, (ViewGroup) past.getParent(), "activity/getActivityListByPage", false, true, false);
        assertEquals(Arrays.asList(2, 1, 2), Drive.pages(sent));
        assertEquals(2, sent.get(2).get("type").getAsInt());
        assertEquals(2, Drive.rows(past));
    }
}
