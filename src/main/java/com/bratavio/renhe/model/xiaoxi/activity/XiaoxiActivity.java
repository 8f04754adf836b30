/*
 * Hosts two fragments, XiaoxiFragment then GonggaoFragment, in a ViewPager linked to a TabLayout
 * with custom tab views. initView fills the parallel fragmentList and list_title lists and sets
 * the pager adapter. It then links the tabs, gives each tab an inflated view and styles the first
 * tab as selected. Each later select or reselect restyles all tabs through setStatus. The back
 * button finishes the activity, which registers itself with App on create and removes itself on
 * destroy.
 */
package com.bratavio.renhe.model.xiaoxi.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class XiaoxiActivity extends AppCompatActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Index i of fragmentList and list_title describe the same page, so the two lists must grow
     * together.
     */
    List<Fragment> fragmentList=new ArrayList<>();
    List<String> list_title=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sets up the status bar with light text before the content view is set.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_xiaoxi);
        // Binding needs the views from setContentView, so it comes after it.
        ButterKnife.bind(this);
        App.addActivity(this);
        initView();
    }

    private void initView()
    {
        fragmentList.add(new XiaoxiFragment());
        fragmentList.add(new GonggaoFragment());

        list_title.add("消息");
        list_title.add("公告");

        viewPager.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), this, fragmentList, list_title));
        // Tabs exist only after this call, so getViews, which reads the tab count and sets custom
        // views, must follow it.
        tabLayout.setupWithViewPager(viewPager);
        getViews();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    @OnClick(R.id.toback)
    public void onViewClicked() {
       finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    private void getViews() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tablayout_item_zixun, null);
            ((TextView) view.findViewById(R.id.tv)).setText(list_title.get(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }
        // The tab listener is added only after this, so the starting selection is styled here.
        setStatus(tabLayout.getTabAt(0));
    }

    /**
     * Restyles every tab. The one at tab's position gets black333, size 18 and a visible
     * indicator. The others get black999, size 15 and an INVISIBLE indicator, which keeps its
     * space.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = tabLayout.getTabAt(i).getCustomView();
            boolean selected = i == tab.getPosition();
            ((TextView) view.findViewById(R.id.tv)).setTextColor(getResources().getColor(selected ? R.color.black333 : R.color.black999));
            ((TextView) view.findViewById(R.id.tv)).setTextSize(selected ? 18 : 15);
            view.findViewById(R.id.view).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
