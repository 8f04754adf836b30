/*
 * Robolectric tests of MainActivity's study tab, run against the local backend through the Harness
 * helpers. openStudyTab starts the app as a guest, opens the tab and waits for the server's menu
 * to build five pager tabs. studyList then turns the pager to one page and waits for its list to
 * fill. The tests check tab titles, row texts and the links each row opens in WebviewActivity, and
 * the page numbers sent by refresh and load-more pulls. A last test builds six tabs from menus set
 * by hand instead of from the server.
 */
package com.bratavio.renhe.product;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratavio.renhe.R;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.MenuBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.study.LiveVideoFragment;
import com.bratavio.renhe.study.StudyFragment;
import com.bratavio.renhe.study.YanjiuFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** S1: the study tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyTabTest {

    /**
     * Before each test this rule points the app at the local backend as a guest; after it, the
     * rule clears shared static state. Every helper below depends on it.
     */
    @Rule
    public final Fresh fresh = new Fresh();

    /**
     * This fails the test if the five tabs do not appear before the Harness wait gives up.
     */
    private static MainActivity openStudyTab() {
        MainActivity main = start(null);
        // txt_2 is the bottom-bar entry that opens the study tab.
        tap(main, R.id.txt_2);
        TabLayout tabs = main.findViewById(R.id.tl_yanjiu);
        assertTrue("study tabs from the menu", waitFor(() -> tabs.getTabCount() == 5));
        return main;
    }

    /** The list on study page i, once it has rows. */
    private static RecyclerView studyList(MainActivity main, int i) {
        // page() turns the pager and idles the main looper, so the fragment's view exists before
        // rv_list is looked up.
        RecyclerView list = page(main.findViewById(R.id.vp_yanjiu), i).findViewById(R.id.rv_list);
        assertTrue("rows on study page " + i, waitFor(() -> count(list) > 0));
        return list;
    }

    @Test
    public void s1_studyTabListsArticlesVideosAndLiveSessionsAndOpensThem() {
        MainActivity main = openStudyTab();
        ViewPager pager = main.findViewById(R.id.vp_yanjiu);
        String[] titles = new String[5];
        // getPageTitle returns a CharSequence, and String.valueOf turns it into a String for the
        // equality check.
        for (int i = 0; i < 5; i++) titles[i] = String.valueOf(pager.getAdapter().getPageTitle(i));
        assertEquals(Arrays.asList("宏观研究", "行业研究", "投资策略", "热门视频", "直播LIVE"), Arrays.asList(titles));

        RecyclerView articles = studyList(main, 0);
        assertEquals(2, count(articles));
        // shows() follows each visible text with '|', so the trailing '|' matches the whole title
        // rather than only its start.
        shows(row(articles, 0), "宏观月报：内需修复的节奏|");
        tap(row(articles, 0));
        Intent article = started(WebviewActivity.class);
        // The article link is Const.ZIXUNDETAIL followed by the row's id, here 411.
        assertEquals(Const.ZIXUNDETAIL + "411", article.getStringExtra("web_url"));
        assertEquals("宏观月报：内需修复的节奏", article.getStringExtra("web_title"));

        RecyclerView videos = studyList(main, 3);
        assertEquals(6, count(videos));
        shows(row(videos, 0), "三分钟看懂家族信托");
        tap(row(videos, 0));
        assertEquals(Const.SPHG + "701", started(WebviewActivity.class).getStringExtra("web_url"));

        RecyclerView live = studyList(main, 4);
        assertEquals(3, count(live));
        shows(row(live, 0), "预告");
        shows(row(live, 1), "直播中");
        shows(row(live, 2), "回顾");
        tap(row(live, 1));
        String url = started(WebviewActivity.class).getStringExtra("web_url");
        // The live link carries the row's id 852, a name, and the stream's H5 address URI-encoded
        // as liveUrl.
        assertTrue(url, url.startsWith(Const.LIVE_DETAIL + "852&name="));
        assertTrue(url, url.endsWith("&liveUrl=" + Uri.encode(h5("media/live-l2"))));
    }

    @Test
    public void studyListsRefreshToPageOneAndLoadTheNextPage() {
        MainActivity main = openStudyTab();
        RecyclerView articles = studyList(main, 1);
        // The list's parent is the refresh layout. The pulls false then true are a load-more and
        // then a refresh, so pages 2 and 1 are sent.
        List<JsonObject> sent = calls().pulls((View) articles.getParent(), "index/getInformationList", false, true);
        assertEquals(Arrays.asList(2, 1), pages(sent));
        assertEquals("42", sent.get(1).get("moduleId").getAsString());
        // The refresh replaces the rows rather than adding them again.
        assertEquals(2, count(articles));
        RecyclerView videos = studyList(main, 3);
        // One load-more on the six videos asks for page 2.
        assertEquals(Arrays.asList(2), pages(calls().pulls((View) videos.getParent(), "index/getVedioListByPage", false)));
        assertEquals(6, count(videos));
        // A failed load-more gives its page back: the next pull asks for it again.
        calls().fail("index/getVedioListByPage", 500);
        // With page 2 loaded, both the failing pull and the pull after it ask for page 3.
        assertEquals(Arrays.asList(3, 3), pages(calls().pulls((View) videos.getParent(), "index/getVedioListByPage", false, false)));
    }

    @Test
    public void aFurtherMenuEntryGetsAnArticlePageAndALiveRowItsOwnTitleAndWholeLink() {
        // With the menu call failing, the server cannot build the tabs, so the six menus below are
        // set by hand.
        calls().fail("index/getInformationModule", 500);
        MainActivity main = start(null);
        tap(main, R.id.txt_2);
        List<MenuBean> menus = new ArrayList<>();
        for (String name : new String[] {"宏观研究", "行业研究", "投资策略", "热门视频", "基金研究", "直播LIVE"}) {
            MenuBean menu = new MenuBean();
            // menus.size() is read before each add, so the ids run from 41 to 46.
            menu.setId(String.valueOf(41 + menus.size()));
            menu.setName(name);
            menus.add(menu);
        }
        fragment(main, YanjiuFragment.class).setStudyTabData(menus);
        ViewPager pager = main.findViewById(R.id.vp_yanjiu);
        assertEquals(6, pager.getAdapter().getCount());
        // The fifth entry is neither the video nor the live tab, and it gets an article page.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(4) instanceof StudyFragment);

        // A live item with no title, linking to a stream whose address has a query.
        RecyclerView live = studyList(main, 5);
        HomeNewsBean untitled = new HomeNewsBean();
        untitled.setId("9");
        untitled.setExternalUrl("https://live.example.com/room?id=9&from=app");
        ((LiveVideoFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(5)).setLiveData(true, Collections.singletonList(untitled));
        // A live item without a title shows an empty title.
        assertEquals("", text(row(live, 0), R.id.tv_live_video_title));
        tap(row(live, 0));
        // Parsing the URL compares its query parameters decoded, so liveUrl must return the whole
        // external address, including its own query.
        Uri page = Uri.parse(started(WebviewActivity.class).getStringExtra("web_url"));
        assertEquals("9", page.getQueryParameter("activityId"));
        assertEquals(untitled.getExternalUrl(), page.getQueryParameter("liveUrl"));
    }
}
