/*
 * Shows one tab of message items with paging. It requests type 1 pages of pageSize items,
 * replacing the list for page 1 and appending later pages. Pull-to-refresh resets page to 1, and
 * load-more raises it, before calling initData, which reads page when it builds the request. When
 * a response has a status other than 1, or the request fails, a raised page is lowered again so
 * the next load-more asks for the same page. Tapping an item opens XiaoxiDetailActivity with its
 * id and type 1, and onDestroyView cancels the latest call before unbinding.
 */
package com.bratavio.renhe.model.xiaoxi.activity;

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
import com.bratavio.renhe.model.h5detail.XiaoxiDetailActivity;
import com.bratavio.renhe.model.xiaoxi.adapter.XiaoxiAdapter;
import com.bratavio.renhe.model.xiaoxi.bean.GetXiaoxiBean;
import com.bratavio.renhe.model.xiaoxi.bean.Postxiaoxi;
import com.bratavio.renhe.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XiaoxiFragment extends Fragment
{
    View view;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout srlMsg;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    Unbinder unbinder;
    XiaoxiAdapter adapter;
    Postxiaoxi postxiaoxi=new Postxiaoxi();
    /** The latest request, cancelled when the view goes. */
    Call<GetXiaoxiBean> call;

    /**
     * 1-based page counter shared by both listeners and the callback. As a fragment field it
     * outlives onDestroyView, and initData reads it again when the view is recreated.
     */
    private int page = 1;
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view=inflater.inflate(R.layout.tab_xiaoxi, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow bind, since it uses srlMsg. initData must follow initView, because its
        // callback uses adapter.
        initEvent();
        initView();
        initData();
        return view;
    }

    private void initEvent() {

        srlMsg.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Example: after page 1, load-more sets page to 2 and requests page 2. If that
                // request fails or its status is not 1, page goes back to 1, and the next
                // load-more asks for page 2 again.
                page++;
                initData();
                // Ends the load-more animation right after the request is queued, not when data
                // arrives.
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
                // Keeps the refresh animation for 1000 ms, whatever the response time.
                refreshLayout.finishRefresh(1000);
            }
        });

    }

    private void initData()
    {
        // Page, size and type are written into the shared postxiaoxi on each call, so page must be
        // set before initData runs.
        postxiaoxi.setPageNum(page);
        postxiaoxi.setPageSize(pageSize);
        postxiaoxi.setType(1);
        String json = new Gson().toJson(postxiaoxi);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        call = ApiManager.getInstence().getWealthApi().getxiaoxi(MainActivity.token,body);
        call.enqueue(new Callback<GetXiaoxiBean>() {
            @Override
            public void onResponse(Call<GetXiaoxiBean> call, Response<GetXiaoxiBean> response)
            {
                // An HTTP error status carries no body: it fails as a lost network does.
                if (response.body() == null) { onFailure(call, null); return; }
                if(response.body().getStatus()==1) {
                    // An empty first page shows nodata. An empty load-more page changes nothing.
                    if (response.body().getResultBody().size() == 0) {
                        if (page == 1) nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                        // Page 1 replaces every row, so a refresh drops earlier pages. Later pages
                        // are appended.
                        if (page != 1) {
                            adapter.loadmore(response.body().getResultBody());
                        } else {
                            adapter.setdata(response.body().getResultBody());
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                // Checked apart from status, so code 1004 clears stored user info even when the
                // page was rolled back.
                if(response.body().getCode()==1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetXiaoxiBean> call, Throwable t) {
                // A failed load-more asks for the same page next time.
                if (page > 1) page--;
            }
        });

    }

    private void initView()
    {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(manager);
        adapter=new XiaoxiAdapter(getActivity());
        recycleview.setAdapter(adapter);
        //限定RecycleView的样式
        SpacesItemDecoration decoration=new SpacesItemDecoration(20);
        recycleview.addItemDecoration(decoration);

        adapter.setNewsDetailListener(new XiaoxiAdapter.NewsDetailListener() {
            @Override
            public void detailClick(int id) {

                Intent intent=new Intent();
                intent.setClass(XiaoxiFragment.this.getActivity(), XiaoxiDetailActivity.class);
                intent.putExtra("id",String.valueOf(id));
                // Type "1" matches the type this fragment requests.
                intent.putExtra("type","1");
                startActivity(intent);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind keeps the callback off the nulled views. Under Retrofit, a
        // cancelled call reaches onFailure, which may lower page.
        call.cancel();
        unbinder.unbind();
    }
}
