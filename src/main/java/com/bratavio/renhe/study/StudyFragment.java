/*
 * Shows one paged list of HomeNewsBean items for a menu id passed in its arguments, using the
 * welfare contract and WelfarePresenterImpl. initData loads the first page, pull-to-refresh
 * reloads from page one, and load-more appends, each passing the same id. setWelfareData keeps one
 * backing list that the adapter shares. Tapping an item opens WebviewActivity on a detail URL
 * built from the item id.
 */
package com.bratavio.renhe.study;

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
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.welfare.WelfareAdapter;
import com.bratavio.renhe.welfare.WelfareContract;
import com.bratavio.renhe.welfare.WelfarePresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudyFragment extends BaseMvpFragment<WelfareContract.WelfareView,WelfareContract.WelfarePresenter>
        implements WelfareContract.WelfareView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    private WelfareAdapter mWelfareAdapter;
    private String mId;
    private List<HomeNewsBean> mWelfareList = new ArrayList<>();

    /**
     * init reads the id back from the "id" argument, so instances are meant to be created through
     * this factory.
     */
    public static StudyFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        StudyFragment fragment = new StudyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        toolbar.setVisibility(View.GONE);
        mId = getArguments().getString("id");
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        presenter.loadWelfareData(true,mId);
    }

    @Override
    protected void initEvent() {
        srlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadWelfareData(false,mId);
                // The load-more indicator is ended right away, not when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadWelfareData(true,mId);
                // The refresh indicator closes after a fixed delay of 1000 ms rather than on the
                // response.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(boolean isTokenInvalid,String message) {
        // Only the token flag is acted on, by clearing the stored user info. The message is not
        // shown.
        if (isTokenInvalid) App.clearUserInfo();
    }

    @Override
    public WelfareContract.WelfarePresenter createPresenter() {
        return new WelfarePresenterImpl(getActivity());
    }

    @Override
    public void setWelfareData(boolean isRefresh,final List<HomeNewsBean> list) {
        // A refresh empties the list first, while a load-more keeps the old items and appends. For
        // example, a page of 10 followed by a load-more of 10 gives 20 rows.
        if (isRefresh) mWelfareList.clear();
        mWelfareList.addAll(list);
        // The adapter is built once over mWelfareList itself, so later calls only change that list
        // and notify the adapter.
        if (null == mWelfareAdapter) {
            mWelfareAdapter = new WelfareAdapter(getActivity(), mWelfareList, R.layout.item_news);
            mWelfareAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The clicked position indexes the same list that the adapter displays.
                    HomeNewsBean bean = mWelfareList.get(position);
                    Map<String, Object> map = new ArrayMap<String, Object>();
                    map.put("web_title",bean.getTitle());
                    // The URL is Const.ZIXUNDETAIL with the item id appended, and the share button
                    // is requested with is_show_right_share.
                    map.put("web_url", Const.ZIXUNDETAIL + bean.getId());
                    map.put("is_show_right_share",true);
                    ActivityUtil.startActivity2Object(getActivity(), WebviewActivity.class,map);
                }
            });
            rvList.setAdapter(mWelfareAdapter);
        } else {
            mWelfareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.layout_recyclerview;
    }
}
