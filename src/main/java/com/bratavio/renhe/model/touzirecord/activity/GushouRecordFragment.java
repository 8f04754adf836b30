/*
 * Lists records of product type "1" page by page, ten rows a page, from the wealth API through the
 * shared record adapter. onCreateView binds the views, sets up the list, load-more listener and
 * row clicks in initView, then requests page 1. Each load-more advances startPage and requests it
 * only while it is within totalPage, which successful responses refresh from their pager. A status
 * 1 reply fills the list for page 1, appends for later pages, and shows or hides the linearlayout
 * view by whether rows came back; other replies are passed to onFailure.
 */
package com.bratavio.renhe.model.touzirecord.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.h5detail.TouziRecordDetailActivity;
import com.bratavio.renhe.model.touzirecord.adapter.TouziRecordAdapter;
import com.bratavio.renhe.model.touzirecord.bean.GetTouzirecordBean;
import com.bratavio.renhe.model.touzirecord.bean.PostrecordBean;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GushouRecordFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    View view;
    TouziRecordAdapter adapter;
    /**
     * Running page counter: raised by load-more before each request, lowered by onFailure when a
     * later page fails.
     */
    int startPage = 1;
    /**
     * Shared by every request; initData rewrites its type, page and size before each
     * serialization.
     */
    PostrecordBean postrecordBean = new PostrecordBean();
    /**
     * Only the newest request is kept, and it is the one onDestroyView cancels.
     */
    Call<GetTouzirecordBean> call;
    /**
     * Stays 0 until a reply carries a pager, so load-more before then goes straight to the no-more
     * toast.
     */
    int totalPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tab_touzirecord, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // A view made again, as by a pager, starts again at page 1 in its new adapter.
        startPage = 1;
        initData(startPage);
        return view;
    }

    /**
     * The parameter, captured by the callback, is the page this call asked for; the field of the
     * same name is changed through GushouRecordFragment.this.
     */
    private void initData(final int startPage) {
       // Sends type "1" and a fixed page size of 10; the page number is the only part that varies.
       postrecordBean.setProductType("1");
       postrecordBean.setPageNum(startPage);
       postrecordBean.setPageSize(10);
        String json = new Gson().toJson(postrecordBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        call = ApiManager.getInstence().getWealthApi().gettouzirecord(MainActivity.token,requestBody);
        call.enqueue(new Callback<GetTouzirecordBean>() {
            @Override
            public void onResponse(Call<GetTouzirecordBean> call, Response<GetTouzirecordBean> response) {
                // An HTTP error status comes with no body, and is a failure.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                if (response.body().getStatus() == 1) {
                    if (response.body().getPager() != null) {
                        // A reply without a pager leaves totalPage at its previous value.
                        totalPage = response.body().getPager().getTotalPageCount();
                    }
                    if (response.body().getResultBody().size() == 0) {
                        linearlayout.setVisibility(View.VISIBLE);
                    } else {
                        // Hides the linearlayout view again once a page has rows, so it does not
                        // stay shown after an earlier empty reply.
                        linearlayout.setVisibility(View.GONE);
                        if (startPage == 1) {
                            // The first page replaces the rows; any later page is appended and
                            // stops the load-more spinner.
                            adapter.setdata(response.body().getResultBody());
                        } else {
                            adapter.loadmore(response.body().getResultBody());
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    onFailure(call, null);
                }
                // Runs after the status branch, so code 1004 clears user info even on a failed
                // status.
                if (response.body().getCode() == 1004){
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetTouzirecordBean> call, Throwable t) {
                // A cancelled call's view is gone. A failed later page ends the load-more and
                // gives its page back, so the next load-more asks for it again.
                if (!call.isCanceled() && startPage > 1) {
                    GushouRecordFragment.this.startPage--;
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    private void initView() {
        adapter = new TouziRecordAdapter(getActivity());
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleview.addItemDecoration(new SpacesItemDecoration(20));
        // Refresh is disabled; only load-more fetches further pages.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                startPage++;
                // Example: with totalPage 2 and page 2 shown, a pull raises startPage to 3, which
                // exceeds it, so the toast appears and no request is sent.
                if (startPage <= totalPage) {
                    initData(startPage);
                } else {
                    ToastUtil.showToast(getActivity(),"没有更多内容了");
                    refreshLayout.finishLoadMore();
                }
            }
        });

        adapter.setonitemclicklistener(new TouziRecordAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<GetTouzirecordBean.ResultBodyBean> data, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),TouziRecordDetailActivity.class);
                // All four extras go as strings made by String.valueOf.
                intent.putExtra("type", String.valueOf(data.get(position).getProductType()));
                intent.putExtra("id",String.valueOf(data.get(position).getId()));
                intent.putExtra("productid",String.valueOf(data.get(position).getProductId()));
                intent.putExtra("isold", String.valueOf(data.get(position).getIsOld()));
                startActivity(intent);
            }
        });
    }

    /**
     * call is always set by the initData in onCreateView before the view can be destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request in flight, then clears the bound view fields after the view is torn
        // down.
        call.cancel();
        unbinder.unbind();
    }
}
