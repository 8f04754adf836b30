/*
 * Builds the home screen: a banner carousel, a four-slot menu, a call panel and a news feed, all
 * loaded from the server through ApiManager. A refresh sets page to 1 and runs news, then active,
 * then video, then live requests. Each step starts only after the one before succeeds, and the
 * live step splices the three extra groups into mNewsList before the adapter gets the list.
 * Loading more asks for the next page and appends its items through the adapter instead. The
 * RxJava requests are held in disposables and the banner request in bannerCall, and both are
 * dropped in onDestroyView; updateStatus fills the call panel's name and phone.
 */
package com.bratavio.renhe.model.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.bratavio.renhe.R;
import com.bratavio.renhe.active.ActiveActivity;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.MenuBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.message.MessageActivity;
import com.bratavio.renhe.model.home.NoticeActivity;
import com.bratavio.renhe.model.home.adapter.JiaodianzixunAdapter;
import com.bratavio.renhe.model.home.bean.GetAboutmeBean;
import com.bratavio.renhe.model.home.bean.GetBannerBean;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.model.my.observer.Observer;
import com.bratavio.renhe.model.touzi.activity.MorechanpinActivity;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.LogUtil;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.view.SpacesItemDecoration;
import com.bratavio.renhe.welfare.WelfareActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab fragment that also receives Observer updates (updateStatus) carrying the consultant
 * details shown in the call panel.
 */
public class HomeFragment extends ImmersionFragment implements Observer, CancelAdapt {
    @BindView(R.id.img_xiaoxi) ImageView imgXiaoxi;
    Dialog dialog;
    @BindView(R.id.tv_home_notice) TextView tvNotice;
    @BindView(R.id.iv_home_notice) ImageView ivNotice;
    @BindView(R.id.tv_home_active) TextView tvActive;
    @BindView(R.id.iv_home_active) ImageView ivActive;
    @BindView(R.id.tv_home_welfare) TextView tvWelfare;
    @BindView(R.id.iv_home_welfare) ImageView ivWelfare;
    @BindView(R.id.tv_home_about) TextView tvAbout;
    @BindView(R.id.iv_home_about) ImageView ivAbout;
    @BindView(R.id.tv_call_name) TextView tvCallName;
    @BindView(R.id.tv_call_phone) TextView tvCallPhone;
    @BindView(R.id.rv_home_news) RecyclerView rvNews;
    @BindView(R.id.srl_home) SmartRefreshLayout srlHome;
    @BindView(R.id.cl_call) ConstraintLayout clCall;
    @BindView(R.id.banner) Banner banner;
    private AlphaAnimation mShowAlpha;
    private AlphaAnimation mHideAlpha;
    /**
     * True while the call panel is hidden, meaning the next tap on the phone button shows it;
     * showCall sets it to false and hideCall sets it to true.
     */
    private boolean isShowCall;
    /**
     * Name and number shown in the call panel; init and updateStatus replace an empty value with a
     * fixed fallback, and the number is what the dialer receives.
     */
    private String mCallName;
    private String mCallPhone;
    int startpage = 0;

    List<String> pictureurl = new ArrayList<>();

    MainActivity mainActivity;
    JiaodianzixunAdapter jiaodianzixunAdapter;
    @BindView(R.id.nsv_home) NestedScrollView nsvHome;
    @BindView(R.id.rl_toolbar) RelativeLayout rlToolbar;
    private int mScroolHeight;

    /**
     * Page of news to request next; 1 on a refresh, raised by load-more and lowered again when
     * that page fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Feed handed to the adapter: plain news items, plus the wrapper and live items that
     * loadLiveData inserts on a refresh.
     */
    private List<HomeNewsBean> mNewsList = new ArrayList<>();
    /**
     * Latest results of the active, video and live requests; each onNext clears its list before
     * filling it, so they hold only the most recent response.
     */
    private List<HomeNewsBean> mActiveList = new ArrayList<>();
    private List<HomeNewsBean> mVideoList = new ArrayList<>();
    private List<HomeNewsBean> mLiveList = new ArrayList<>();
    View view;
    Unbinder unbinder;
    /**
     * Banner entries from the last successful banner response; their order matches pictureurl, so
     * a clicked page position indexes straight into this list.
     */
    private List<GetBannerBean.ResultBodyBean> mBannerList;
    /** The view's requests in flight, dropped with the view. */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Held so onDestroyView can cancel it; each initBanner call replaces it, so only the latest
     * banner request is held.
     */
    private Call<GetBannerBean> bannerCall;

