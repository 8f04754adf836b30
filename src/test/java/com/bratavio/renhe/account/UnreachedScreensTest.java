/*
 * Opens screens that no view of the app starts, each from an Intent or by class, and checks what
 * they do with the backend's data: bank cards, reports, coupons, appointments, empty-list
 * placeholders, the invite share, the guide pager and the gesture screen. rows waits until a
 * screen's recycleview list holds the expected number of server rows and returns it; the tests
 * then read rows by position and tap them, follow the started Intent into the next activity and
 * check the URL it loads. User 13800000000 gives filled lists and 13700000000 empty ones. Some
 * tests rebind rows, or delay or fail calls, to check reused rows and late or failed answers.
 */
package com.bratavio.renhe.account;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.gesture.ClosePatternPswActivity;
import com.bratavio.renhe.model.h5detail.BaogaoDetailActiviyt;
import com.bratavio.renhe.model.h5detail.HuodongzhiboActivity;
import com.bratavio.renhe.model.h5detail.LipinDeatilActivity;
import com.bratavio.renhe.model.login.activity.GuideActivity;
import com.bratavio.renhe.model.my.activity.LipinquanActivity;
import com.bratavio.renhe.model.my.activity.TouhoubaogaoActivity;
import com.bratavio.renhe.model.my.activity.YaoqinghaoyouActivity;
import com.bratavio.renhe.model.my.activity.YinhangkaActivity;
import com.bratavio.renhe.model.my.activity.YuyueActivity;
import com.bratavio.renhe.model.my.adapter.YuyueAdapter;
import com.bratavio.renhe.model.my.bean.GetYueyueBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** A8-A14: the screens nothing in the app opens, each from its Intent. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Rule
    public final Fresh fresh = new Fresh();

    /** The list once it has the server's rows. */
    private static RecyclerView rows(View root, int rows) {
        RecyclerView list = root.findViewById(R.id.recycleview);
        // The count must match exactly, so a list that stops short or has extra rows fails with
        // the expected count in the message.
        assertTrue(rows + " rows", waitFor(() -> count(list) == rows));
        return list;
    }

    @Test
    public void a8BankCardsShowOnlyTheLastFourDigits() {
        signIn("13800000000");
        YinhangkaActivity cards = open(YinhangkaActivity.class);
        RecyclerView list = rows(cards.getWindow().getDecorView(), 2);
        assertEquals("招商银行", text(row(list, 0), R.id.text1));
        // The mask keeps its spacing: three groups of **** and then the last four digits, each
        // group followed by three spaces.
        assertEquals("****   ****   ****   4321   ", text(row(list, 0), R.id.text3));
        // Spaces are stripped so that only the mask is compared: fifteen stars and the last four
        // digits of a 19-digit number.
        assertEquals("a 19-digit number keeps its last four too", "***************3445",
                text(row(list, 1), R.id.text3).replace(" ", ""));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.text).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.linearlayout_nocard).getVisibility());
    }

    @Test
    public void a9ReportOpensItsPage() {
        signIn("13800000000");
        TouhoubaogaoActivity reports = open(TouhoubaogaoActivity.class);
        RecyclerView list = rows(reports.getWindow().getDecorView(), 2);
        assertEquals("2024年第四季度投后报告", text(row(list, 0), R.id.text1));
        assertTrue(text(row(list, 0), R.id.text2).matches("\\d{4}-\\d{2}-\\d{2}"));
        tap(row(list, 0));
        Intent intent = started(BaogaoDetailActiviyt.class);
        // The detail page loads Const.THBG followed by the url extra the row passed on.
        assertEquals(Const.THBG + intent.getStringExtra("url"), loaded(open(BaogaoDetailActiviyt.class, intent)));
    }

    @Test
    public void a8a9AnHttpErrorLeavesCardsAndReportsEmpty() {
        signIn("13800000000");
        // A 500 on the cards and a 401 on the reports must each leave their list empty.
        calls().fail("user/getBindingCardList", 500);
        calls().fail("user/getAttachmentList", 401);
        // Each screen is opened after both failures are set, and gets a second to handle its
        // answer.
        for (Class<? extends Activity> type : new Class[]{YinhangkaActivity.class, TouhoubaogaoActivity.class}) {
            Activity screen = open(type);
            settle(1_000);
            assertEquals(type.getSimpleName(), 0, count(screen.findViewById(R.id.recycleview)));
        }
    }

    @Test
    public void a10CouponsShowTheirStateAndOpenTheirPage() {
        signIn("13800000000");
        LipinquanActivity coupons = open(LipinquanActivity.class);
        RecyclerView list = rows(coupons.getWindow().getDecorView(), 3);
        // The three rows are taken in list order: open, received, issued.
        View open = row(list, 0), received = row(list, 1), issued = row(list, 2);
        assertEquals("new coupons first", "生日礼遇", text(open, R.id.text1));
        assertEquals("生日礼遇券", text(open, R.id.text2));
        assertEquals(View.GONE, open.findViewById(R.id.img_yilingqu).getVisibility());
        assertEquals(View.VISIBLE, received.findViewById(R.id.img_yilingqu).getVisibility());
        assertEquals(R.drawable.icon_lipin_yilingqu, shadowOf(((ImageView) received.findViewById(R.id.img_yilingqu)).getDrawable()).getCreatedFromResId());
        assertEquals("a coupon without a picture is history", "新春礼品已发放", text(issued, R.id.text2));
        // An issued coupon's row is disabled, so it does not react to taps.
        assertFalse(issued.isEnabled());
        assertEquals(View.VISIBLE, issued.findViewById(R.id.img_yifafang).getVisibility());
        assertEquals(R.drawable.icon_lipin_yifafang, shadowOf(((ImageView) issued.findViewById(R.id.img_yifafang)).getDrawable()).getCreatedFromResId());

        tap(open);
        // follow checks the started Intent's extras, id 1 and status 0, and opens the detail,
        // whose URL ends with the current token.
        assertEquals(Const.LPDETAIL + "1&status=0&token=" + MainActivity.token, loaded(follow(LipinDeatilActivity.class, "id", "1", "status", "0")));
    }

    @Test
    public void a10ARowReusedForACouponWithoutAPictureDropsTheBadgeAndThePicture() {
        signIn("13800000000");
        RecyclerView list = rows(open(LipinquanActivity.class).getWindow().getDecorView(), 3);
        View received = row(list, 1);
        ImageView picture = received.findViewById(R.id.img);
        // Wait for the received row's picture to load, so the rebinding below has a picture to
        // clear.
        assertTrue(waitFor(() -> picture.getDrawable() != null));
        // Binding position 2, the coupon without a picture, into the received row's holder does
        // what recycling would do.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(received), 2);
        assertEquals(View.GONE, received.findViewById(R.id.img_yilingqu).getVisibility());
        // The old picture must be cleared, not kept from the previous binding.
        assertNull(picture.getDrawable());
    }

    @Test
    public void a11AppointmentsByKindOpenTheirActivity() {
        signIn("13800000000");
        YuyueActivity appointments = open(YuyueActivity.class);
        ViewPager pager = appointments.findViewById(R.id.viewpager);
        // The pager's first page holds one video appointment and the second holds two events, and
        // both fill when the screen opens.
        RecyclerView videos = rows(pager.getChildAt(0), 1), events = rows(pager.getChildAt(1), 2);
        tap(row(videos, 0));
        String live = loaded(follow(HuodongzhiboActivity.class, "id", "851", "from", "myshipin"));
        // The live URL starts with Const.LIVE_DETAIL and id 851, and ends with the encoded h5 live
        // address as liveUrl.
        assertTrue(live, live.startsWith(Const.LIVE_DETAIL + "851&") && live.endsWith("&liveUrl=" + Uri.encode(h5("media/live-l1"))));

        TabLayout tabs = appointments.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        // Selecting tab 1 hides the marker view of tab 0.
        assertEquals("the marker moves to the picked tab", View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.view).getVisibility());
        tap(row(events, 0));
        assertTrue(loaded(follow(HuodongzhiboActivity.class, "id", "801", "from", "myhuodong")).startsWith(Const.HDDETAIL + "801&"));
    }

    @Test
    public void a11ALateAnswerOrAnHttpErrorLeavesTheTabsStanding() {
        signIn("13800000000");
        calls().delay("activity/getAppointmentListByPage", 1_000);
        // The activity is destroyed before the delayed answers arrive.
        launch(YuyueActivity.class, new Intent(RuntimeEnvironment.getApplication(), YuyueActivity.class)).pause().stop().destroy();
        settle(2_000); // both answers come after the tabs' views are gone
        // A second run with a 500 checks the error path on a screen that is still alive.
        calls().fail("activity/getAppointmentListByPage", 500);
        ViewPager pager = open(YuyueActivity.class).findViewById(R.id.viewpager);
        settle(2_500);
        // Both tabs keep empty lists after the late answers and after the error.
        for (int i = 0; i < 2; i++) assertEquals(0, count(pager.getChildAt(i).findViewById(R.id.recycleview)));
    }

    @Test
    public void a11ARowReusedForAnAppointmentWithoutAPictureShowsNone() {
        signIn("13800000000");
        RecyclerView events = rows(((ViewPager) open(YuyueActivity.class).findViewById(R.id.viewpager)).getChildAt(1), 2);
        assertTrue(waitFor(() -> ((ImageView) row(events, 0).findViewById(R.id.img)).getDrawable() != null
                && ((ImageView) row(events, 1).findViewById(R.id.img)).getDrawable() != null));
        GetYueyueBean.ResultBodyBean bare = new GetYueyueBean.ResultBodyBean();
        // A bean with only a name has no picture to show.
        bare.setName("无图活动");
        ((YuyueAdapter) events.getAdapter()).setdata(List.of(bare));
        assertEquals("无图活动", text(row(events, 0), R.id.text1));
        // The picture from the earlier binding must be gone.
        assertNull(((ImageView) row(events, 0).findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void emptyListsShowTheirPlaceholders() {
        // 13700000000 has no cards, reports, coupons or appointments, so every placeholder must
        // show.
        signIn("13700000000");
        YinhangkaActivity cards = open(YinhangkaActivity.class);
        assertTrue(waitFor(() -> cards.findViewById(R.id.linearlayout_nocard).getVisibility() == View.VISIBLE));
        // While the placeholder shows, the list and the text view above it are hidden.
        assertEquals(View.GONE, cards.findViewById(R.id.recycleview).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.text).getVisibility());
        for (Class<? extends Activity> type : new Class[]{TouhoubaogaoActivity.class, LipinquanActivity.class}) {
            Activity screen = open(type);
            assertTrue(type.getSimpleName(), waitFor(() -> screen.findViewById(R.id.linearlayout).getVisibility() == View.VISIBLE));
        }
        ViewPager pager = open(YuyueActivity.class).findViewById(R.id.viewpager);
        for (int i = 0; i < 2; i++) {
            View tab = pager.getChildAt(i);
            assertTrue(waitFor(() -> tab.findViewById(R.id.linearlayout).getVisibility() == View.VISIBLE));
        }
    }

    @Test
    public void a12InviteHandsTheShareToWechatWhichIsNotInstalled() {
        signIn("13800000000");
        YaoqinghaoyouActivity invite = open(YaoqinghaoyouActivity.class);
        tap(invite, R.id.vx);
        tap(invite, R.id.pyq);
        tap(invite, R.id.qq);
        int failed = 0;
        // The share SDK logs under this tag when it cannot send, and no activity starts, so the
        // log is what can be checked.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq failed")) failed++;
        }
        // Three share buttons are tapped, but only two such failures are expected.
        assertEquals("the SDK reports each share to a missing WeChat", 2, failed);
        assertFalse(invite.isFinishing());
        tap(invite, R.id.toback);
        assertTrue(invite.isFinishing());
    }

    /** The guide page that shows the picture. */
    private static View guidePage(ViewPager pager, int drawable) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            // Pages are matched by the drawable they were made from, because the pager's child
            // order need not follow the page order.
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == drawable) return page;
        }
        return null;
    }

    @Test
    public void a13GuideIsSwipedToItsLastPageWhichOpensMain() {
        GuideActivity guide = open(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Four pages, of which only the last reacts to a tap.
        assertEquals(4, pager.getAdapter().getCount());
        int[] pages = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3, R.drawable.guide_page4};
        for (int i = 0; i < 3; i++) {
            assertFalse("page " + i + " only shows its picture", guidePage(pager, pages[i]).hasOnClickListeners());
            // swipe must move forward exactly one page.
            swipe(pager);
            assertEquals(i + 1, pager.getCurrentItem());
        }
        tap(guidePage(pager, pages[3]));
        assertEquals(MainActivity.class.getName(), component(next()));
        assertTrue(guide.isFinishing());
        // The last page stores isFirst=false in the welcome preferences, so the guide counts as
        // seen.
        assertFalse(guide.getSharedPreferences("welcome", Context.MODE_PRIVATE).getBoolean("isFirst", true));
    }

    @Test
    public void a14CloseGesturePasswordScreenOpens() {
        Activity screen = open(ClosePatternPswActivity.class);
        ArrayList<View> title = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(title, "关闭手势密码", View.FIND_VIEWS_WITH_TEXT);
        // The first view with the title text must be shown; get(0) throws if no such view was
        // found.
        assertTrue(title.get(0).isShown());
    }
}
