/*
 * Supplies a pager's pages and tab titles from two parallel lists kept as given by the caller,
 * pairing the fragment and title at each index.
 */
package com.bratavio.renhe.model.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter2 extends FragmentPagerAdapter {
    List<Fragment> fragmentList = new ArrayList<>();
    Context context;
    List<String> list_title = new ArrayList<>();

    public MyPagerAdapter2(FragmentManager fm, Context mcontext, List<Fragment> fragmentList, List<String> list_title) {
        super(fm);
        this.context = mcontext;
        this.fragmentList = fragmentList;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so fragmentList needs at least that many entries,
        // or getItem throws for the extra positions.
        return list_title.size();
    }

    //重写这个方法，将设置每个Tab的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return list_title.get(position);
    }
}
