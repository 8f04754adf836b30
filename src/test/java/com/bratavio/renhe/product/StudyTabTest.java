package com.bratavio.renhe.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bratavio.renhe.R;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.testsupport.Harness;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** S1: the study tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyTabTest {

    @After
    public void close() {
        Drive.closeAll();
    }

    private static MainActivity openStudyTab() {
        MainActivity.token = "";
        MainActivity main = Drive.open(MainActivity.class, new Intent());
        Drive.tap(main.findViewById(R.id.txt_2));
        TabLayout tabs = main.findViewById(R.id.tl_yanjiu);
        Drive.until("study tabs from the menu", () -> tabs.getTabCount() == 5);
        return main;
    }

    /** The list on study page i. */
    private static RecyclerView page(MainActivity main, int i) {
        ViewPager pager = main.findViewById(R.id.vp_yanjiu);
        ((TabLayout) main.findViewById(R.id.tl_yanjiu)).getTabAt(i).select();
        Drive.settle();
        assertEquals(i, pager.getCurrentItem());
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.rv_list);
        Drive.until("rows on study page " + i, () -> Drive.rows(list) > 0);
        return list;
    }

    @Test
    public void studyTabListsArticlesVideosAndLiveSessionsAndOpensThem() {
        Harness.useLocalBackend();
        MainActivity main = openStudyTab();
        ViewPager pager = main.findViewById(R.id.vp_yanjiu);
        String[] titles = new String[5];
        for (int i = 0; i < 5; i++) titles[i] = String.valueOf(pager.getAdapter().getPageTitle(i));
        assertEquals(Arrays.asList("宏观研究", "行业研究", "投资策略", "热门视频", "直播LIVE"), Arrays.asList(titles));

        RecyclerView articles = page(main, 0);
        assertEquals(2, Drive.rows(articles));
        Drive.shows(articles, 0, "宏观月报：内需修复的节奏|");
        Drive.tapRow(articles, 0);
        Intent article = Drive.started(main, WebviewActivity.class);
        assertEquals(Const.ZIXUNDETAIL + "411", article.getStringExtra("web_url"));
        assertEquals("宏观月报：内需修复的节奏", article.getStringExtra("web_title"));

        RecyclerView videos = page(main, 3);
        assertEquals(6, Drive.rows(videos));
        Drive.shows(videos, 0, "三分钟看懂家族信托");
        Drive.tapRow(videos, 0);
        assertEquals(Const.SPHG + "701", Drive.started(main, WebviewActivity.class).getStringExtra("web_url"));

        RecyclerView live = page(main, 4);
        assertEquals(3, Drive.rows(live));
        Drive.shows(live, 0, "预告");
        Drive.shows(live, 1, "直播中");
        Drive.shows(live, 2, "回顾");
        Drive.tapRow(live, 1);
        String url = Drive.started(main, WebviewActivity.class).getStringExtra("web_url");
        assertTrue(url, url.startsWith(Const.LIVE_DETAIL + "852&name="));
        assertTrue(url, url.endsWith("&liveUrl=" + Harness.baseUrl().replace("wealth-service/", "") + "h5/media/live-l2"));
    }

    @Test
    public void studyListsRefreshToPageOneAndLoadTheNextPage() throws Exception {
        Harness.useLocalBackend();
        Drive.Calls calls = new Drive.Calls();
        MainActivity main = openStudyTab();
        RecyclerView articles = page(main, 1);
        List<JsonObject> sent = Drive.pulls(calls, (ViewGroup) articles.getParent(), "index/getInformationList", false, true);
        assertEquals(Arrays.asList(2, 1), Drive.pages(sent));
        assertEquals("42", sent.get(1).get("moduleId").getAsString());
        // The refresh replaces the rows rather than adding them again.
        assertEquals(2, Drive.rows(articles));
        RecyclerView videos = page(main, 3);
        assertEquals(Arrays.asList(2), Drive.pages(Drive.pulls(calls, (ViewGroup) videos.getParent(), "index/getVedioListByPage", false)));
        assertEquals(6, Drive.rows(videos));
    }

    @Test
    public void homeMoreLinksJumpToTheVideoAndLiveTabs() {
        Harness.useLocalBackend();
        MainActivity.token = "";
        MainActivity main = Drive.open(MainActivity.class, new Intent());
        RecyclerView feed = main.findViewById(R.id.rv_home_news);
        Drive.until("home feed", () -> Drive.rows(feed) > 0);
        Drive.until("study tabs", () -> ((TabLayout) main.findViewById(R.id.tl_yanjiu)).getTabCount() == 5);
        View videoMore = null, liveMore = null;
        for (int i = 0; i < Drive.rows(feed); i++) {
            View row = Drive.row(feed, i);
            RecyclerView inner = row.findViewById(R.id.rv_news);
            if (row.findViewById(R.id.iv_live) != null) liveMore = row.findViewById(R.id.tv_more);
            else if (inner != null && Drive.rowText(inner, 0).contains("三分钟看懂家族信托")) videoMore = row.findViewById(R.id.tv_more);
        }
        ViewPager pager = main.findViewById(R.id.vp_yanjiu);

        Drive.tap(videoMore);
        assertTrue(main.findViewById(R.id.txt_2).isSelected());
        assertTrue(pager.isShown());
        assertEquals(3, pager.getCurrentItem());

        Drive.tap(main.findViewById(R.id.txt_1));
        Drive.tap(liveMore);
        assertTrue(pager.isShown());
        assertEquals(4, pager.getCurrentItem());
    }
}
