package com.bratavio.renhe.model.xiaoxi.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.model.home.adapter.MyPagerAdapter2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Message screen that hosts the message and announcement tabs.
 */
public class XiaoxiActivity extends AppCompatActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    List<Fragment> fragmentList=new ArrayList<>();
    List<String> list_title=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The status bar is set up before setContentView. statusBarDarkFont(false) keeps light
        // status-bar icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_xiaoxi);
        ButterKnife.bind(this);
        // Registered with App here and removed in onDestroy, so these two calls must stay paired.
        App.addActivity(this);
        initView();
    }

    private void initView()
    {
        // fragmentList and list_title pair by index: 0 is the message tab and 1 the announcement
        // tab.
        fragmentList.add(new XiaoxiFragment());
        fragmentList.add(new GonggaoFragment());

        list_title.add("消息");
        list_title.add("公告");

        viewPager.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), this, fragmentList, list_title));
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
       finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    private void getViews() {}

    private void setStatus(TabLayout.Tab tab) {}
}
