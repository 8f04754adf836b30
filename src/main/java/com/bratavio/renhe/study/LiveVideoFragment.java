/*
 * Shows either the live list or the video list in a pull-to-refresh RecyclerView, and the isLive
 * argument given to newInstance fixes which one for the whole life of the fragment. init reads
 * that flag, initData asks the presenter for a fresh first page, and the refresh and load-more
 * listener asks for a reload or for the next page of the same kind. Results arrive through
 * setVideoData or setLiveData. These reset or extend the matching list, and a tapped row opens a
 * WebviewActivity with a title and URL built for its kind.
 */
package com.bratavio.renhe.study;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.base.BaseMvpFragment;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.utils.ActivityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveVideoFragment extends BaseMvpFragment<LiveVideoContract.LiveVideoView, LiveVideoContract.LiveVideoPresenter>
        implements LiveVideoContract.LiveVideoView {

    @BindView(R.id.rv_list) RecyclerView rvList;
    @BindView(R.id.srl_list) SmartRefreshLayout srlList;

    private boolean mIsLive;

    private List<HomeNewsBean> mVideoList = new ArrayList<>(), mLiveList = new ArrayList<>();

    /**
     * The flag goes into the arguments Bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static LiveVideoFragment newInstance(boolean isLive) {
        Bundle args = new Bundle();
        args.putBoolean("isLive", isLive);
        LiveVideoFragment fragment = new LiveVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // The toolbar belongs to BaseMvpFragment; it is hidden because this fragment sits inside
        // another screen's layout.
        toolbar.setVisibility(View.GONE);
        // getArguments() is non-null only when the fragment was built through newInstance.
        mIsLive = getArguments().getBoolean("isLive");
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        if (mIsLive) {
            presenter.loadLiveData(true);
        } else {
            presenter.loadVideoData(true);
        }
    }

    @Override
    protected void initEvent() {
        srlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mIsLive) {
                    presenter.loadLiveData(false);
                } else {
                    presenter.loadVideoData(false);
                }
                // The footer closes right after the request starts and does not wait for the
                // response.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mIsLive) {
                    presenter.loadLiveData(true);
                } else {
                    presenter.loadVideoData(true);
                }
                // The header closes after 1000 ms whether or not the response has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public LiveVideoContract.LiveVideoPresenter createPresenter() {
        return new LiveVideoPresenterImpl(getActivity());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(boolean isInvalid, String msg) {
        // An error flagged as invalid clears the stored user info. msg is not shown.
        if (isInvalid) {
            App.clearUserInfo();
        }
    }

    /**
     * One adapter serves both setters; whichever setter runs first creates it and decides which
     * list backs it.
     */
    private LiveVideoAdapter mLiveVideoAdapter;

    @Override
    public void setVideoData(boolean isRefresh, List<HomeNewsBean> list) {
        // A refresh empties the list before adding, so 10 items followed by a refresh of 10 leaves
        // 10, and a later load-more of 10 makes 20.
        if (isRefresh) {
            mVideoList.clear();
        }
        // mVideoList is cleared and refilled in place and never replaced, so the adapter built on
        // it sees each change once notifyDataSetChanged runs.
        mVideoList.addAll(list);
        if (mLiveVideoAdapter == null) {
            mLiveVideoAdapter = new LiveVideoAdapter(getActivity(), mVideoList, R.layout.item_live_video);
            mLiveVideoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // position indexes mVideoList directly, so it must be the list the adapter
                    // displays.
                    HomeNewsBean homeNewsBean = mVideoList.get(position);
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("web_title", homeNewsBean.getTitle());
                    // The video page URL is Const.SPHG followed by the item id.
                    map.put("web_url", Const.SPHG + homeNewsBean.getId());
                    ActivityUtil.startActivity2Object(getActivity(), WebviewActivity.class, map);
                }
            });
            rvList.setAdapter(mLiveVideoAdapter);
        } else {
            mLiveVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLiveData(boolean isRefresh, List<HomeNewsBean> list) {
        if (isRefresh) {
            mLiveList.clear();
        }
        mLiveList.addAll(list);
        if (mLiveVideoAdapter == null) {
            mLiveVideoAdapter = new LiveVideoAdapter(getActivity(), mLiveList, R.layout.item_live_video);
            mLiveVideoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    HomeNewsBean homeNewsBean = mLiveList.get(position);
                    StringBuilder sb = new StringBuilder();
                    // Live detail URL: the item id follows Const.LIVE_DETAIL, then name, phone,
                    // token and the item's external URL as query parameters; the name and the URL
                    // are encoded, as they may hold '&' or '?'.
                    sb.append(Const.LIVE_DETAIL)
                            .append(homeNewsBean.getId())
                            .append("&name=").append(Uri.encode(MainActivity.name))
                            .append("&phone=").append(MainActivity.phone)
                            .append("&token=").append(MainActivity.token)
                            .append("&liveUrl=").append(Uri.encode(homeNewsBean.getExternalUrl()));
                    // The title and the assembled URL are handed to WebviewActivity as the extras
                    // "web_title" and "web_url".
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("web_title", homeNewsBean.getTitle());
                    map.put("web_url", sb.toString());
                    ActivityUtil.startActivity2Object(getActivity(), WebviewActivity.class, map);
                }
            });
            rvList.setAdapter(mLiveVideoAdapter);
        } else {
            mLiveVideoAdapter.notifyDataSetChanged();
        }
    }

}
