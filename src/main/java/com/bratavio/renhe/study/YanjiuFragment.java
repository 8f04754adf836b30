/*
 * Builds a tabbed pager whose tabs come from the study menu. initData asks StudyPresenterImpl for
 * the menu, and setStudyTabData turns each entry into a title and a child fragment. loadData then
 * attaches the pager, links the TabLayout, swaps in custom tab views and restyles them on
 * selection. The title and fragment lists stay in step by index, which the adapter and setStatus
 * rely on. The fragment is registered on EventBus from init until onDestroy, so events can switch
 * to the video or live tab by title.
 */
package com.bratavio.renhe.study;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.base.BaseMvpFragment;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.bean.MenuBean;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.NotNullUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class YanjiuFragment extends BaseMvpFragment<StudyContract.StudyView, StudyContract.StudyPresenter>
        implements StudyContract.StudyView {

    @BindView(R.id.tl_yanjiu)
    TabLayout tlYanjiu;
    @BindView(R.id.vp_yanjiu)
    ViewPager vpYanjiu;
    /**
     * Child pages, one for each entry of mTabTitleList at the same index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTabTitleList = new ArrayList<>();

    @Override
    protected void init() {
        toolbar.setVisibility(View.GONE);
        EventBusUtil.register(this);
    }

    @Subscribe
    public void onEvent(EventBean bean){
        if(TextUtils.equals("event_to_video",bean.getKey())){
            if(!NotNullUtil.notNull(mTabTitleList))return;
            if(mTabTitleList.contains("热门视频"))tlYanjiu.getTabAt(mTabTitleList.indexOf("热门视频")).select();
        }else if(TextUtils.equals("event_to_live",bean.getKey())){
            if(!NotNullUtil.notNull(mTabTitleList))return;
            if(mTabTitleList.contains("直播LIVE"))tlYanjiu.getTabAt(mTabTitleList.indexOf("直播LIVE")).select();
        }
    }

    @Override
    protected void initData() {
        presenter.loadStudyTabData();
    }

    private void loadData() {
        // The adapter reads both lists directly, so they are filled before it is set.
        vpYanjiu.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mTabTitleList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitleList.get(position);
            }
        });
        // The offscreen limit equals the number of fragments, so swiping away destroys no page.
        // For example, 5 tabs keep all 5 alive.
        vpYanjiu.setOffscreenPageLimit(mFragmentList.size());
        // setupWithViewPager creates one tab per adapter page from getPageTitle, so the custom tab
        // views can only be attached after this call.
        tlYanjiu.setupWithViewPager(vpYanjiu);

        getViews();
        // The listener is added after the custom views exist, because setStatus reads each tab's
        // custom view.
        tlYanjiu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
     * Restyles every tab, not just the old and new ones. The chosen tab gets 18sp bold italic text
     * in glod with its R.id.view child visible. The rest get 15sp normal text in nine with that
     * child invisible but still taking space.
     */
    private void setStatus(TabLayout.Tab tab){
        for (int i = 0;i < tlYanjiu.getTabCount();i++){
            if(i == tab.getPosition()){
                ((TextView)(tlYanjiu.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextSize(18);
                ((TextView)(tlYanjiu.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                ((TextView)(tlYanjiu.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.glod));
                tlYanjiu.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.VISIBLE);
            }else{
                ((TextView)(tlYanjiu.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextSize(15);
                ((TextView)(tlYanjiu.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                ((TextView)(tlYanjiu.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.nine));
                tlYanjiu.getTabAt(i).getCustomView().findViewById(R.id.view).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void getViews() {
        for (int i = 0; i < tlYanjiu.getTabCount(); i++) {
            // Tab 0 is styled as selected here because the pager starts on page 0 and the listener
            // is not yet attached to fire for it.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_study, null);
            TextView tv = view.findViewById(R.id.tv);
            View viewLine = view.findViewById(R.id.view);
            // A space is appended to the displayed title only. mTabTitleList keeps the name as
            // given, and onEvent matches on that name.
            tv.setText(mTabTitleList.get(i) + " ");
            tv.setTextSize(i == 0 ? 18 : 15);
            if(i == 0){
                tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            }else{
                tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
            tv.setTextColor(getResources().getColor(i == 0?R.color.glod:R.color.nine));
            viewLine.setVisibility(i == 0?View.VISIBLE:View.INVISIBLE);
            tlYanjiu.getTabAt(i).setCustomView(view);
        }

    }

    @Override
    public void setStudyTabData(List<MenuBean> menus) {
        // With no menus, nothing is added and the pager is never set up.
        if(!NotNullUtil.notNull(menus))return;
        for (int i = 0; i < menus.size(); i++) {
            MenuBean bean = menus.get(i);
            mTabTitleList.add(bean.getName());
            // Indexes 0 to 2 each get a StudyFragment for the menu id. From index 3 on, the two
            // named titles add a LiveVideoFragment, false for video and true for live; any other
            // entry gets a StudyFragment too, so that each title has its page.
            // setTabMode runs per entry, so the last one wins: 3 or fewer menus stay fixed, 4 or
            // more become scrollable.
            if (i <= 2){
                tlYanjiu.setTabMode(TabLayout.MODE_FIXED);
                mFragmentList.add(StudyFragment.newInstance(bean.getId()));}
            else{
                tlYanjiu.setTabMode(TabLayout.MODE_SCROLLABLE);
                if(TextUtils.equals("热门视频",bean.getName())){
                    mFragmentList.add(LiveVideoFragment.newInstance(false));
                }else if(TextUtils.equals("直播LIVE",bean.getName())){
                    mFragmentList.add(LiveVideoFragment.newInstance(true));
                }else{
                    mFragmentList.add(StudyFragment.newInstance(bean.getId()));
                }
            }
        }
        // The pager is built only after every entry is in both lists.
        loadData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(boolean isTokenInvalid,String message) {
        // As in StudyFragment, only the token flag is used, and it clears the stored user info.
        if (isTokenInvalid) App.clearUserInfo();
    }

    @NonNull
    @Override
    public StudyContract.StudyPresenter createPresenter() {
        return new StudyPresenterImpl(getActivity());
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yanjiu;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in init, so events stop arriving once the fragment is
        // destroyed.
        EventBusUtil.unRegister(this);
    }
}
