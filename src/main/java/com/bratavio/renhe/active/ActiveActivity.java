/*
 * Shows three tabs over a ViewPager. Two pages are ActiveFragment lists, the review list and the
 * booking list, and the third is a WebFragment for the friend-recommendation page. init fills the
 * parallel fragment and title lists. initEvent then builds the pager adapter from them, attaches
 * the TabLayout, and swaps every tab for a custom view. On selection or reselection, setStatus
 * restyles all tabs. The selected tab is shown at 18sp, bold italic, gold, with its underline
 * visible, and the others at 15sp, normal, with the underline hidden.
 */
package com.bratavio.renhe.active;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
public class ActiveActivity extends BaseActivity {

    @BindView(R.id.tl_active)
    TabLayout tlActive;
    @BindView(R.id.vp_active)
    ViewPager vpActive;

    /**
     * Kept index-parallel with mTabTitleList: fragment i is shown under title i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTabTitleList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_active;
    }

    @Override
    protected void init() {
        setTitle("精彩活动");

        mFragmentList.add(ActiveFragment.newInstance(true));
        mFragmentList.add(ActiveFragment.newInstance(false));
        // The third tab is a web page, not a list.
        mFragmentList.add(WebFragment.newInstance(Const.FRIEND_RECOMMEND));

        mTabTitleList.add("精彩回顾");
        mTabTitleList.add("活动预约");
        mTabTitleList.add("亲友推荐");
    }

    @Override
    protected void initEvent() {
        vpActive.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from the title list, so any title without a fragment at the
                // same index would make getItem throw.
                return mTabTitleList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitleList.get(position);
            }
        });
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // rebuild the lists and reload them.
        vpActive.setOffscreenPageLimit(mFragmentList.size());
        // Creates one tab per page title. This must come before getViews, which decorates these
        // tabs.
        tlActive.setupWithViewPager(vpActive);
        // Replaces each tab with a custom view. setStatus calls getCustomView() on every tab, so
        // this must run before any tab event fires.
        getViews();
        tlActive.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting restyles too, which reapplies the selected look.
                setStatus(tab);

            }
        });
    }

    /**
     * Walks every tab, not just the two that changed, so each tab ends up in exactly one of the
     * two styles. INVISIBLE, rather than GONE, keeps the underline's space, so tab heights do not
     * jump.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tlActive.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) tlActive.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextSize(18);
                ((TextView) tlActive.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                ((TextView) tlActive.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextColor(getResources().getColor(R.color.glod));
                tlActive.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);

            } else {
                ((TextView) tlActive.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextSize(15);
                ((TextView) tlActive.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                ((TextView) tlActive.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextColor(getResources().getColor(R.color.nine));
                tlActive.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * The listener is added only after this runs, so the first selection fires no event. Tab 0
     * therefore gets the selected style here, matching the pager's starting page 0.
     */
    private void getViews() {
        for (int i = 0; i < tlActive.getTabCount(); i++) {
            // Inflated with no parent; the tab supplies the layout once setCustomView attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_study, null);
            TextView title = view.findViewById(R.id.tv);
            View viewLine = view.findViewById(R.id.view);
            title.setText(mTabTitleList.get(i) + " ");
            title.setTextSize(i == 0 ? 18 : 15);
            title.setTextColor(i == 0 ? getResources().getColor(R.color.glod) : getResources().getColor(R.color.nine));
            if (i == 0) {
                title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            } else {
                title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

            }
            viewLine.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            tlActive.getTabAt(i).setCustomView(view);
        }
    }
}
