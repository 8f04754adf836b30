/*
 * Holds a tab bar over a pager of four news lists, titled company, activities, industry and
 * charity in that order, and styles the tabs itself. onCreate sets the status bar, binds the views
 * and calls initView. initView builds the fragment and title lists in matching order, gives them
 * to the pager, links the tabs to it, then puts a custom view on each tab. From then on, the
 * selected tab gets size 18 text in black333 with a visible marker, and every other tab gets size
 * 15 text in black999 with the marker hidden.
 */
package com.bratavio.renhe.model.home.activity;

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

public class JiaodianzixunActivity extends AppCompatActivity {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Fragments and titles are matched by index. getViews reads one title per tab, so every page
     * needs a title.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_title = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UltimateBar(this)
                //状态栏的颜色
                .setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体颜色为黑色;

        setContentView(R.layout.activity_jiaodianzixun);
        ButterKnife.bind(this);
        App.addActivity(this);
        initView();
    }

    private void initView() {
        // With a limit of 3 and 4 pages, every page is at most 3 away from the current one, so all
        // four fragments are made at once and kept.
        viewPager.setOffscreenPageLimit(3);
        fragmentList.add(new GongsiFragment());
        fragmentList.add(new HuodongFragment());
        fragmentList.add(new HangyeFragment());
        fragmentList.add(new GongyiFragment());
        list_title.add("公司");
        list_title.add("活动");
        list_title.add("行业");
        list_title.add("公益");


        viewPager.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), this, fragmentList, list_title));
        // Creates the tabs from the pager. getViews must come after this, because it puts custom
        // views on the tabs this call makes.
        tabLayout.setupWithViewPager(viewPager);
        getViews();
        // Unselect needs no handling, because setStatus restyles every tab.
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

    /**
     * Walks every tab, so each tab must already have the custom view from getViews. The tab at the
     * given position gets size 18 (TextView's default unit is sp), black333 and a visible marker;
     * the rest get size 15, black999 and an invisible marker.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv))
                        .setTextColor(getResources().getColor(R.color.black333));
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv))
                        .setTextSize(18);
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
            } else {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv))
                        .setTextColor(getResources().getColor(R.color.black999));
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv))
                        .setTextSize(15);
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * Gives every tab a custom view from tablayout_item_zixun showing its title. It then styles
     * tab 0 as selected and the others as not, to match the pager's first page at start.
     */
    private void getViews() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tablayout_item_zixun, null);
            ((TextView) view.findViewById(R.id.tv)).setText(list_title.get(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv)).setTextSize(18);
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv))
                .setTextColor(getResources().getColor(R.color.black333));

        tabLayout.getTabAt(0).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
        for (int i = 1; i < list_title.size(); i++) {
            tabLayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
            ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextSize(15);
            ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv))
                    .setTextColor(getResources().getColor(R.color.black999));


        }
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }

    //在onDestroy方法中实现资源的回收和注销
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added through App.addActivity.
        App.removeActivity(this);
    }
}
