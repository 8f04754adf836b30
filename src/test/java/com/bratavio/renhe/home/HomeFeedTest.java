/*
 * Drives the home tab of the main screen under Robolectric and checks its news feed, banner, menu
 * tiles, message bell and call panel. Each test calls startHome, which stores the main activity,
 * the home fragment's view and its news list in fields that the test then taps, pulls and reads.
 * After a tap, the test reads back the started Intent with next(), which can be null when a tap
 * starts nothing. Server answers are made to fail or come late per path through calls() before the
 * pull that triggers them. endAlpha reads where a view's last fade ends, so the call panel's shown
 * or hidden state is checked without waiting for the animation.
 */
package com.bratavio.renhe.home;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.active.ActiveActivity;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.message.MessageActivity;
import com.bratavio.renhe.model.home.NoticeActivity;
import com.bratavio.renhe.model.home.activity.HomeFragment;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.welfare.WelfareActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home tab: M1-M5. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Set by startHome; m4 calls it twice, so from then on these point at the second start.
     */
    private MainActivity main;
    private View home;
    private RecyclerView feed;

    /**
     * JUnit needs a rule to be a public field, and a new instance is made for each test.
     */
    @Rule
    public final Fresh fresh = new Fresh();

    /** Starts the app and waits for the home feed. */
    private void startHome(String token) {
        main = start(token);
        home = fragment(main, HomeFragment.class).getView();
        feed = home.findViewById(R.id.rv_home_news);
        // Waiting for at least one row means every count and row read that follows sees a loaded
        // page; the assert fails the test if nothing arrives in time.
        assertTrue(waitFor(() -> count(feed) > 0));
    }

    @Test
    public void m1_feedWithBannerTilesAndBlocksThenLoadMoreAndRefresh() {
        // A null token starts the app logged out, which is why the activity and live URLs in m2
        // carry empty name, phone and token.
        startHome(null);
        // 20 news of page 1 with the activity, video and live blocks at 3, 7 and 11.
        assertEquals(23, count(feed));
        assertEquals("央行下调存款准备金率0.5个百分点", text(row(feed, 0), R.id.text1));
        // The 23 rows are 20 news plus three inserted blocks; view type 1 marks the activity and
        // video blocks at 3 and 7, type 2 the live block at 11.
        assertEquals(1, feed.getAdapter().getItemViewType(3));
        assertEquals(1, feed.getAdapter().getItemViewType(7));
        assertEquals(2, feed.getAdapter().getItemViewType(11));
        // The activity block nests its own list, which holds 5 activities.
        assertEquals(5, count((RecyclerView) row(feed, 3).findViewById(R.id.rv_news)));
        assertEquals(3, banner().getChildCount());
        assertTrue(waitFor(() -> ((ImageView) home.findViewById(R.id.iv_home_notice)).getDrawable() != null));

        View refresh = home.findViewById(R.id.srl_home);
        // false pulls for load-more: 23 rows become 25, so page 2 adds two news and no new blocks.
        pull(refresh, false);
        assertTrue(waitFor(() -> count(feed) == 25));
        assertEquals("财富传承的三种工具", text(row(feed, 24), R.id.text1));

        // A refresh brings page 1 again, the blocks placed anew.
        pull(refresh, true);
        // Back to 23 shows that page 2's rows are dropped and the three blocks are not inserted a
        // second time.
        assertTrue(waitFor(() -> count(feed) == 23));
    }

    @Test
    public void m1_aFailedPageIsAskedAgainAndLateAnswersAfterTheTabGoesTouchNothing() {
        startHome(null);
        View refresh = home.findViewById(R.id.srl_home);
        // A page the server fails is asked for again on the next pull.
        calls().fail("index/getInformationList", 500);
        // Both load-mores fail and both ask for page 2, so a failed page does not move the page
        // counter on.
        assertEquals(List.of(2, 2), pages(calls().pulls(refresh, "index/getInformationList", false, false)));

        // The tab's view goes while a refresh's banner and tiles are on their way.
        List<Throwable> errors = new ArrayList<>();
        // Collects errors RxJava cannot deliver to a subscriber, such as a late answer reaching a
        // destroyed view; the list must still be empty at the end.
        RxJavaPlugins.setErrorHandler(errors::add);
        calls().delay("index/getBannerList", 1_000);
        calls().delay("index/getInformationModule", 1_000);
        pull(refresh, true);
        // Removing the fragment at once, while the delayed banner and tile calls are still out, is
        // the case under test.
        main.getSupportFragmentManager().beginTransaction().remove(fragment(main, HomeFragment.class)).commitNow();
        // Settling for 2 000 ms outlasts the 1 000 ms delays, so both late answers land after the
        // view is gone.
        settle(2_000);
        assertEquals(List.of(), errors);
    }

    private ViewPager banner() {
        // The banner widget holds a ViewPager; its child views are the slides tapped in m2.
        return find(home.findViewById(R.id.banner), ViewPager.class);
    }

    @Test
    public void m2_homeTapsOpenTheirPages() {
        startHome(null);
        tap(row(feed, 0));
        Intent news = next();
        assertEquals(WebviewActivity.class.getName(), component(news));
        // Row 0 is news 201, and its detail page opens with the share button shown.
        assertEquals(Const.ZIXUNDETAIL + "201", news.getStringExtra("web_url"));
        assertTrue(news.getBooleanExtra("is_show_right_share", false));

        tap(row((RecyclerView) row(feed, 3).findViewById(R.id.rv_news), 0));
        Intent active = next();
        assertEquals(Const.HDDETAIL + "801&name=&phone=&token=", active.getStringExtra("web_url"));
        tap(row(feed, 3).findViewById(R.id.tv_more));
        assertEquals(ActiveActivity.class.getName(), component(next()));

        tap(row((RecyclerView) row(feed, 7).findViewById(R.id.rv_news), 0));
        Intent video = next();
        assertEquals(Const.SPHG + "701", video.getStringExtra("web_url"));
        assertEquals("三分钟看懂家族信托", video.getStringExtra("web_title"));

        tap(row(feed, 11).findViewById(R.id.iv_live));
        Intent live = next();
        // The live block adds the encoded stream address after the empty user fields.
        assertEquals(Const.LIVE_DETAIL + "851&name=&phone=&token=&liveUrl="
                + Uri.encode(h5("media/live-l1")), live.getStringExtra("web_url"));

        // Banner slides: the two with a link open it, the one without does nothing.
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < banner().getChildCount(); i++) {
            tap(banner().getChildAt(i));
            Intent slide = next();
            // A slide with no link starts nothing, so next() is null and nothing is added.
            if (slide != null) opened.add(slide.getStringExtra("web_url"));
        }
        // Sorting makes the check independent of the order in which the pager lays out its slide
        // views.
        opened.sort(null);
        assertEquals(List.of(h5("bannerDetail?remark=1"), h5("bannerDetail?remark=2")), opened);
    }

    @Test
    public void m3_menuTilesOpenTheirScreens() {
        startHome(null);
        tap(home.findViewById(R.id.ll_home_notice));
        assertEquals(NoticeActivity.class.getName(), component(next()));
        tap(home.findViewById(R.id.ll_home_active));
        assertEquals(ActiveActivity.class.getName(), component(next()));
        tap(home.findViewById(R.id.ll_home_welfare));
        assertEquals(WelfareActivity.class.getName(), component(next()));
        tap(home.findViewById(R.id.ll_home_about));
        Intent about = next();
        assertEquals(Const.ABOUT, about.getStringExtra("web_url"));
        assertEquals("关于我们", about.getStringExtra("web_title"));
    }

    @Test
    public void m4_bellOpensMessagesWhenLoggedInElseLogin() {
        startHome(null);
        tap(home.findViewById(R.id.img_xiaoxi));
        assertEquals(LoginActivity.class.getName(), component(next()));
        // Logged out, the bell opens login and finishes the main screen.
        assertTrue(main.isFinishing());

        // A second start with a token from login gives the logged-in case.
        startHome(login("13800000000"));
        tap(home.findViewById(R.id.img_xiaoxi));
        assertEquals(MessageActivity.class.getName(), component(next()));
        assertFalse(main.isFinishing());
    }

    @Test
    public void m5_fabTogglesTheCallPanelAndThePhoneDials() {
        startHome(null);
        View panel = home.findViewById(R.id.cl_call), phone = home.findViewById(R.id.tv_call_phone);
        // Starts hidden (faded out, number not tappable).
        assertEquals(0f, endAlpha(panel), 0.001f);
        assertFalse(phone.isEnabled());
        tap(home.findViewById(R.id.fab_phone));
        assertEquals(1f, endAlpha(panel), 0.001f);
        assertTrue(phone.isEnabled());
        // Tapping the number both dials and hides the panel again, as the next check shows.
        tap(phone);
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-1366-800", dial.getDataString());
        assertEquals(0f, endAlpha(panel), 0.001f);
        // Two taps open then close the panel, and no screen or dial is started.
        tap(home.findViewById(R.id.fab_phone));
        tap(home.findViewById(R.id.fab_phone));
        assertEquals(0f, endAlpha(panel), 0.001f);
        assertNull(next());
    }

    /** The panel's alpha once its last fade has run. */
    private static float endAlpha(View view) {
        // The panel's current animation is the last fade it was given.
        Animation fade = view.getAnimation();
        Transformation t = new Transformation();
        // Starting at 0 and asking at 10 000 ms puts the read past the end of any fade shorter
        // than ten seconds, so the alpha is the one the fade finishes on.
        fade.setStartTime(0);
        fade.getTransformation(10_000, t);
        return t.getAlpha();
    }
}
