/*
 * Shows a paged list of news items in a pull-to-refresh list and opens a tapped item in a web
 * view. init sets up the list layout, initData asks the presenter for the first page, and
 * initEvent wires pull-down to a refresh and pull-up to the next page. The presenter answers
 * through setWelfareData, which replaces or extends mWelfareList, the list the adapter is built
 * with and the click handler reads by position. A login-expired error clears stored user info.
 */
package com.bratavio.renhe.welfare;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.base.BaseMvpActivity;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.utils.ActivityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 公益行动
 */
public class WelfareActivity extends BaseMvpActivity<WelfareContract.WelfareView, WelfareContract.WelfarePresenter> implements WelfareContract.WelfareView {

    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private WelfareAdapter mWelfareAdapter;
    /**
     * Holds every item loaded so far across pages; it is cleared and appended in place and never
     * reassigned.
     */
    private List<HomeNewsBean> mWelfareList = new ArrayList<>();

    @Override
    protected void init() {
        setTitle("公益行动");
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The first load is a refresh, so the presenter starts at page 1; every call here uses
        // module id "3".
        presenter.loadWelfareData(true, "3");
    }

    @Override
    protected void initEvent() {
        srlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadWelfareData(false, "3");
                // The load-more indicator closes right away rather than when the response arrives;
                // the refresh indicator below closes after 1000 ms.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadWelfareData(true, "3");
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void setWelfareData(boolean isRefresh, List<HomeNewsBean> welfareList) {
        // A refresh replaces the contents and a load-more appends, so with 10 items shown and 10
        // more arriving the list holds 20.
        if (isRefresh) {
            mWelfareList.clear();
        }
        mWelfareList.addAll(welfareList);

        // The adapter is built and attached only on the first delivery; later deliveries only
        // redraw it after the list changed.
        if (mWelfareAdapter == null) {
            mWelfareAdapter = new WelfareAdapter(this, mWelfareList, R.layout.item_news);
            mWelfareAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes mWelfareList, so the list's order must match what the
                    // adapter shows.
                    HomeNewsBean bean = mWelfareList.get(position);
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("web_title", bean.getTitle());
                    // The detail URL is the constant prefix followed by the item id.
                    map.put("web_url", Const.ZIXUNDETAIL + bean.getId());
                    map.put("is_show_right_share", true);
                    ActivityUtil.startActivity2Object(WelfareActivity.this, WebviewActivity.class, map);
                }
            });
            rvList.setAdapter(mWelfareAdapter);
        } else {
            mWelfareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(boolean isLoginExpired, String errorMsg) {
        // Only a login-expired error leads to any action here; errorMsg is not shown.
        if (isLoginExpired) {
            App.clearUserInfo();
        }
    }

    @Override
    @NonNull
    public WelfareContract.WelfarePresenter createPresenter() {
        return new WelfarePresenterImpl(this);
    }

    @Override
    public int getContentView() {
        return R.layout.layout_recyclerview;
    }

}
