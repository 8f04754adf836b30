/*
 * Robolectric tests for the appointment, welfare and activities screens reached from the hub.
 * from() starts MainActivity, taps a tab and then an entry, and returns the screen that tap
 * started. list() waits for an exact row count. Paging is checked through calls().pulls, which
 * returns the request bodies sent for a series of pulls. Its results show three rules: a load-more
 * asks page 2, a refresh asks page 1, and a failed load-more asks the same page again.
 */
package com.bratavio.renhe.product;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratavio.renhe.R;
import com.bratavio.renhe.active.ActiveActivity;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.order.OrderActivity;
import com.bratavio.renhe.welfare.WelfareActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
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

    @Rule
    public final Fresh fresh = new Fresh();

    /** MainActivity for the token (null for a guest), then the tab, then the view with the id, then the screen it starts. */
    private static <T extends Activity> T from(String token, int tab, int id, Class<T> screen) {
        MainActivity main = start(token);
        // With a token the profile must be stored first, since the activity links built later
        // carry the user's name and phone from it.
        if (token != null) assertTrue("profile", waitFor(() -> stored("user_info")));
        tap(main, tab);
        tap(main, id);
        return follow(screen);
    }

    private static RecyclerView list(View root, int rows) {
        RecyclerView list = root.findViewById(R.id.rv_list);
        // An exact count, so a list that appended a page twice or lost rows fails the wait.
        assertTrue(rows + " rows", waitFor(() -> count(list) == rows));
        return list;
    }

    @Test
    public void s5_myAppointmentsListAndOpenTheActivityPage() {
        String token = login("13800000000");
        // The My tab's tv_yaoqinghaoyou entry opens OrderActivity.
        OrderActivity orders = from(token, R.id.txt_4, R.id.tv_yaoqinghaoyou, OrderActivity.class);
        assertEquals("我的预约", text(orders, R.id.tv_toolbar_title));
        RecyclerView list = list(orders.getWindow().getDecorView(), 2);
        shows(row(list, 0), "春季财富论坛|");
        shows(row(list, 0), "|已预约|");
        tap(row(list, 0));
        Intent web = started(WebviewActivity.class);
        // The opened link carries activity 801 with the profile's name and phone and the token;
        // the share link keeps the same parameters with empty values.
        assertEquals(Const.HDDETAIL + "801&name=张明&phone=13800000000&token=" + token, web.getStringExtra("web_url"));
        assertEquals(Const.HDDETAIL + "801&name=&phone=&token=", web.getStringExtra("web_share_url"));
        assertTrue(web.getBooleanExtra("is_show_right_share", false));
    }

    @Test
    public void appointmentsShowTheEmptyState() {
        // An account with no appointments shows the no-data panel and its message.
        OrderActivity empty = from(login("13700000000"), R.id.txt_4, R.id.tv_yaoqinghaoyou, OrderActivity.class);
        assertTrue("empty state", waitFor(() -> empty.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE));
        assertEquals("暂无数据！", text(empty, R.id.tv_no_data));
    }

    @Test
    public void appointmentsAskForAFailedPageAgain() {
        OrderActivity orders = from(login("13800000000"), R.id.txt_4, R.id.tv_yaoqinghaoyou, OrderActivity.class);
        list(orders.getWindow().getDecorView(), 2);
        calls().fail("activity/getAppointmentListByPage", 500);
        // With the endpoint failing, two load-more pulls both send page 2: a failed page does not
        // move the page number on.
        List<JsonObject> sent = calls().pulls(orders.findViewById(R.id.srl_list), "activity/getAppointmentListByPage", false, false);
        assertEquals(Arrays.asList(2, 2), pages(sent));
    }

    @Test
    public void s6_welfareListRefreshesLoadsMoreAndOpensTheArticle() {
        WelfareActivity welfare = from(null, R.id.txt_1, R.id.ll_home_welfare, WelfareActivity.class);
        assertEquals("公益行动", text(welfare, R.id.tv_toolbar_title));
        RecyclerView list = list(welfare.getWindow().getDecorView(), 3);
        shows(row(list, 0), "山区儿童图书角捐建完成|");
        // A load-more then a refresh send pages 2 and 1; the refresh keeps moduleId 3, and the
        // count stays 3, so the refresh replaced the rows rather than appending.
        List<JsonObject> sent = calls().pulls(welfare.findViewById(R.id.srl_list), "index/getInformationList", false, true);
        assertEquals(Arrays.asList(2, 1), pages(sent));
        assertEquals("3", sent.get(1).get("moduleId").getAsString());
        assertEquals(3, count(list));
        tap(row(list, 0));
        Intent web = started(WebviewActivity.class);
        assertEquals(Const.ZIXUNDETAIL + "301", web.getStringExtra("web_url"));
        assertEquals("山区儿童图书角捐建完成", web.getStringExtra("web_title"));
    }

    @Test
    public void welfareAsksForAFailedPageAgain() {
        WelfareActivity welfare = from(null, R.id.txt_1, R.id.ll_home_welfare, WelfareActivity.class);
        list(welfare.getWindow().getDecorView(), 3);
        calls().fail("index/getInformationList", 500);
        List<JsonObject> sent = calls().pulls(welfare.findViewById(R.id.srl_list), "index/getInformationList", false, false);
        assertEquals(Arrays.asList(2, 2), pages(sent));
    }

    @Test
    public void s7_activitiesShowPastAndBookableActivitiesAndTheFriendPage() {
        String token = login("13800000000");
        ActiveActivity active = from(token, R.id.txt_1, R.id.ll_home_active, ActiveActivity.class);
        assertEquals("精彩活动", text(active, R.id.tv_toolbar_title));
        ViewPager pager = active.findViewById(R.id.vp_active);
        // Both page titles are joined into one string so a single assertion checks the first and
        // third tab.
        assertEquals("精彩回顾亲友推荐", "" + pager.getAdapter().getPageTitle(0) + pager.getAdapter().getPageTitle(2));

        // Page 0 holds the past activities, two rows; page 1 the bookable ones, three rows, each
        // showing its booking state.
        shows(row(list(page(pager, 0), 2), 0), "年度客户答谢会|深圳·前海华润中心|");
        RecyclerView bookable = list(page(pager, 1), 3);
        shows(row(bookable, 0), "|预约中|");
        shows(row(bookable, 1), "|活动中|");
        tap(row(bookable, 0));
        Intent web = started(WebviewActivity.class);
        assertEquals(Const.HDDETAIL + "801&name=张明&phone=13800000000&token=" + token, web.getStringExtra("web_url"));
        assertEquals(Const.HDDETAIL + "801&name=&phone=&token=", web.getStringExtra("web_share_url"));

        // The third page is a web page loading the friend-recommend address.
        assertEquals(Const.FRIEND_RECOMMEND, loaded(page(pager, 2)));
    }

    @Test
    public void activityListAsksForPageTwoAgainAfterARefresh() {
        RecyclerView past = list(page(open(ActiveActivity.class).findViewById(R.id.vp_active), 0), 2);
        // The list's parent is the pulled view. Load-more, refresh and load-more send pages 2, 1
        // and 2, still with type 2. The refresh resets the page number, so the next load-more asks
        // page 2 again.
        List<JsonObject> sent = calls().pulls((View) past.getParent(), "activity/getActivityListByPage", false, true, false);
        assertEquals(Arrays.asList(2, 1, 2), pages(sent));
        assertEquals(2, sent.get(2).get("type").getAsInt());
        assertEquals(2, count(past));
    }

    @Test
    public void activityListAsksForAPageAgainWhenItsLoadFailed() {
        RecyclerView past = list(page(open(ActiveActivity.class).findViewById(R.id.vp_active), 0), 2);
        calls().fail("activity/getActivityListByPage", 500);
        // A failing endpoint makes both load-mores ask page 2 and leaves the two rows in place.
        assertEquals(Arrays.asList(2, 2), pages(calls().pulls((View) past.getParent(), "activity/getActivityListByPage", false, false)));
        assertEquals(2, count(past));
    }
}
