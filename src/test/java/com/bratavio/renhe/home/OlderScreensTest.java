/*
 * Opens older screens directly from their Intents and hosts fragments that no screen hosts inside
 * a plain FragmentActivity, then checks that each list fills, that a tap starts the right screen
 * with the right extras, and that failed, delayed and late server answers pass without a crash.
 * The list helper finds a view's recycleview and waits for an exact row count, reporting the
 * expected count if it fails. After a tap, follow checks the started screen and its extras and
 * returns it, and loaded reads back the URL it loads. Failures and delays are set per path through
 * calls() before the screen or pull that triggers them, and settle waits long enough for delayed
 * answers to land after a screen or fragment is gone. The fixed qualifiers give every test the
 * same screen size and density.
 */
package com.bratavio.renhe.home;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.faxian.activity.YanJiuFragment;
import com.bratavio.renhe.model.faxian.adapter.JingcaihuodongAdapter;
import com.bratavio.renhe.model.h5detail.ChanpinDeatailActivity;
import com.bratavio.renhe.model.h5detail.HuodongzhiboActivity;
import com.bratavio.renhe.model.h5detail.QitafuwuActivity;
import com.bratavio.renhe.model.h5detail.TouziRecordDetailActivity;
import com.bratavio.renhe.model.h5detail.VedioDetailActivity;
import com.bratavio.renhe.model.h5detail.XiaoxiDetailActivity;
import com.bratavio.renhe.model.h5detail.XizunDetailActivity;
import com.bratavio.renhe.model.home.activity.GongsiFragment;
import com.bratavio.renhe.model.home.activity.GongyiFragment;
import com.bratavio.renhe.model.home.activity.HangyeFragment;
import com.bratavio.renhe.model.home.activity.HuasheguandianActivity;
import com.bratavio.renhe.model.home.activity.HuodongFragment;
import com.bratavio.renhe.model.home.activity.JiaodianzixunActivity;
import com.bratavio.renhe.model.touzi.activity.JingxuanchanpinFragment;
import com.bratavio.renhe.model.touzi.activity.MorechanpinActivity;
import com.bratavio.renhe.model.touzi.activity.QitafuwuFragment;
import com.bratavio.renhe.model.touzi.adapter.QitafuwuAdapter;
import com.bratavio.renhe.model.touzi.bean.GetQitafuwuBean;
import com.bratavio.renhe.model.touzirecord.activity.GushouRecordFragment;
import com.bratavio.renhe.model.touzirecord.activity.TouziRecordActivity;
import com.bratavio.renhe.model.xiaoxi.activity.GonggaoFragment;
import com.bratavio.renhe.model.xiaoxi.activity.XiaoxiActivity;
import com.bratavio.renhe.model.xiaoxi.activity.XiaoxiFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The older screens nothing opens, each from its Intent (a fragment no screen hosts in a plain FragmentActivity): O1-O6. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OlderScreensTest {

    @Rule
    public final Fresh fresh = new Fresh();

    /** The list in the view, once it has the rows. */
    private static RecyclerView list(View root, int rows) {
        // Waits for an exact count, not a minimum, so an extra or doubled page fails the test.
        RecyclerView list = root.findViewById(R.id.recycleview);
        assertTrue(rows + " rows", waitFor(() -> count(list) == rows));
        return list;
    }

    @Test
    public void o1_focusNewsTabsListTheirNewsAndOpenTheDetail() {
        JiaodianzixunActivity news = open(JiaodianzixunActivity.class);
        // All four tabs' fragments have loaded lists before any tab is selected: 2, 2 and 2 rows,
        // and 10 for the industry tab.
        RecyclerView company = list(fragment(news, GongsiFragment.class).getView(), 2);
        list(fragment(news, HuodongFragment.class).getView(), 2);
        list(fragment(news, GongyiFragment.class).getView(), 2);
        RecyclerView industry = list(fragment(news, HangyeFragment.class).getView(), 10);
        // Once the lists have arrived, the loading dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(row(company, 0));
        // A company-tab row opens the detail with type 5 and its own id.
        follow(XizunDetailActivity.class, "type", "5", "id", "601");

        ((TabLayout) news.findViewById(R.id.tablayout)).getTabAt(2).select();
        tap(row(industry, 0));
        follow(XizunDetailActivity.class, "type", "3", "id", "901", "title", "资管新规过渡期结束后的行业格局");

        // The back arrow finishes the screen.
        tap(news, R.id.toback);
        assertTrue(news.isFinishing());
    }

    @Test
    public void o1_aRemadeTabAFailedCallAndALateAnswerLeaveNoSpinner() {
        // The company tab's view made anew after a pull past the last page shows page 1 again.
        JiaodianzixunActivity news = open(JiaodianzixunActivity.class);
        GongsiFragment company = fragment(news, GongsiFragment.class);
        list(company.getView(), 2);
        // The company tab has one page of 2 rows, so this load-more goes past the end.
        pull(company.getView().findViewById(R.id.refreshLayout), false);
        // Detaching and attaching destroys and rebuilds the fragment's view, as a pager does; the
        // rebuilt view must show page 1's 2 rows again, not an empty list.
        news.getSupportFragmentManager().beginTransaction().detach(company).commitNow();
        news.getSupportFragmentManager().beginTransaction().attach(company).commitNow();
        list(company.getView(), 2);
        // The dialog shown for the reload must also close.
        assertTrue(waitFor(() -> !dialog().isShowing()));

        // Failed calls close the loading dialogs and the load-more, and the failed page is asked for again.
        calls().fail("index/getConsultationByPage", 500);
        calls().fail("10&size=10&category=2126", 500);
        news = open(JiaodianzixunActivity.class);
        // Every dialog shown so far must close after the failed calls.
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
        View industry = fragment(news, HangyeFragment.class).getView();
        RecyclerView rows = list(industry, 10);
        for (int i = 0; i < 2; i++) {
            // Clearing toasts lets each pass wait for its own failure toast.
            ShadowToast.reset();
            pull(industry.findViewById(R.id.refreshLayout), false);
            assertTrue(waitFor(() -> "加载失败".equals(toast())));
        }
        idleFor(300);
        // A list translation back at 0 is how the closed load-more footer shows here.
        assertEquals(0f, rows.getTranslationY(), 0.001f);

        // The screen goes while the industry list is on its way.
        calls().delay("0&size=10&category=2126", 1_000);
        launch(JiaodianzixunActivity.class, new Intent()).pause().stop().destroy();
        settle(2_000);
    }

    @Test
    public void o2_viewpointGridListsTheRemarkTypeAndOpensTheDetail() {
        // The image URL is built from the test server's base URL by swapping the service path for
        // an image path.
        HuasheguandianActivity grid = open(HuasheguandianActivity.class, new Intent().putExtra("remark", "4")
                .putExtra("url", baseUrl().replace("wealth-service/", "img/viewpoint.png")));
        RecyclerView list = list(grid.getWindow().getDecorView(), 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("公益基金会年度报告发布", text(row(list, 0), R.id.text1));
        tap(row(list, 1));
        // The remark 4 from the Intent shows up again as the detail's type.
        follow(XizunDetailActivity.class, "type", "4", "id", "612");
        tap(grid, R.id.toback);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void o2_aFailedFirstPageClosesTheDialog() {
        calls().fail("index/getConsultationByPage", 500);
        // This open form takes the extras as name and value pairs.
        open(HuasheguandianActivity.class, "remark", "4");
        assertTrue(waitFor(() -> !dialog().isShowing()));
    }

    @Test
    public void o3_oldMessageCentreListsMessagesAndNoticesAndOpensTheDetail() {
        signIn("13911110008");
        XiaoxiActivity centre = open(XiaoxiActivity.class);
        TabLayout tabs = centre.findViewById(R.id.tablayout);
        // The centre has two tabs, messages first and notices second.
        assertEquals(2, tabs.getTabCount());
        assertEquals("消息", tabs.getTabAt(0).getText());
        assertEquals("公告", tabs.getTabAt(1).getText());
        View messagesTab = fragment(centre, XiaoxiFragment.class).getView();
        RecyclerView messages = list(messagesTab, 4);
        // Each message row nests its own list; the first inner row is the one tapped.
        View first = row((RecyclerView) row(messages, 0).findViewById(R.id.recycleview_list), 0);
        assertEquals("欢迎加入", text(first, R.id.text1));
        tap(first);
        // Messages open the detail with type 1 and notices, further down, with type 2.
        follow(XiaoxiDetailActivity.class, "id", "11", "type", "1");

        // Loading more past the end: the rows stay, no empty state, and the footer closes.
        View refresh = messagesTab.findViewById(R.id.refreshLayout);
        pull(refresh, false);
        settle(500);
        idleFor(500);
        assertEquals(4, count(messages));
        assertEquals(View.GONE, messagesTab.findViewById(R.id.nodata).getVisibility());
        // The 4 rows stay, no empty state shows, and the list is back at translation 0.
        assertEquals(0f, messages.getTranslationY(), 0.001f);
        // A refresh rebinds the rows (their spacing added once) and its header closes.
        pull(refresh, true);
        idleFor(300);
        // While the refresh header is open, the list is pushed down.
        assertTrue(messages.getTranslationY() > 0);
        settle(500);
        idleFor(1_000);
        assertEquals(0f, messages.getTranslationY(), 0.001f);
        // One decoration after the rebind shows the spacing is not added again each time a row is
        // bound.
        assertEquals(1, ((RecyclerView) row(messages, 0).findViewById(R.id.recycleview_list)).getItemDecorationCount());

        // Each tab's custom view has an indicator view; it follows the selected tab, visible there
        // and invisible on the other.
        assertEquals(View.VISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.view).getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.view).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.view).getVisibility());
        // The notice tab has 12 rows, and its first inner row opens the detail with type 2.
        RecyclerView notices = list(fragment(centre, GonggaoFragment.class).getView(), 12);
        tap(row((RecyclerView) row(notices, 0).findViewById(R.id.recycleview_list), 0));
        follow(XiaoxiDetailActivity.class, "id", "1", "type", "2");
    }

    @Test
    public void o3_oldMessageCentreSurvivesFailedAndLateAnswersAndAsksForTheSamePageAgain() {
        signIn("13911110008");
        String path = "index/getNoticeListByPage";
        // Left before both tabs' lists answer: the late answers touch no view.
        calls().delay(path, 1_000);
        launch(XiaoxiActivity.class, new Intent()).pause().stop().destroy();
        settle(1_500);
        calls().delay(path, 0);

        XiaoxiActivity centre = open(XiaoxiActivity.class);
        View messagesTab = fragment(centre, XiaoxiFragment.class).getView();
        list(messagesTab, 4);
        View refresh = messagesTab.findViewById(R.id.refreshLayout);
        // A refused load-more, a lost network and an HTTP error: each next load-more asks for page 2 again.
        MainActivity.token = "";
        // Requests sent before the mark are left out, so only the four failing load-mores are
        // checked.
        int mark = calls().to(path).size();
        calls().pulls(refresh, path, false);
        calls().fail(path, 0);
        pull(refresh, false);
        settle(1_000);
        calls().fail(path, 500);
        calls().pulls(refresh, path, false, false);
        List<JsonObject> sent = calls().to(path);
        // One refused, one network and two HTTP failures make at least four requests, and every
        // one of them asks for page 2.
        assertTrue(sent.size() - mark >= 4);
        assertEquals(Set.of(2), new HashSet<>(pages(sent.subList(mark, sent.size()))));
        // None of the failures removes the 4 rows already shown.
        assertEquals(4, count(messagesTab.findViewById(R.id.recycleview)));
        // Both tabs of a new centre take the HTTP error too.
        open(XiaoxiActivity.class);
        // A new centre opens with the 500 failure still set, so both its tabs load into the HTTP
        // error.
        settle(1_000);
    }

    @Test
    public void o4_discoverTabListsActivitiesVideosAndLiveAndOpensThem() {
        // host puts the fragment in a plain FragmentActivity, so its view can be searched from the
        // activity.
        FragmentActivity host = host(new YanJiuFragment());
        ViewPager pager = host.findViewById(R.id.viewpager);
        // The discover pager has five pages; index 3 is the video page.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("视频", String.valueOf(pager.getAdapter().getPageTitle(3)));

        RecyclerView activities = list(page(pager, 0), 5);
        shows(row(activities, 0), "春季财富论坛|上海市-上海 · ");
        // The activity list's parent is pulled for load-more; one page holds all 5 rows, so the
        // toast says there is nothing more.
        pull((View) activities.getParent(), false);
        assertTrue(waitFor(() -> "没有更多内容了".equals(toast())));
        tap(row(activities, 0));
        // Activities open with kind 0 and live items with kind 1; only the start of the URL is
        // checked because the user fields follow it.
        String url = loaded(follow(HuodongzhiboActivity.class, "kind", "0", "id", "801"));
        assertTrue(url, url.startsWith(Const.HDDETAIL + "801&name="));

        RecyclerView videos = list(page(pager, 3), 6);
        shows(row(videos, 0), "三分钟看懂家族信托|");
        tap(row(videos, 0));
        assertEquals(Const.SPHG + "701", loaded(follow(VedioDetailActivity.class, "id", "701")));

        // The live page at index 4 holds 3 rows; the third is tapped.
        tap(row(list(page(pager, 4), 3), 2));
        url = loaded(follow(HuodongzhiboActivity.class, "kind", "1", "id", "853"));
        assertTrue(url, url.startsWith(Const.LIVE_DETAIL + "853&name="));
    }

    @Test
    public void o4_discoverTabGoesToTheVideoPageByNameAndIsWholeWhenShownAgain() {
        YanJiuFragment discover = new YanJiuFragment();
        FragmentActivity host = host(discover);
        ViewPager pager = host.findViewById(R.id.viewpager);
        // Calling with this name moves the pager straight to the video page at index 3.
        discover.call("shipin");
        assertEquals(3, pager.getCurrentItem());

        // An activity with a city and no province is listed.
        RecyclerView activities = list(page(pager, 0), 5);
        // Only the city and the times are set, so the row must be built without a province.
        HomeNewsBean cityOnly = new HomeNewsBean();
        cityOnly.setCity("上海");
        cityOnly.setStartTime("2024-05-01 09:00:00");
        cityOnly.setEndTime("2024-05-01 12:00:00");
        ((JingcaihuodongAdapter) activities.getAdapter()).setdata(Collections.singletonList(cityOnly));
        shows(row(activities, 0), "上海 · 2024-05-01|");

        // Past the live list's one page, then the tab left and shown again: five tabs, the live list from its page 1.
        Fragment live = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        pull((View) list(live.getView(), 3).getParent(), false);
        assertTrue(waitFor(() -> "没有更多内容了".equals(toast())));
        // Detaching and attaching the discover fragment must rebuild it with five tabs again, and
        // its live list must show its 3 rows from page 1, not stay at the end.
        host.getSupportFragmentManager().beginTransaction().detach(discover).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(discover).commitNow();
        assertEquals(5, ((TabLayout) host.findViewById(R.id.tablayout)).getTabCount());
        list(live.getView(), 3);
    }

    @Test
    public void o5_investHomeOpensProductsProductsByTypeAndOtherServices() {
        // signIn returns the token, which the product and service URLs carry.
        String token = signIn("13800000000");
        FragmentActivity home = host(new JingxuanchanpinFragment());
        // A hosted fragment's list is found from the activity's content root.
        RecyclerView sections = list(home.findViewById(android.R.id.content), 3);
        RecyclerView fixedIncome = row(sections, 0).findViewById(R.id.recycleview_list);
        assertEquals(3, count(fixedIncome));
        shows(row(fixedIncome, 0), "稳盈1号|");
        // The tap goes to the row's inner linearlayout, which is what opens the product.
        tap(row(fixedIncome, 0).findViewById(R.id.linearlayout));
        Activity page = follow(ChanpinDeatailActivity.class, "id", "1", "type", "1", "name", "稳盈1号");
        // Fixed income opens with type 1; the section at index 1 opens products by type 2 through
        // its more button.
        assertEquals(Const.GSCHANPING + "1&token=" + token, loaded(page));

        tap(row(sections, 1).findViewById(R.id.more));
        Activity more = follow(MorechanpinActivity.class, "type", "2");
        assertEquals("二级市场", text(more, R.id.titlename));
        RecyclerView byType = list(more.findViewById(android.R.id.content), 3);
        // A product row shows its name, gain, net value and minimum amount with their labels.
        shows(row(byType, 0), "价值精选|36%|累计涨幅|1.356|单位净值|1000000人民币|起售金额|");
        tap(row(byType, 0));
        page = follow(ChanpinDeatailActivity.class, "id", "4", "type", "2", "name", "价值精选");
        assertEquals(Const.SCCHANPING + "4&token=" + token, loaded(page));

        FragmentActivity services = host(new QitafuwuFragment());
        RecyclerView others = list(services.findViewById(android.R.id.content), 3);
        shows(row(others, 0), "海外医疗|健康|全球顶级医院预约与陪诊|");
        tap(row(others, 0));
        // Another service opens with its own id and the token in its URL.
        assertEquals(Const.QTFW + "1&token=" + token, loaded(follow(QitafuwuActivity.class, "id", "1")));
    }

    /** A row bound again to a service without an image shows none, and leaving before the list arrives is safe. */
    @Test
    public void o5_otherServicesClearAnImagelessRowAndSurviveLeavingEarly() {
        RecyclerView others = list(host(new QitafuwuFragment()).findViewById(android.R.id.content), 3);
        // The image must load first so that the rebind really has something to clear.
        assertTrue("images", waitFor(() -> ((ImageView) row(others, 0).findViewById(R.id.img)).getDrawable() != null));
        GetQitafuwuBean.ResultBodyBean plain = new GetQitafuwuBean.ResultBodyBean();
        plain.setName("法律咨询");
        ((QitafuwuAdapter) others.getAdapter()).setdata(Arrays.asList(plain));
        assertNull(((ImageView) row(others, 0).findViewById(R.id.img)).getDrawable());

        // The list call waits 1 000 ms while the fragment is removed at once; settling 1 500 ms
        // lets the answer land after it is gone.
        calls().delay("product/getOtherServiceList", 1_000);
        FragmentActivity left = host(new QitafuwuFragment());
        left.getSupportFragmentManager().beginTransaction().remove(fragment(left, QitafuwuFragment.class)).commitNow();
        settle(1_500);
    }

    /** An HTTP error answers each list without a crash, and a products-by-type page that failed is asked for again. */
    @Test
    public void o5_investHomeSurvivesHttpErrorsAndAsksForAFailedPageAgain() {
        Activity more = open(MorechanpinActivity.class, "type", "1");
        list(more.findViewById(android.R.id.content), 3);
        // All three product paths fail from here on, so the load-mores below and both hosted
        // fragments get the HTTP error.
        for (String path : Arrays.asList("product/getProductListByPage", "product/getProductOverView", "product/getOtherServiceList")) {
            calls().fail(path, 500);
        }
        List<JsonObject> sent = calls().pulls(more.findViewById(R.id.refreshLayout), "product/getProductListByPage", false, false);
        // Both failed load-mores ask for page 2, so the failed page is asked for again.
        assertEquals(Arrays.asList(2, 2), pages(sent));
        // Hosting the two other fragments runs their first loads into the same errors.
        host(new JingxuanchanpinFragment());
        host(new QitafuwuFragment());
        settle(1_000);
    }

    @Test
    public void o6_investmentRecordsListEachKindAndOpenTheRecord() {
        String token = signIn("13800000000");
        // Type 0 opens the records with the pager on its first page.
        TouziRecordActivity records = open(TouziRecordActivity.class, new Intent().putExtra("type", "0"));
        ViewPager pager = records.findViewById(R.id.viewpager);
        // The three pages are fixed income, then two other kinds, with 2, 1 and 1 records.
        RecyclerView fixedIncome = list(page(pager, 0), 2);
        shows(row(fixedIncome, 0), "稳盈1号|持有中|投资金额:500000人民币|投资日期:");
        shows(row(list(page(pager, 1), 1), 0), "价值精选|");
        shows(row(list(page(pager, 2), 1), 0), "医疗健康股权基金|");
        tap(row(fixedIncome, 1));
        // The second fixed-income record opens with its order id and product id and the old-record
        // flag, all of which show up in the detail URL.
        Activity detail = follow(TouziRecordDetailActivity.class, "type", "1", "id", "2", "productid", "2", "isold", "1");
        assertEquals(Const.GSDETAIL + "2&orderId=2&isOld=1&token=" + token, loaded(detail));
    }

    /** A tab's view made again asks for page 1 again; leaving before the records arrive, and an HTTP error, are safe. */
    @Test
    public void o6_recordTabsStartAgainAtPageOneAndSurviveLeavingAndAnHttpError() {
        signIn("13800000000");
        Intent intent = new Intent().putExtra("type", "0");
        TouziRecordActivity records = open(TouziRecordActivity.class, intent);
        View fixedIncome = page(records.findViewById(R.id.viewpager), 0);
        list(fixedIncome, 2);
        // One page holds both records, so this load-more reaches the end.
        pull(fixedIncome.findViewById(R.id.refreshLayout), false);
        assertTrue(waitFor(() -> "没有更多内容了".equals(toast())));
        // As a pager does with a page it lets go and takes back.
        Fragment tab = fragment(records, GushouRecordFragment.class);
        // The detach and attach rebuild the tab's view, which must load page 1's 2 records again.
        records.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        records.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        list(tab.getView(), 2);

        String path = "productTender/queryInvestRecordByPage";
        // The records arrive 1 000 ms after the screen is destroyed; then a new screen is opened
        // with the call failing with an HTTP error.
        calls().delay(path, 1_000);
        ActivityController<TouziRecordActivity> left = launch(TouziRecordActivity.class, intent);
        left.pause().stop().destroy();
        settle(1_500);
        calls().fail(path, 500);
        open(TouziRecordActivity.class, intent);
        settle(1_500);
    }
}