    /**
     * Inflates and binds the layout, then runs the setup steps in order. Binding comes first
     * because init and initView touch the bound views, and initView creates the adapter before
     * loadNewsData issues a request whose callbacks use it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        init();
        initView();
        initBanner();
        initMenu();
        // A view made anew starts again from page 1.
        page = 1;
        loadNewsData(true);

        return view;
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        if (TextUtils.equals("is_read_msg", eventBean.getKey())) {
            boolean isRead = (boolean) eventBean.getValue();
            imgXiaoxi.setImageResource(isRead ? R.drawable.icon_my_msg : R.drawable.icon_my_msg_unread);
        }
    }

    /**
     * Registers for EventBus events and fills the call panel with stored or fallback values. It
     * then starts the panel hidden and wires pull-to-refresh and load-more.
     */
    private void init() {
        EventBusUtil.register(HomeFragment.this);

        if (!NotNullUtil.notNull(mCallName)) {
            mCallName = "客服";
        }
        tvCallName.setText(mCallName);
        if (!NotNullUtil.notNull(mCallPhone)) {
            mCallPhone = "400-1366-800";
        }
        tvCallPhone.setText(mCallPhone);

        // Runs the hide animation and disables the phone text, so the panel starts invisible and a
        // tap on the number does nothing until the panel is shown.
        hideCall();

        nsvHome.setNestedScrollingEnabled(true);
        srlHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request. A failed page takes it back, so the
                // next pull asks for that page again.
                page++;
                loadNewsData(false);
                // Closes the footer as soon as the request is sent, so it does not wait for the
                // response or show whether the page failed.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads banner and menu too, and loadNewsData(true) replaces the feed
                // instead of appending to it.
                page = 1;
                initBanner();
                initMenu();
                loadNewsData(true);
                // Closes the header after a 1000 ms delay, whether or not the requests have
                // finished.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Fetches the menu with parent id 0 and fills the four fixed slots from its first four entries
     * in order: notice, active, welfare, about. With fewer than four entries nothing changes and
     * the layout defaults stay; entries past the fourth are ignored.
     */
    private void initMenu() {
        DisposableObserver<ResponseListBean<MenuBean>> menuObserver = new DisposableObserver<ResponseListBean<MenuBean>>() {
            @Override
            public void onNext(ResponseListBean<MenuBean> menuBean) {
                if (menuBean.getStatus() == 1) {
                    final List<MenuBean> menuList = menuBean.getResultBody();
                    if (NotNullUtil.notNull(menuList)) {
                        // All four get calls below depend on this check; a list of three or fewer
                        // would throw at the first missing index.
                        if (menuList.size() >= 4) {
                            String notice = menuList.get(0).getKvImg();
                            String noticeName = menuList.get(0).getName();
                            if (NotNullUtil.notNull(notice)) {
                                // Disk caching is off, so every menu load fetches the icon again
                                // from the network.
                                Glide.with(getActivity())
                                        .load(notice)
                                        .apply(new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                                        .into(ivNotice);
                            }
                            if (NotNullUtil.notNull(noticeName)) {
                                tvNotice.setText(noticeName);
                            }

                            String active = menuList.get(1).getKvImg();
                            String activeName = menuList.get(1).getName();
                            if (NotNullUtil.notNull(active)) {
                                Glide.with(getActivity())
                                        .load(active)
                                        .apply(new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                                        .into(ivActive);
                            }
                            if (NotNullUtil.notNull(activeName)) {
                                tvActive.setText(activeName);
                            }

                            String welfare = menuList.get(2).getKvImg();
                            String welfareName = menuList.get(2).getName();
                            if (NotNullUtil.notNull(welfare)) {
                                Glide.with(getActivity())
                                        .load(welfare)
                                        .apply(new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                                        .into(ivWelfare);
                            }
                            if (NotNullUtil.notNull(welfareName)) {
                                tvWelfare.setText(welfareName);
                            }

                            String about = menuList.get(3).getKvImg();
                            String aboutName = menuList.get(3).getName();
                            if (NotNullUtil.notNull(about)) {
                                Glide.with(getActivity())
                                        .load(about)
                                        .apply(new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                                        .into(ivAbout);
                            }
                            if (NotNullUtil.notNull(aboutName)) {
                                tvAbout.setText(aboutName);
                            }

                        }
                    }
                }
                // A code of 1004 clears the stored user info whatever the status was; every
                // request in this file makes the same check.
                if (menuBean.getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        RequestBean request = new RequestBean();
        request.setParentId(0);
        // subscribeOn(io) runs the request on a background thread and observeOn(mainThread)
        // delivers onNext on the UI thread, so the callback can touch views.
        ApiManager.getInstence().getWealthApi().loadMenu(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(menuObserver);
        // The observer is itself a Disposable; adding it lets onDestroyView's clear() stop its
        // callbacks once the view is gone.
        disposables.add(menuObserver);
    }

    /**
     * Requests one page of module "2" news using the current page and pageSize. When isRefresh is
     * true it replaces mNewsList and starts the chain that ends in loadLiveData. Otherwise the new
     * items go both into mNewsList and to the adapter through loadmore.
     */
    private void loadNewsData(final boolean isRefresh) {
        RequestBean request = new RequestBean();
        request.setModuleId("2");
        request.setPageNum(page);
        request.setPageSize(pageSize);

        DisposableObserver<ResponseListBean<HomeNewsBean>> newsObserver = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> newsBean) {
                if (newsBean.getStatus() == 1) {
                    // mNewsList is emptied only on a refresh, so load-more items stack after the
                    // ones already there.
                    if (isRefresh) {
                        mNewsList.clear();
                    }
                    mNewsList.addAll(newsBean.getResultBody());

                    if (isRefresh) {
                        // An empty first page ends the chain here, and the adapter does not get
                        // new data for this refresh.
                        if (NotNullUtil.notNull(mNewsList)) {
                            loadActiveData();
                        }
                    } else {
                        jiaodianzixunAdapter.loadmore(newsBean.getResultBody());
                    }
                } else if (!isRefresh) {
                    page--;
                }
                if (newsBean.getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.getMessage());
                if (!isRefresh) {
                    page--;
                }
            }

            @Override
            public void onComplete() {

            }
        };
        ApiManager.getInstence().getWealthApi().loadHomeNews(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(newsObserver);
        disposables.add(newsObserver);
    }

    /**
     * Asks for the first five active items (kind 0, type 0) with the current token. On status 1
     * the chain moves on to loadVideoData.
     */
    private void loadActiveData() {
        RequestBean request = new RequestBean();
        request.setKind(0);
        request.setPageNum(1);
        request.setPageSize(5);
        request.setType(0);
        DisposableObserver<ResponseListBean<HomeNewsBean>> activeObserver = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> activeListBean) {
                // The list is replaced before the status check, so even a failed response
                // overwrites the previous active items.
                mActiveList.clear();
                mActiveList.addAll(activeListBean.getResultBody());

                if (activeListBean.getStatus() == 1) {
                    loadVideoData();
                }
                if (activeListBean.getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        ApiManager.getInstence().getWealthApi().loadActiveOrLive(MainActivity.token, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(activeObserver);
        disposables.add(activeObserver);
    }

    /**
     * Asks for the first five videos. On status 1 it calls loadLiveData, the last step of the
     * refresh chain.
     */
    private void loadVideoData() {
        RequestBean request = new RequestBean();
        request.setPageNum(1);
        request.setPageSize(5);

        DisposableObserver<ResponseListBean<HomeNewsBean>> videoObserver = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> videoListBean) {
                mVideoList.clear();
                mVideoList.addAll(videoListBean.getResultBody());
                if (videoListBean.getStatus() == 1) {
                    loadLiveData();
                }
                if (videoListBean.getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        ApiManager.getInstence().getWealthApi().loadVideo(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(videoObserver);
        disposables.add(videoObserver);
    }

    /**
     * Asks for one live item (kind 1, page size 1), then splices the side groups into mNewsList
     * and hands the result to the adapter. Active and video go in as wrapper beans (item type 1,
     * type name 1 or 2) holding their lists; the live item is the first bean itself, retagged as
     * item type 2.
     */
    private void loadLiveData() {
        RequestBean request = new RequestBean();
        request.setKind(1);
        request.setPageNum(1);
        request.setPageSize(1);
        DisposableObserver<ResponseListBean<HomeNewsBean>> liveObserver = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> liveListBean) {
                mLiveList.clear();
                mLiveList.addAll(liveListBean.getResultBody());

                // With at least four news items the groups go after every third row, for example
                // 20 news items become news 0–2, active, news 3–5, video, news 6–8, live, then the
                // rest (23 rows). With fewer than four items, each non-empty group is appended at
                // the end instead.
                if (mNewsList.size() >= 4) {
                    if (NotNullUtil.notNull(mActiveList)) {
                        HomeNewsBean btype = new HomeNewsBean();
                        btype.setNewsList(mActiveList);
                        btype.setItemType(1);
                        btype.setItemTypeName(1);
                        mNewsList.add(3, btype);
                        // Active is already at index 3 here, so a size of 8 means at least seven
                        // news rows. That leaves three rows between active and video at index 7.
                        if (mNewsList.size() >= 8) {
                            if (NotNullUtil.notNull(mVideoList)) {
                                HomeNewsBean vtype = new HomeNewsBean();
                                vtype.setNewsList(mVideoList);
                                vtype.setItemType(1);
                                vtype.setItemTypeName(2);
                                mNewsList.add(7, vtype);

                                // With video at 7, a size of 12 leaves room for three more news
                                // rows before live at 11; a shorter feed gets live at the end.
                                if (mNewsList.size() >= 12) {
                                    if (NotNullUtil.notNull(mLiveList)) {
                                        HomeNewsBean ltype = mLiveList.get(0);
                                        ltype.setItemType(2);
                                        mNewsList.add(11, ltype);
                                    }
                                } else {
                                    if (NotNullUtil.notNull(mLiveList)) {
                                        HomeNewsBean ltype = mLiveList.get(0);
                                        ltype.setItemType(2);
                                        mNewsList.add(ltype);
                                    }
                                }

                            } else {
                                // No videos: live takes the slot video would have had, at index 7.
                                if (NotNullUtil.notNull(mLiveList)) {
                                    HomeNewsBean ltype = mLiveList.get(0);
                                    ltype.setItemType(2);
                                    mNewsList.add(7, ltype);
                                }
                            }
                        } else {
                            // Fewer than eight rows after active goes in: video and live are
                            // appended at the end, so a 5-item feed becomes news 0–2, active, news
                            // 3–4, video, live.
                            if (NotNullUtil.notNull(mVideoList)) {
                                HomeNewsBean vtype = new HomeNewsBean();
                                vtype.setNewsList(mVideoList);
                                vtype.setItemType(1);
                                vtype.setItemTypeName(2);
                                mNewsList.add(vtype);
                            }
                            if (NotNullUtil.notNull(mLiveList)) {
                                HomeNewsBean ltype = mLiveList.get(0);
                                ltype.setItemType(2);
                                mNewsList.add(ltype);
                            }
                        }
                    } else {
                        // No active items: video takes index 3. Live goes to index 7 when the feed
                        // has at least seven rows, otherwise at the end.
                        if (NotNullUtil.notNull(mVideoList)) {
                            HomeNewsBean vtype = new HomeNewsBean();
                            vtype.setNewsList(mVideoList);
                            vtype.setItemType(1);
                            vtype.setItemTypeName(2);
                            mNewsList.add(3, vtype);
                            if (mNewsList.size() >= 7) {
                                if (NotNullUtil.notNull(mLiveList)) {
                                    HomeNewsBean ltype = mLiveList.get(0);
                                    ltype.setItemType(2);
                                    mNewsList.add(7, ltype);
                                }
                            } else {
                                if (NotNullUtil.notNull(mLiveList)) {
                                    HomeNewsBean ltype = mLiveList.get(0);
                                    ltype.setItemType(2);
                                    mNewsList.add(ltype);
                                }
                            }
                        } else {
                            // Neither active nor video: live alone goes to index 3.
                            if (NotNullUtil.notNull(mLiveList)) {
                                HomeNewsBean ltype = mLiveList.get(0);
                                ltype.setItemType(2);
                                mNewsList.add(3, ltype);
                            }
                        }
                    }
                } else {
                    if (NotNullUtil.notNull(mActiveList)) {
                        HomeNewsBean btype = new HomeNewsBean();
                        btype.setNewsList(mActiveList);
                        btype.setItemType(1);
                        btype.setItemTypeName(1);
                        mNewsList.add(btype);
                    }
                    if (NotNullUtil.notNull(mVideoList)) {
                        HomeNewsBean vtype = new HomeNewsBean();
                        vtype.setNewsList(mVideoList);
                        vtype.setItemType(1);
                        vtype.setItemTypeName(2);
                        mNewsList.add(vtype);
                    }
                    if (NotNullUtil.notNull(mLiveList)) {
                        HomeNewsBean ltype = mLiveList.get(0);
                        ltype.setItemType(2);
                        mNewsList.add(ltype);
                    }
                }

                // The adapter gets the refreshed feed only here, at the end of a chain that
                // completed all four steps.
                jiaodianzixunAdapter.setdata(mNewsList);

                if (liveListBean.getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        ApiManager.getInstence().getWealthApi().loadActiveOrLive(MainActivity.token, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(liveObserver);
        disposables.add(liveObserver);
    }

    /**
     * 加载首页轮播图
     */
    private void initBanner() {
        bannerCall = ApiManager.getInstence().getWealthApi().getbanner();
        bannerCall.enqueue(new Callback<GetBannerBean>() {
            @Override
            public void onResponse(Call<GetBannerBean> call, Response<GetBannerBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus() == 1) {
                    mBannerList = response.body().getResultBody();
                    if (!NotNullUtil.notNull(mBannerList)) {
                        return;
                    }
                    // Cleared first so a refresh does not add the new addresses after the old
                    // ones.
                    pictureurl.clear();
                    for (int i = 0; i < response.body().getResultBody().size(); i++) {
                        pictureurl.add(mBannerList.get(i).getBannerAddress());
                    }
                    banner.setIndicatorGravity(6);
                    banner.setImageLoader(new MyLoader());
                    banner.setBannerAnimation(Transformer.Default);
                    // Each slide stays for 3000 ms before the carousel moves on automatically.
                    banner.setDelayTime(3000);
                    banner.isAutoPlay(true);
                    banner.setOffscreenPageLimit(5);
                    banner.setImages(pictureurl);
                    banner.start();
                }
                if (response.body().getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetBannerBean> call, Throwable t) {
            }
        });
    }

    /**
     * Sets up the feed list and its adapter and wires item and banner clicks to open
     * WebviewActivity with a title, a URL and the share button flag. It also stores the host as
     * MainActivity, so this fragment must sit in a MainActivity or the cast throws.
     */
    private void initView() {
        mainActivity = (MainActivity) getActivity();

        jiaodianzixunAdapter = new JiaodianzixunAdapter(getActivity());
        // The RecyclerView itself never scrolls vertically.
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvNews.setAdapter(jiaodianzixunAdapter);
        rvNews.addItemDecoration(new SpacesItemDecoration(10));
        jiaodianzixunAdapter.setonitemclicklistener(new JiaodianzixunAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<HomeNewsBean> list, int position) {
                // The position indexes the list the adapter passes in; the detail URL is
                // Const.ZIXUNDETAIL followed by the item's id.
                HomeNewsBean bean = list.get(position);
                Map<String, Object> webMap = new ArrayMap<>();
                webMap.put("web_title", bean.getTitle());
                webMap.put("web_url", Const.ZIXUNDETAIL + bean.getId());
                webMap.put("is_show_right_share", true);
                ActivityUtil.startActivity2Object(getActivity(), WebviewActivity.class, webMap);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Uses the same index as pictureurl, so this entry is the one whose image was
                // clicked; entries without a link URL do nothing.
                GetBannerBean.ResultBodyBean bean = mBannerList.get(position);
                if (!NotNullUtil.notNull(bean.getBannerUrl())) {
                    return;
                }
                Map<String, Object> webMap = new ArrayMap<>();
                webMap.put("web_title", bean.getTitle());
                webMap.put("web_url", bean.getBannerUrl());
                webMap.put("is_show_right_share", true);
                ActivityUtil.startActivity2Object(getActivity(), WebviewActivity.class, webMap);
            }
        });
    }

    /**
     * Loads banner images with Glide, adding a fixed referer header to each request and
     * centre-cropping the image. A call made off the main thread loads nothing.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUrl glideUrl = new GlideUrl(String.valueOf(path), new LazyHeaders.Builder().addHeader("referer", "https://servicewechat.com/").build());
            if (Util.isOnMainThread()) {
                Glide.with(getActivity()).load(glideUrl).apply(new RequestOptions().centerCrop()).into(imageView);
            }
        }

        @Override
        public ImageView createImageView(Context context) {
            return super.createImageView(context);
        }
    }

    @Override
    public void initImmersionBar() {
        // Sets dark status bar text for this screen.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. The field references become unusable after this, so the
        // requests that would write to them are dropped first.
        disposables.clear();
        bannerCall.cancel();
        unbinder.unbind();
    }

    /**
     * Callback that takes a single phone string.
     */
    public interface call {
        void call(String phone);
    }

    @Override
    public void updateStatus(final Object object) {
        GetAboutmeBean bean = (GetAboutmeBean) object;
        GetAboutmeBean.ResultBodyBean resultBody = bean.getResultBody();
        if (NotNullUtil.notNull(resultBody)) {
            mCallName = resultBody.getConsultantName();
            mCallPhone = resultBody.getConsultantPhone();
            if (!NotNullUtil.notNull(mCallName)) {
                mCallName = "客服热线";
            }
            tvCallName.setText(mCallName);
            if (!NotNullUtil.notNull(mCallPhone)) {
                mCallPhone = "400-1366-800";
            }
            tvCallPhone.setText(mCallPhone);
        }
    }

    @OnClick({R.id.fab_phone, R.id.img_xiaoxi, R.id.tv_call_phone, R.id.ll_home_notice, R.id.ll_home_active, R.id.ll_home_welfare, R.id.ll_home_about})
    public void onViewClicked(View view) {
        // The tapped view's id selects the action; all ids are listed in the @OnClick above.
        switch (view.getId()) {
            case R.id.fab_phone:
                // isShowCall true means the panel is hidden, so this tap shows it; a second tap
                // hides it again.
                if (isShowCall) {
                    showCall();
                } else {
                    hideCall();
                }
                break;
            case R.id.img_xiaoxi:
                // Without a token the user is sent to LoginActivity and the host activity is
                // finished; with one, the message screen opens.
                if (TextUtils.isEmpty(MainActivity.token)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_call_phone:
                hideCall();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mCallPhone));
                startActivity(intent);
                break;
            case R.id.ll_home_notice:
                ActivityUtil.startActivity(getActivity(), NoticeActivity.class);
                break;
            case R.id.ll_home_active:
                ActivityUtil.startActivity(getActivity(), ActiveActivity.class);
                break;
            case R.id.ll_home_welfare:
                ActivityUtil.startActivity(getActivity(), WelfareActivity.class);
                break;
            case R.id.ll_home_about:
                // Opens the about page in WebviewActivity with a fixed title and Const.ABOUT as
                // its URL.
                Map<String, String> webMap = new ArrayMap<>();
                webMap.put("web_title", "关于我们");
                webMap.put("web_url", Const.ABOUT);
                ActivityUtil.startActivity(getActivity(), WebviewActivity.class, webMap);
                break;
        }
    }

    /**
     * Fades the call panel in over 500 ms and enables the number so a tap dials it. The animation
     * is built once and reused on later calls.
     */
    private void showCall() {
        isShowCall = false;
        if (mShowAlpha == null) {
            mShowAlpha = new AlphaAnimation(0.0f, 1.0f);
        }
        mShowAlpha.setDuration(500);//设置动画持续时间
        // Keeps the final alpha after the animation ends; without it the panel would jump back to
        // its layout alpha.
        mShowAlpha.setFillAfter(true);
        clCall.startAnimation(mShowAlpha);
        tvCallPhone.setEnabled(true);
    }

    /**
     * Fades the panel out over 500 ms and disables the number. fill-after keeps it transparent
     * afterwards, though it is still laid out.
     */
    private void hideCall() {
        isShowCall = true;
        if (mHideAlpha == null) {
            mHideAlpha = new AlphaAnimation(1.0f, 0.0f);
        }
        mHideAlpha.setDuration(500);//设置动画持续时间
        mHideAlpha.setFillAfter(true);
        clCall.startAnimation(mHideAlpha);
        tvCallPhone.setEnabled(false);
    }

    /**
     * Opens MorechanpinActivity with the given string as the "type" extra.
     */
    private void jumpMethod(String type) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MorechanpinActivity.class);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration made in init.
        EventBusUtil.unRegister(HomeFragment.this);
    }
}
