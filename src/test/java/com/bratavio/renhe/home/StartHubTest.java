/*
 * Robolectric tests that drive the hub, MainActivity, through the static Harness helpers. Each
 * test starts the hub as a guest (null token) or with a token from login. It waits for answers
 * with waitFor, settle or idleFor. It then checks the tab fragment on show, the next started
 * Intent and the values kept by SPUtil. The private helpers only locate views: the home feed, the
 * one visible tab fragment, the latest popup and a page's WebView. MainActivity.token and
 * MainActivity.name are static and read across screens, so the test on ended logins puts the token
 * back before each step and waits for a screen to empty it again.
 */
package com.bratavio.renhe.home;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bratavio.renhe.R;
import com.bratavio.renhe.active.ActiveActivity;
import com.bratavio.renhe.html.WebFragment;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.message.MessageActivity;
import com.bratavio.renhe.message.MessageDetailActivity;
import com.bratavio.renhe.model.home.activity.HomeFragment;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.model.my.activity.FankuiActivity;
import com.bratavio.renhe.model.my.activity.MyFragment;
import com.bratavio.renhe.order.OrderActivity;
import com.bratavio.renhe.product.ProductFragment;
import com.bratavio.renhe.study.YanjiuFragment;
import com.bratavio.renhe.utils.SPUtil;
import com.bratavio.renhe.verify.IdentifyActivity;
import com.bratavio.renhe.verify.VerifyActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Start and hub: H1-H9, and the login rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartHubTest {

    @Rule
    public final Fresh fresh = new Fresh();

    /**
     * Reaches the feed through the HomeFragment the hub holds; getView() returns null until that
     * fragment has built its view, so this is only called after start.
     */
    private static RecyclerView feed(MainActivity main) {
        return fragment(main, HomeFragment.class).getView().findViewById(R.id.rv_home_news);
    }

    private static boolean showsImage(ImageView view, int id) {
        // Compares ConstantState references rather than Drawable objects: a drawable loaded again
        // from the same resource is a new object but normally shares its ConstantState, so equal
        // states tell which resource the ImageView shows.
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(id).getConstantState();
    }

    private static PopupWindow popup() {
        // Robolectric's shadow application keeps the most recent PopupWindow of the whole app,
        // whichever activity showed it; the result is null while none has been shown, which is why
        // callers test for null first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static WebView web(Activity page) {
        return find(page.findViewById(R.id.llWeb), WebView.class);
    }

    /** The one tab fragment the hub shows. */
    private static Fragment shown(FragmentActivity activity) {
        // Counts only fragments placed in fragment_container that are not hidden. None visible
        // leaves null, and a second visible one returns null at once. Either way an instanceof
        // assertion on the result fails, whether the hub shows no tab or two tabs together.
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() != R.id.fragment_container || f.isHidden()) continue;
            if (shown != null) return null;
            shown = f;
        }
        return shown;
    }

    @Test
    public void h1_startsAsGuestOnTheHomeTab() {
        // A null token starts the hub as a guest; the feed filling with rows marks that the home
        // tab's first load has finished.
        MainActivity main = start(null);
        assertTrue(waitFor(() -> count(feed(main)) > 0));
        assertTrue(main.findViewById(R.id.txt_1).isSelected());
        assertTrue(shown(main) instanceof HomeFragment);
        // A guest is not sent to log in, and no profile is stored.
        assertNull(next());
        assertFalse(stored("user_info"));
    }

    @Test
    public void h2_bottomTabsAndTheMyTabNeedingALogin() {
        // Tabs two and three, then one, just swap the visible fragment; the fourth tab, for a
        // guest, starts LoginActivity and finishes the hub instead of showing MyFragment.
        MainActivity guest = start(null);
        tap(guest.findViewById(R.id.txt_2));
        assertTrue(shown(guest) instanceof YanjiuFragment);
        tap(guest.findViewById(R.id.txt_3));
        assertTrue(shown(guest) instanceof ProductFragment);
        tap(guest.findViewById(R.id.txt_1));
        assertTrue(shown(guest) instanceof HomeFragment);
        tap(guest.findViewById(R.id.txt_4));
        assertEquals(LoginActivity.class.getName(), component(next()));
        assertTrue(guest.isFinishing());

        // With a token from login the same tap shows MyFragment and the hub stays open.
        MainActivity member = start(login("13800000000"));
        tap(member.findViewById(R.id.txt_4));
        assertTrue(shown(member) instanceof MyFragment);
        assertFalse(member.isFinishing());
    }

    @Test
    public void h3_startUpAdvertShowsThenOpensOrCloses() {
        // The advert arrives after start, so the popup is awaited; while it shows, the hub's
        // window alpha is lowered to 0.3, and both ways of closing tested here set it back to 1.
        MainActivity main = start(null);
        assertTrue(waitFor(() -> popup() != null && popup().isShowing()));
        assertEquals(0.3f, main.getWindow().getAttributes().alpha, 0.001f);
        // A tap on the advert image starts WebviewActivity with the advert's title and a
        // bannerDetail address, and dismisses the popup.
        tap(popup().getContentView().findViewById(R.id.iv_adv));
        Intent web = next();
        assertEquals(WebviewActivity.class.getName(), component(web));
        assertEquals("新春理财节", web.getStringExtra("web_title"));
        assertEquals(h5("bannerDetail?remark=ad1"), web.getStringExtra("web_url"));
        assertFalse(popup().isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001f);

        MainActivity again = start(null);
        // popup() returns the latest popup of the whole app, so comparing its context with the
        // second hub keeps the first hub's closed popup from satisfying the wait.
        assertTrue(waitFor(() -> popup().isShowing() && popup().getContentView().getContext() == again));
        // The cancel button only dismisses: the alpha returns to 1 and next() yields no Intent.
        tap(popup().getContentView().findViewById(R.id.iv_adv_cancel));
        assertFalse(popup().isShowing());
        assertEquals(1f, again.getWindow().getAttributes().alpha, 0.001f);
        assertNull(next());
    }

    @Test
    public void h3_advertIsNotShownOnAHubClosedBeforeIt() {
        MainActivity main = start(null);
        tap(main.findViewById(R.id.txt_4)); // a guest goes to log in, and the hub closes
        assertTrue(main.isFinishing());
        settle(2_000); // the advert arrives
        idleFor(2_000); // and its popup falls due
        // The popup counts as not shown whether it was never created (null) or created but not
        // showing; an alpha still at 1 shows the finished hub's window was never dimmed.
        assertTrue(popup() == null || !popup().isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void h4_moduleSwitchIsStoredAndFollowedByTheProductList() {
        MainActivity shown = start(null);
        // The switch is stored from a server answer after start, so the test waits for the key to
        // exist before reading it.
        assertTrue(waitFor(() -> stored("is_show_module")));
        assertTrue(SPUtil.getBoolean(shown, "is_show_module", false));
        View shownProducts = fragment(shown, ProductFragment.class).getView();
        // With the switch on, the product section becomes visible and its list fills with rows.
        assertTrue(waitFor(() -> shownProducts.findViewById(R.id.fl_product).getVisibility() == View.VISIBLE
                && count(shownProducts.findViewById(R.id.rv_product)) > 0));

        // A version the server hides the modules for stores false: the list stays hidden and is not asked for, not even on a pull.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.0.0";
        // Counting product-list requests before the second hub lets the final comparison prove the
        // hidden list sent none, whatever the first hub sent.
        int productCalls = calls().to("product/getProductListByPage").size();
        MainActivity hidden = start(null);
        // The default of true means this wait passes only once false has really been stored, not
        // merely while the key is missing.
        assertTrue(waitFor(() -> !SPUtil.getBoolean(hidden, "is_show_module", true)));
        tap(hidden, R.id.txt_3);
        settle(1_500); // the product tab reads the switch a second after it opens
        View hiddenProducts = fragment(hidden, ProductFragment.class).getView();
        // A pull on the hidden list's swipe layout; the settle after it gives any request it would
        // make time to be recorded.
        pull(hiddenProducts.findViewById(R.id.srl_product), true);
        settle(500);
        assertEquals(View.GONE, hiddenProducts.findViewById(R.id.fl_product).getVisibility());
        assertEquals(productCalls, calls().to("product/getProductListByPage").size());
    }

    @Test
    public void h5_profileOnResumeFeedsTheTabsAndIsStored() {
        // The profile is asked for when the hub resumes; once user_info holds it, is_investor is
        // set and the home tab shows the consultant's name and phone taken from it.
        MainActivity main = start(login("13800000000"));
        assertTrue(waitFor(() -> SPUtil.getString(main, "user_info", "").contains("张明")));
        assertTrue(SPUtil.getBoolean(main, "is_investor", false));
        View home = fragment(main, HomeFragment.class).getView();
        assertEquals("李悦", text(home, R.id.tv_call_name));
        assertEquals("13900001111", text(home, R.id.tv_call_phone));
    }

    @Test
    public void h5_bellIsUnreadUntilEveryMessageIsReadThenReadOnTheNextResume() {
        // launch keeps the ActivityController so the same hub can later be paused and resumed;
        // this account starts with unread messages, so the bell first shows the unread icon.
        ActivityController<MainActivity> main = launch(MainActivity.class, new Intent().putExtra("token", login("13911110005")));
        ImageView bell = fragment(main.get(), HomeFragment.class).getView().findViewById(R.id.img_xiaoxi);
        assertTrue(waitFor(() -> showsImage(bell, R.drawable.icon_my_msg_unread)));
        // The test relies on opening the detail screen of each of the four messages to mark them
        // read.
        for (String id : new String[]{"11", "12", "13", "14"}) open(MessageDetailActivity.class, new Intent().putExtra("id", id));
        settle(1_000);
        // The bell is only refreshed on resume, so this pause and resume is what lets it show the
        // read icon.
        main.pause().resume();
        assertTrue(waitFor(() -> showsImage(bell, R.drawable.icon_my_msg)));
    }

    @Test
    public void h5_aProfileAnsweredWithAnHttpErrorChangesNothing() {
        // The profile endpoint answers HTTP 500: after time to settle, user_info is still absent
        // and the static MainActivity.name keeps the empty string.
        calls().fail("user/aboutMe", 500);
        start(login("13800000000"));
        settle(1_500);
        assertFalse(stored("user_info"));
        assertEquals("", MainActivity.name);
    }

    @Test
    public void h6_moreOnTheVideoAndLiveRowsSwitchToTheirStudySubTab() {
        MainActivity main = start(null);
        TabLayout studyTabs = fragment(main, YanjiuFragment.class).getView().findViewById(R.id.tl_yanjiu);
        // Waiting for more than 11 feed rows and all five study tabs makes sure rows 7 and 11
        // exist and the sub-tab to select is already in the TabLayout.
        assertTrue(waitFor(() -> count(feed(main)) > 11 && studyTabs.getTabCount() == 5));
        // The more link of row 7 switches the hub to the study tab, marks txt_2 selected and
        // selects the video sub-tab.
        tap(row(feed(main), 7).findViewById(R.id.tv_more));
        assertTrue(shown(main) instanceof YanjiuFragment);
        assertTrue(main.findViewById(R.id.txt_2).isSelected());
        assertEquals("热门视频", studyTabs.getTabAt(studyTabs.getSelectedTabPosition()).getText());

        // Going back to the home tab first makes the second more link start from the same state;
        // row 11's link selects the live sub-tab.
        tap(main.findViewById(R.id.txt_1));
        tap(row(feed(main), 11).findViewById(R.id.tv_more));
        assertTrue(shown(main) instanceof YanjiuFragment);
        assertEquals("直播LIVE", studyTabs.getTabAt(studyTabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void h7_backTwiceWithinTwoSecondsSendsTheAppToTheBackground() throws InterruptedException {
        MainActivity main = start(null);
        // The first back press only shows the exit warning toast and keeps the task in front.
        back(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        Thread.sleep(2_100); // the window is measured on the wall clock
        back(main);
        assertFalse("a press after 2 s only warns again", shadowOf(main).isTaskMovedToBack());
        // This press follows the previous one within two seconds, so the task moves to the back
        // while the activity itself is not finished.
        back(main);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void h8_webPageByUrlOrHtmlWithTitleShareAndTheJsBridge() throws InterruptedException {
        // A URL, a title and the share flag are passed as extras. The page loads the URL and shows
        // the title in its toolbar. The share icon is tapped only to show that the tap runs
        // without throwing.
        String url = h5("consultDetail?consultId=201");
        WebviewActivity page = open(WebviewActivity.class, new Intent().putExtra("web_url", url)
                .putExtra("web_title", "资讯").putExtra("is_show_right_share", true));
        assertEquals(url, loaded(page));
        assertEquals("资讯", text(page.findViewById(R.id.toolbar), R.id.tv_toolbar_title));
        tap(page, R.id.iv_toolbar_right);

        // A web_url value that is HTML rather than an address is loaded as data, checked through
        // the shadow's last loadData; is_show_title false hides the toolbar.
        WebviewActivity html = open(WebviewActivity.class, new Intent().putExtra("web_url", "<p>正文</p>").putExtra("is_show_title", false));
        assertEquals("<p>正文</p>", shadowOf(web(html)).getLastLoadData().data);
        assertEquals(View.GONE, html.findViewById(R.id.toolbar).getVisibility());

        // JS goBack: the verification screen half a second later, closing the page.
        ((WebviewActivity) shadowOf(web(page)).getJavascriptInterface("android")).goBack();
        // 600 ms is just past the half-second delay before VerifyActivity starts.
        idleFor(600);
        assertEquals(VerifyActivity.class.getName(), component(next()));
        assertTrue(page.isFinishing());

        // JS goLogin, on the bridge thread: the login is forgotten, the login screen replaces the others.
        MainActivity.token = login("13800000000");
        SPUtil.putString(html, "user_info", "{}");
        // join makes the checks below wait until the bridge thread has finished goLogin.
        Thread bridge = new Thread(((WebviewActivity) shadowOf(web(html)).getJavascriptInterface("android"))::goLogin);
        bridge.start();
        bridge.join();
        assertEquals("", MainActivity.token);
        assertFalse(stored("user_info"));
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), component(login));
        // CLEAR_TASK is tested as one bit of the flags, so other flags may be set as well.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The embedded form, ActiveActivity's third tab: its goBack closes the host.
        ActiveActivity active = open(ActiveActivity.class);
        // Tab index 2 is the third tab, whose WebFragment loads the friendRecommend page.
        find(active.getWindow().getDecorView(), TabLayout.class).getTabAt(2).select();
        WebView embedded = find(fragment(active, WebFragment.class).getView(), WebView.class);
        assertEquals(h5("friendRecommend"), loaded(embedded));
        ((WebFragment) shadowOf(embedded).getJavascriptInterface("android")).goBack();
        assertTrue(active.isFinishing());
    }

    @Test
    public void h8_backOnAPageOpenedWithoutAUrlLeavesIt() {
        // With no extras the page has no URL to load; a tap on the toolbar's ImageView still
        // finishes it.
        WebviewActivity page = open(WebviewActivity.class, new Intent());
        tap(find(page.findViewById(R.id.toolbar), ImageView.class));
        assertTrue(page.isFinishing());
    }

    @Test
    public void h9_pushNotificationTapOpensTheMessage() {
        // Sends the push library's notification-opened broadcast whose JSON extra nests a message
        // object with id, title, date and content; the next started Intent must be
        // MessageDetailActivity carrying id 13.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra(
                "cn.jpush.android.EXTRA", "{\"message\":{\"id\":\"13\",\"title\":\"产品兑付提醒\",\"date\":\"2024-01-02\",\"content\":\"请留意到账\"}}"));
        Intent detail = next();
        assertEquals(MessageDetailActivity.class.getName(), component(detail));
        assertEquals("13", detail.getStringExtra("id"));
        // Opening the detail screen with that very Intent must show the same title, date and
        // content as the push.
        View screen = open(MessageDetailActivity.class, detail).getWindow().getDecorView();
        assertEquals("产品兑付提醒", text(screen, R.id.tv_message_title));
        assertEquals("2024-01-02", text(screen, R.id.tv_message_date));
        assertEquals("请留意到账", text(screen, R.id.tv_message_content));
    }

    @Test
    public void h9_aPushWithoutAMessageOpensNothing() {
        // Three malformed pushes: an empty object, a message that is a plain string instead of an
        // object, and no extra at all; none may start anything.
        for (String extra : new String[]{"{}", "{\"message\":\"产品兑付提醒\"}", null}) {
            Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
            RuntimeEnvironment.getApplication().sendBroadcast(extra == null ? push : push.putExtra("cn.jpush.android.EXTRA", extra));
            assertNull(next());
        }
    }

    /**
     * Code 1004, a login the server has ended: a pull on the home tab, and each screen whose 1004
     * reading was mended, forget the login and open LoginActivity, with nothing thrown on the way.
     */
    @Test
    public void aLoginEndedOnTheServerIsForgottenOnTheNextHomePullAndOnEachScreen() throws Exception {
        // Errors RxJava hands to its global handler land in this list, whose emptiness is checked
        // at the end.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        String token = login("13800000000");
        MainActivity main = start(token);
        assertTrue(waitFor(() -> count(feed(main)) > 0 && stored("is_investor")));
        // Logging out on the server with the same token ends the login there, so the next request
        // made with it is answered with code 1004.
        post("authentication/logOut", token, "{}");
        pull(fragment(main, HomeFragment.class).getView().findViewById(R.id.srl_home), true);
        forgotten("home pull");
        assertFalse(stored("user_info"));
        assertFalse(stored("is_investor"));

        // The token is put back before each screen, because forgotten() waits for that screen's
        // own first request to empty it again.
        for (Class<? extends Activity> screen : List.of(MessageActivity.class, OrderActivity.class, ActiveActivity.class)) {
            MainActivity.token = token;
            open(screen);
            forgotten(screen.getSimpleName());
        }
        MainActivity.token = token;
        // Feedback sends its request only after both fields are filled and commit is tapped; the
        // screen stays open once the login is dropped.
        FankuiActivity feedback = open(FankuiActivity.class);
        type(feedback, R.id.et_wentimiaoshu, "页面加载慢");
        type(feedback, R.id.lianxifangshi, "13800000000");
        tap(feedback, R.id.commit);
        forgotten("feedback");
        assertFalse(feedback.isFinishing());
        MainActivity.token = token;
        IdentifyActivity identify = open(IdentifyActivity.class);
        // Tapping the ID picture and picking a file starts the upload whose answer ends the login.
        tap(identify, R.id.iv_identity);
        pick(identify, picture("front.png"));
        forgotten("ID photo upload");
        assertEquals("登录已过期，请重新登录", toast());
        // An empty list prints as [], so any collected error shows in the failure message.
        assertEquals("[]", errors.toString());
    }

    /** The login is forgotten and LoginActivity opens; the screens' further calls then go out as a guest's. */
    private static void forgotten(String where) {
        // The where text names the failing step in the assertion message.
        assertTrue(where, waitFor(() -> MainActivity.token.isEmpty()));
        started(LoginActivity.class);
        // The half second lets the screen's remaining requests, now sent without a login, finish
        // before the next step.
        settle(500);
    }
}
