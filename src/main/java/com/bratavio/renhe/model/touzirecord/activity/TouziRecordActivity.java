/*
 * Hosts three record lists in a ViewPager linked to a TabLayout, and gives each tab a custom view
 * with a title and an indicator. The selected tab's title is larger and darker and its indicator
 * is visible, and setStatus restyles the tabs on every selection. The starting page comes from the
 * "type" extra. The activity adds itself to App's activity list when created and removes itself
 * when destroyed.
 */
package com.bratavio.renhe.model.touzirecord.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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

import java.util.ArrayList;
import java.util.List;

import org.zackratos.ultimatebar.UltimateBar;

public class TouziRecordActivity extends AppCompatActivity {


    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    List<Fragment> fragmentList=new ArrayList<>();
    List<String> list_title=new ArrayList<>();
    /**
     * A page index held as a string, which is parsed with parseInt in initView; a null or
     * non-numeric value throws there.
     */
    String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UltimateBar(this).setColorBar(ContextCompat.getColor(TouziRecordActivity.this, R.color.white));
        // Lays the content out behind the status bar and asks for dark status-bar icons on the
        // white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_touzi_record);
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy.
        App.addActivity(TouziRecordActivity.this);
        type=getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {

        // The order of the fragments must match the order of list_title, since tab i shows title i
        // over page i.
        fragmentList.add(new GushouRecordFragment());
        fragmentList.add(new ShichangRecordFragment());
        fragmentList.add(new GuquanRecordFragment());

        list_title.add("类固收");
        list_title.add("二级市场");
        list_title.add("股权");

        //设置适配器
        viewpager.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), TouziRecordActivity.this, fragmentList,list_title));
        // With three pages and a limit of 2, every page stays within range of the current one, so
        // none is destroyed and its list reloaded when tabs change.
        viewpager.setOffscreenPageLimit(2);
        //设置TabLayout和ViewPage相关联
        tablayout.setupWithViewPager(viewpager);
        //去获取Tab
        getViews();

        // Added after getViews, so every tab already has the custom view that setStatus reads.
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
        // For "1" this selects tab 1 and setStatus restyles it; for "0" nothing changes, and the
        // styling from getViews stands.
        viewpager.setCurrentItem(Integer.parseInt(type));
    }
    /**
     * Needs the custom views set by getViews, because getCustomView on a plain tab returns null.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextSize(17);
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.black333));
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
            } else {
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextSize(14);
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.black999));
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
            }
        }
    }
    private void getViews() {
        // Runs after setupWithViewPager has made the tabs. Tab 0 is styled as selected to match
        // the pager's first page.
        for (int i = 0; i < tablayout.getTabCount(); i++) {//给Tabs设置布局
            View view = LayoutInflater.from(TouziRecordActivity.this).inflate(R.layout.tablayout_item_record, null);
            ((TextView) (view.findViewById(R.id.tv))).setText(list_title.get(i));
            tablayout.getTabAt(i).setCustomView(view);
            if (i == 0) {
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextSize(17);
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.black333));
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
            } else {
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextSize(14);
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.black999));
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(TouziRecordActivity.this);
    }
}
