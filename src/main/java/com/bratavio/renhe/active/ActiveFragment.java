/*
 * Shows one paged list of activities, either reviews or bookings as set by the newInstance
 * argument. initData asks the presenter for page 1. Pull-to-refresh reloads page 1, and load-more
 * asks for the next page. The presenter hands each result to setActiveData, which clears and
 * refills, or appends to, mActiveList. That list is the one the adapter holds, so a notify redraws
 * it. Tapping a row opens its detail page in WebviewActivity.
 */
package com.bratavio.renhe.active;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 活动、精彩回顾
 */
public class ActiveFragment extends BaseMvpFragment<ActiveContract.ActiveView, ActiveContract.ActivePresenter> implements ActiveContract.ActiveView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private ActiveAdapter mActiveAdapter;

    private boolean mIsReviewActive;//true:精彩回顾   false:活动预约

    /**
     * The adapter is given this same instance, so changes must happen in place. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private List<HomeNewsBean> mActiveList = new ArrayList<>();

    public static ActiveFragment newInstance(boolean isReviewActive) {
        Bundle arguments = new Bundle();
        // init reads the flag back under the same key.
        arguments.putBoolean("isReviewActive", isReviewActive);
        ActiveFragment fragment = new ActiveFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public int getContentView() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void init() {
        toolbar.setVisibility(View.GONE);
        // getArguments() is non-null only when the fragment came from newInstance.
        mIsReviewActive = getArguments().getBoolean("isReviewActive");
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        presenter.loadActiveData(true, mIsReviewActive);
    }

    @Override
    protected void initEvent() {
        srlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadActiveData(false, mIsReviewActive);
                // Load-more ends its spinner as soon as the request starts, not when data arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadActiveData(true, mIsReviewActive);
                // The refresh spinner is held for 1000 ms regardless of when the request finishes.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public ActiveContract.ActivePresenter createPresenter() {
        return new ActivePresenterImpl(getActivity());
    }

    @Override
    public void setActiveData(boolean isRefresh, List<HomeNewsBean> activeList) {
        if (isRefresh) {
            mActiveList.clear();
        }
        // For example, 10 items followed by a load-more that returns 10 leaves 20; a refresh that
        // returns 3 leaves 3.
        mActiveList.addAll(activeList);

        // The empty view shows only when the merged list is empty, such as after a refresh that
        // returns nothing.
        llNoData.setVisibility(mActiveList.size() == 0 ? View.VISIBLE : View.GONE);
        if (mActiveList.size() == 0) {
            ivNoData.setImageResource(R.drawable.bg_no_data);
            tvNoData.setText("暂无数据！");
        }

        // The adapter is created on the first delivery and reused afterwards, with only a notify.
        if (mActiveAdapter == null) {
            mActiveAdapter = new ActiveAdapter(getActivity(), mIsReviewActive, mActiveList, R.layout.item_active);
            mActiveAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes mActiveList, the same list the adapter draws.
                    HomeNewsBean info = mActiveList.get(position);
                    Map<String, Object> data = new ArrayMap<>();
                    data.put("web_title", info.getTittle());
                    // The detail URL carries the user's name, phone and token from MainActivity's
                    // static fields.
                    data.put("web_url", Const.HDDETAIL + info.getId() + "&name="+MainActivity.name+"&phone="+MainActivity.phone+"&token="+MainActivity.token);
                    // The share URL leaves name, phone and token empty, so a shared link carries
                    // none of them.
                    data.put("web_share_url", Const.HDDETAIL + info.getId() + "&name=&phone=&token=");
                    data.put("is_show_right_share", true);
                    ActivityUtil.startActivity2Object(getActivity(), WebviewActivity.class, data);
                }
            });
            rvList.setAdapter(mActiveAdapter);
        } else {
            mActiveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(boolean isLogout, String msg) {
        // isLogout is true for code 1004 and clears the stored user; other errors change nothing
        // here.
        if (isLogout) {
            App.clearUserInfo();
        }
    }

}
