/*
 * Shows the user's bookings in a paged pull-to-refresh list, and a tap opens a booking's detail
 * page in a web view. Loading goes through the presenter: initData asks for the first page, a pull
 * refresh asks for page one again and a pull-up asks for the next page. The presenter answers
 * through setOrderData or showError. The list and the adapter are created once and are then
 * updated in place.
 */
package com.bratavio.renhe.order;

import android.support.annotation.NonNull;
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
import com.bratavio.renhe.base.BaseMvpActivity;
import com.bratavio.renhe.bean.OrderBean;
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

public class OrderActivity extends BaseMvpActivity<OrderContract.OrderView, OrderContract.OrderPresenter> implements OrderContract.OrderView {
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * This backing list is shared by reference with the adapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<OrderBean> mOrderList = new ArrayList<>();
    private OrderAdapter mOrderAdapter;

    @Override
    public int getContentView() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void init() {
        setTitle("我的预约");
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        presenter.loadOrderData(true);
    }

    @Override
    protected void initEvent() {
        srlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadOrderData(false);
                // Both indicators close without waiting for the presenter's response: load-more
                // closes at once and refresh closes after a fixed 1000 ms delay.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadOrderData(true);
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @NonNull
    @Override
    public OrderContract.OrderPresenter createPresenter() {
        return new OrderPresenterImpl(this);
    }

    @Override
    public void setOrderData(boolean isRefresh,final List<OrderBean> list) {
        // A refresh drops the old rows first, while a load-more keeps them and appends. For
        // example, 10 rows plus a load-more of 10 gives 20 rows, but a refresh of 10 gives 10.
        if(isRefresh) mOrderList.clear();
        mOrderList.addAll(list);
        // The empty state shows only when nothing is held after the merge. An empty load-more page
        // on a list that already has rows keeps the list visible.
        llNoData.setVisibility(mOrderList.size()==0? View.VISIBLE:View.GONE);
        if(mOrderList.size()==0) {
            ivNoData.setImageResource(R.drawable.bg_no_data);
            tvNoData.setText("暂无数据！");
        }
        // The adapter is built on the first response, so rvList has no adapter until that response
        // arrives.
        if(mOrderAdapter==null) {
            mOrderAdapter = new OrderAdapter(this,mOrderList,R.layout.item_order);
            mOrderAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    OrderBean bean = mOrderList.get(position);
                    Map<String,Object> map = new ArrayMap<>();
                    map.put("web_title",bean.getName());
                    // The detail URL appends the activity id, then name, phone and token taken
                    // from MainActivity's static fields as query values. The share URL carries the
                    // same parameters with empty values.
                    map.put("web_url",Const.HDDETAIL
                            +bean.getActivityId()+"&name="+ MainActivity.name+"&phone="+MainActivity.phone+"&token="+ MainActivity.token);
                    map.put("web_share_url",Const.HDDETAIL
                            +bean.getActivityId()+"&name=&phone=&token=");
                    map.put("is_show_right_share",true);
                    ActivityUtil.startActivity2Object(OrderActivity.this, WebviewActivity.class, map);
                }
            });
            rvList.setAdapter(mOrderAdapter);
        } else {
            mOrderAdapter .notifyDataSetChanged();
        }
    }
    @Override
    public void showError(boolean isTokenError, String errorMsg) {
        // Only a token error does anything: it clears the saved user info. The message text is
        // never shown.
        if (isTokenError) {
            App.clearUserInfo();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
