package com.bratavio.renhe.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.faxian.activity.YanJiuFragment;
import com.bratavio.renhe.model.h5detail.ChanpinDeatailActivity;
import com.bratavio.renhe.model.h5detail.HuodongzhiboActivity;
import com.bratavio.renhe.model.h5detail.QitafuwuActivity;
import com.bratavio.renhe.model.h5detail.TouziRecordDetailActivity;
import com.bratavio.renhe.model.h5detail.VedioDetailActivity;
import com.bratavio.renhe.model.touzi.activity.JingxuanchanpinFragment;
import com.bratavio.renhe.model.touzi.activity.MorechanpinActivity;
import com.bratavio.renhe.model.touzi.activity.QitafuwuFragment;
import com.bratavio.renhe.model.touzirecord.activity.TouziRecordActivity;
import com.bratavio.renhe.testsupport.Harness;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** O4 old discover tab, O5 old invest home and products by type, O6 investment records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldScreensTest {

    @After
    public void close() {
        Drive.closeAll();
    }

    /** A fragment no screen hosts, in a plain support FragmentActivity. */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Drive.open(FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Drive.settle();
        return host;
    }

    private static RecyclerView list(View root, int count) {
        RecyclerView list = root.findViewById(R.id.recycleview);
        Drive.until(count + " rows", () -> Drive.rows(list) == count);
        return list;
    }

    private static View page(View root, int i) {
        ViewPager pager = root.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        Drive.settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** What the tap started, checked for its screen, then opened; returns the opened screen. */
    private static Activity follow(Activity from, Class<? extends Activity> screen, String... extras) {
        Intent next = Drive.started(from, screen);
        for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i], extras[i + 1], next.getStringExtra(extras[i]));
        return Drive.open(screen, next);
    }

    private static String loaded(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void discoverTabListsActivitiesVideosAndLiveAndOpensThem() {
        Harness.useLocalBackend();
        MainActivity.token = "";
        FragmentActivity host = host(new YanJiuFragment());
        View root = host.getSupportFragmentManager().getFragments().get(0).getView();
        ViewPager pager = root.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("视频", String.valueOf(pager.getAdapter().getPageTitle(3)));

        RecyclerView activities = list(page(root, 0), 5);
        Drive.shows(activities, 0, "春季财富论坛|上海市-上海 · ");
        Drive.pull((ViewGroup) activities.getParent(), false);
        Drive.settle();
        assertEquals("没有更多内容了", ShadowToast.getTextOfLatestToast());
        Drive.tapRow(activities, 0);
        Activity detail = follow(host, HuodongzhiboActivity.class, "kind", "0", "id", "801");
        assertTrue(loaded(detail), loaded(detail).startsWith(Const.HDDETAIL + "801&name="));

        RecyclerView videos = list(page(root, 3), 6);
        Drive.shows(videos, 0, "三分钟看懂家族信托|");
        Drive.tapRow(videos, 0);
        assertEquals(Const.SPHG + "701", loaded(follow(host, VedioDetailActivity.class, "id", "701")));

        RecyclerView live = list(page(root, 4), 3);
        Drive.tapRow(live, 2);
        detail = follow(host, HuodongzhiboActivity.class, "kind", "1", "id", "853");
        assertTrue(loaded(detail), loaded(detail).startsWith(Const.LIVE_DETAIL + "853&name="));
    }

    @Test
    public void investHomeOpensProductsProductsByTypeAndOtherServices() {
        Harness.useLocalBackend();
        String token = Harness.login("13800000000");
        MainActivity.token = token;
        FragmentActivity home = host(new JingxuanchanpinFragment());
        RecyclerView sections = list(home.findViewById(android.R.id.content), 3);
        RecyclerView fixedIncome = Drive.row(sections, 0).findViewById(R.id.recycleview_list);
        assertEquals(3, Drive.rows(fixedIncome));
        Drive.shows(fixedIncome, 0, "稳盈1号|");
        Drive.tap(fixedIncome.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearlayout));
        Activity page = follow(home, ChanpinDeatailActivity.class, "id", "1", "type", "1", "name", "稳盈1号");
        assertEquals(Const.GSCHANPING + "1&token=" + token, loaded(page));

        Drive.tap(Drive.row(sections, 1).findViewById(R.id.more));
        Activity more = follow(home, MorechanpinActivity.class, "type", "2");
        assertEquals("二级市场", ((TextView) more.findViewById(R.id.titlename)).getText().toString());
        RecyclerView byType = list(more.findViewById(android.R.id.content), 3);
        Drive.shows(byType, 0, "价值精选|36%|累计涨幅|1.356|单位净值|1000000人民币|起售金额|");
        Drive.tapRow(byType, 0);
        page = follow(more, ChanpinDeatailActivity.class, "id", "4", "type", "2", "name", "价值精选");
        assertEquals(Const.SCCHANPING + "4&token=" + token, loaded(page));

        FragmentActivity services = host(new QitafuwuFragment());
        RecyclerView others = list(services.findViewById(android.R.id.content), 3);
        Drive.shows(others, 0, "海外医疗|健康|全球顶级医院预约与陪诊|");
        Drive.tapRow(others, 0);
        assertEquals(Const.QTFW + "1&token=" + token, loaded(follow(services, QitafuwuActivity.class, "id", "1")));
    }

    @Test
    public void investmentRecordsListEachKindAndOpenTheRecord() {
        Harness.useLocalBackend();
        String token = Harness.login("13800000000");
        MainActivity.token = token;
        TouziRecordActivity records = Drive.open(TouziRecordActivity.class, new Intent().putExtra("type", "0"));
        View root = records.findViewById(android.R.id.content);
        RecyclerView fixedIncome = list(page(root, 0), 2);
        Drive.shows(fixedIncome, 0, "稳盈1号|持有中|投资金额:500000人民币|投资日期:");
        Drive.shows(list(page(root, 1), 1), 0, "价值精选|");
        Drive.shows(list(page(root, 2), 1), 0, "医疗健康股权基金|");
        Drive.tapRow(fixedIncome, 1);
        Activity detail = follow(records, TouziRecordDetailActivity.class, "type", "1", "id", "2", "productid", "2", "isold", "1");
        assertEquals(Const.GSDETAIL + "2&orderId=2&isOld=1&token=" + token, loaded(detail));
    }
}
