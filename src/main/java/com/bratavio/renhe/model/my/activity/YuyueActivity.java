/*
 * Hosts two fragments in a ViewPager linked to a TabLayout whose tabs use a custom layout. The
 * selected tab's label is set to size 18 with its indicator view shown, and the others drop to 15
 * with the indicator hidden. initView fills fragmentList and list_title in matching order, sets
 * the adapter, and links the tabs before getViews installs the custom views. A tab listener then
 * restyles on every selection. Unlike the neighbouring screens, it extends AppCompatActivity and
 * styles the status bar with ImmersionBar.
 */
package com.bratavio.renhe.model.my.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.model.home.adapter.MyPagerAdapter2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class YuyueActivity extends AppCompatActivity {


    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * fragmentList and list_title are parallel lists: index i of each describes page i, and
     * getViews reads titles by tab index.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_title = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statusBarDarkFont(false) keeps light status-bar icons.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_yuyue);
        ButterKnife.bind(this);
        App.addActivity(this);
        initView();
    }

    private void initView() {
        fragmentList.add(new YuyueshipinFragment());
        fragmentList.add(new YuyuehuodongFragment());

        list_title.add("视频直播");
        list_title.add("精彩活动");
        viewpager.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), this, fragmentList, list_title));
        // With two pages, a limit of one keeps the page beside the current one alive, so both
        // fragments stay created.
        viewpager.setOffscreenPageLimit(1);//初始化加载所有页面
        // setupWithViewPager rebuilds the tabs from the adapter, so getViews must run afterwards
        // or its custom views would be discarded.
        tablayout.setupWithViewPager(viewpager);

        getViews();
        // The listener is attached after the initial selection, so the first tab's styling comes
        // from getViews rather than from setStatus.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);
            }
        });
    }

    private void getViews() {
        // Each tab gets its own inflated view; a null parent means the item layout's root layout
        // params are not applied.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.tablayout_item_faxian, null);
            TextView tv = tab.findViewById(R.id.tv);
            tv.setText(list_title.get(i));
            tablayout.getTabAt(i).setCustomView(tab);
        }
        ((TextView) tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv)).setTextSize(18);
        tablayout.getTabAt(0).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
        ((TextView) tablayout.getTabAt(1).getCustomView().findViewById(R.id.tv)).setTextSize(15);
        tablayout.getTabAt(1).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
    }

    private void setStatus(TabLayout.Tab tab) {
        // Restyles every tab rather than just the old and new ones, so the sizes and indicators
        // stay consistent whatever the previous state was.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextSize(18);
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
            } else {
                ((TextView) tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextSize(15);
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }


    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }
}
