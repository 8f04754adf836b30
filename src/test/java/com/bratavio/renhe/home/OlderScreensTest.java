package com.bratavio.renhe.home;

import static com.bratavio.renhe.home.HomeKit.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratavio.renhe.R;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.h5detail.XiaoxiDetailActivity;
import com.bratavio.renhe.model.h5detail.XizunDetailActivity;
import com.bratavio.renhe.model.home.activity.GongsiFragment;
import com.bratavio.renhe.model.home.activity.GongyiFragment;
import com.bratavio.renhe.model.home.activity.HangyeFragment;
import com.bratavio.renhe.model.home.activity.HuasheguandianActivity;
import com.bratavio.renhe.model.home.activity.HuodongFragment;
import com.bratavio.renhe.model.home.activity.JiaodianzixunActivity;
import com.bratavio.renhe.model.xiaoxi.activity.GonggaoFragment;
import com.bratavio.renhe.model.xiaoxi.activity.XiaoxiActivity;
import com.bratavio.renhe.model.xiaoxi.activity.XiaoxiFragment;
import com.bratavio.renhe.testsupport.Harness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older home-side screens nothing opens: O1-O3, each from its Intent. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Rule
    public final Fresh fresh = new Fresh();

    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab) {
        return fragment(screen, tab).getView().findViewById(R.id.recycleview);
    }

    @Test
    public void o1_focusNewsTabsListTheirNewsAndOpenTheDetail() {
        JiaodianzixunActivity news = open(JiaodianzixunActivity.class);
        assertTrue(waitFor(() -> count(list(news, GongsiFragment.class)) == 2 && count(list(news, HuodongFragment.class)) == 2
                && count(list(news, GongyiFragment.class)) == 2 && count(list(news, HangyeFragment.class)) == 10));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TabLayout tabs = news.findViewById(R.id.tablayout);

        click(row(list(news, GongsiFragment.class), 0));
        Intent company = next();
        assertEquals(XizunDetailActivity.class.getName(), component(company));
        assertEquals("5", company.getStringExtra("type"));
        assertEquals("601", company.getStringExtra("id"));

        tabs.getTabAt(2).select();
        click(row(list(news, HangyeFragment.class), 0));
        Intent industry = next();
        assertEquals("3", industry.getStringExtra("type"));
        assertEquals("901", industry.getStringExtra("id"));
        assertEquals("资管新规过渡期结束后的行业格局", industry.getStringExtra("title"));

        click(news.findViewById(R.id.toback));
        assertTrue(news.isFinishing());
    }

    @Test
    public void o2_viewpointGridListsTheRemarkTypeAndOpensTheDetail() {
        HuasheguandianActivity grid = open(HuasheguandianActivity.class, new Intent().putExtra("remark", "4")
                .putExtra("url", Harness.baseUrl().replace("wealth-service/", "img/viewpoint.png")));
        RecyclerView list = grid.findViewById(R.id.recycleview);
        assertTrue(waitFor(() -> count(list) == 2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("公益基金会年度报告发布", text(row(list, 0), R.id.text1));
        click(row(list, 1));
        Intent detail = next();
        assertEquals(XizunDetailActivity.class.getName(), component(detail));
        assertEquals("4", detail.getStringExtra("type"));
        assertEquals("612", detail.getStringExtra("id"));
        click(grid.findViewById(R.id.toback));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void o3_oldMessageCentreListsMessagesAndNoticesAndOpensTheDetail() {
        MainActivity.token = Harness.login("13911110008");
        XiaoxiActivity centre = open(XiaoxiActivity.class);
        TabLayout tabs = centre.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("消息", tabs.getTabAt(0).getText());
        assertEquals("公告", tabs.getTabAt(1).getText());
        RecyclerView messages = list(centre, XiaoxiFragment.class);
        assertTrue(waitFor(() -> count(messages) == 4));
        View first = row((RecyclerView) row(messages, 0).findViewById(R.id.recycleview_list), 0);
        assertEquals("欢迎加入", text(first, R.id.text1));
        click(first);
        Intent detail = next();
        assertEquals(XiaoxiDetailActivity.class.getName(), component(detail));
        assertEquals("11", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));

        // Loading more past the end: the rows stay, no empty state, and the footer closes.
        View refresh = fragment(centre, XiaoxiFragment.class).getView().findViewById(R.id.refreshLayout);
        messages.scrollToPosition(3);
        idleFor(300);
        pull(refresh, -600);
        settle(500);
        idleFor(500);
        assertEquals(4, count(messages));
        assertEquals(View.GONE, fragment(centre, XiaoxiFragment.class).getView().findViewById(R.id.nodata).getVisibility());
        assertEquals(0f, messages.getTranslationY(), 0.001f);
        // A refresh rebinds the rows (their spacing added once) and its header closes.
        messages.scrollToPosition(0);
        idleFor(300);
        pull(refresh, 600);
        idleFor(300);
        assertTrue(messages.getTranslationY() > 0);
        settle(500);
        idleFor(1_000);
        assertEquals(0f, messages.getTranslationY(), 0.001f);
        assertEquals(1, ((RecyclerView) row(messages, 0).findViewById(R.id.recycleview_list)).getItemDecorationCount());

        assertEquals(View.VISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.view).getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.view).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.view).getVisibility());
        RecyclerView notices = list(centre, GonggaoFragment.class);
        assertTrue(waitFor(() -> count(notices) == 12));
        click(row((RecyclerView) row(notices, 0).findViewById(R.id.recycleview_list), 0));
        Intent notice = next();
        assertEquals("1", notice.getStringExtra("id"));
        assertEquals("2", notice.getStringExtra("type"));
    }
}
