/*
 * Builds a tabbed page of five child fragments in a ViewPager linked to a TabLayout. Each tab gets
 * a custom view whose text grows and whose indicator shows when the tab is selected. onCreateView
 * binds the views and calls initView. initView fills the fragment and title lists, attaches the
 * pager adapter, links the tabs and then styles them. MainActivity can switch the page by name
 * through call.
 */
package com.bratavio.renhe.model.faxian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bratavio.renhe.R;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.home.adapter.MyPagerAdapter2;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * As a MainActivity.call, this fragment lets the activity choose a page by name.
 */
public class YanJiuFragment extends ImmersionFragment implements MainActivity.call {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    Unbinder unbinder;
    View view;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_title = new ArrayList<>();

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity()).statusBarDarkFont(true)
                .navigationBarColor(R.color.white, 1f)
                .init();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.faxian_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // fragmentList and list_title match by index; the first three tabs are separate
        // HuodongFragment instances, each requesting the same kind 0 list. A view made again
        // starts from empty lists.
        fragmentList.clear();
        list_title.clear();
        fragmentList.add(new HuodongFragment());
        fragmentList.add(new HuodongFragment());
        fragmentList.add(new HuodongFragment());
        fragmentList.add(new ShipinFragment());
        fragmentList.add(new ZhiboFragment());
        list_title.add("双周刊");
        list_title.add("大咖视角");
        list_title.add("行业报告");
        list_title.add("视频");
        list_title.add("直播");
        //为viewPager填充数据
        viewpager.setAdapter(new MyPagerAdapter2(getChildFragmentManager(), getActivity(), fragmentList, list_title));
        // The limit equals the five pages, so every child fragment stays alive and loads its first
        // page once instead of being rebuilt when the user swipes away.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        // setupWithViewPager creates one tab per page from the adapter, so getViews must run after
        // it to find tabs 0 to 4.
        tablayout.setupWithViewPager(viewpager);
        // Replaces each tab's content with a custom view and sets the starting look. getViews
        // reaches tab 4 directly, so it depends on exactly five tabs.
        getViews();
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // enlarge the selected tab's text and show its indicator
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
     * Walks every tab, giving the chosen one 18sp text and a VISIBLE indicator and the rest 15sp
     * and INVISIBLE. INVISIBLE keeps the indicator's space, so tab heights stay the same. It needs
     * the custom views set by getViews.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextSize(18);
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
            } else {
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextSize(15);
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
            }
        }
    }
    private void getViews() {
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            // Each tab gets its own inflated tablayout_item_faxian view, titled from list_title at
            // the same index.
            View viewLayout = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_item_faxian, null);
            ((TextView) viewLayout.findViewById(R.id.tv)).setText(list_title.get(i));
            tablayout.getTabAt(i).setCustomView(viewLayout);
        }
        ((TextView) (tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv))).setTextSize(18);
        tablayout.getTabAt(0).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
        ((TextView) (tablayout.getTabAt(1).getCustomView().findViewById(R.id.tv))).setTextSize(15);
        tablayout.getTabAt(1).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
        ((TextView) (tablayout.getTabAt(2).getCustomView().findViewById(R.id.tv))).setTextSize(15);
        tablayout.getTabAt(2).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
        ((TextView) (tablayout.getTabAt(3).getCustomView().findViewById(R.id.tv))).setTextSize(15);
        tablayout.getTabAt(3).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
        ((TextView) (tablayout.getTabAt(4).getCustomView().findViewById(R.id.tv))).setTextSize(15);
        tablayout.getTabAt(4).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);

    }

    @Override
    public void onDestroyView() {
        // Unbinding after super releases the bound views. viewpager is then no longer usable by
        // call.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void call(String name) {
        // "shipin" selects the video page 3 and "huodong" page 1; any other name leaves the current page.
        if ("shipin".equals(name)) {
            viewpager.setCurrentItem(3);
        } else if ("huodong".equals(name)) {
            viewpager.setCurrentItem(1);
        }

    }
}
