/*
 * Shows one tab of message items. When its view is created, it posts a single JSON request of type
 * 2 and puts the returned items into an XiaoxiAdapter list, or shows the nodata panel when the
 * list is empty. onCreateView binds the views, then initView builds the list and its click
 * handler, then initData starts the request, whose callback writes to adapter and nodata. Tapping
 * an item opens XiaoxiDetailActivity with its id and type 2. onDestroyView cancels the stored call
 * before unbinding the views.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GonggaoFragment extends Fragment
{
    View view;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    Unbinder unbinder;
    XiaoxiAdapter adapter;

    /**
     * Request body for this fragment. Only its type is set here, so its other fields keep whatever
     * Postxiaoxi starts with.
     */
    Postxiaoxi postxiaoxi=new Postxiaoxi();
    /** The request, cancelled when the view goes. */
    Call<GetXiaoxiBean> call;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view=inflater.inflate(R.layout.tab_xiaoxi, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Must run after initView, because the callback writes to adapter and nodata. It also sets
     * call, which onDestroyView cancels without a null check.
     */
    private void initData()
    {
        postxiaoxi.setType(2);
        String json = new Gson().toJson(postxiaoxi);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The token is read from MainActivity when the request is built.
        call = ApiManager.getInstence().getWealthApi().getxiaoxi(MainActivity.token,body);
        call.enqueue(new Callback<GetXiaoxiBean>() {
            @Override
            public void onResponse(Call<GetXiaoxiBean> call, Response<GetXiaoxiBean> response) {
                // An HTTP error status carries no body: it fails as a lost network does.
                if (response.body() == null) { onFailure(call, null); return; }
                // Only a status of 1 changes the screen. An empty result shows nodata; a non-empty
                // one hides it and replaces every row.
                if(response.body().getStatus()==1)
                {
                    if(response.body().getResultBody().size()==0)
                    {
                        nodata.setVisibility(View.VISIBLE);
                    }else{
                        nodata.setVisibility(View.GONE);
                        adapter.setdata(response.body().getResultBody());
                    }
                }

                // Checked apart from status, so code 1004 clears stored user info whatever status
                // came with it.
                if(response.body().getCode()==1004)
                {
                    App.clearUserInfo();
                }
            }

            // Also reached from onResponse with a null Throwable, and under Retrofit after cancel.
            // It does nothing, so the list and nodata keep their last state.
            @Override
            public void onFailure(Call<GetXiaoxiBean> call, Throwable t) {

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

        // The adapter reports only the item id. It goes out as a string extra with type "2",
        // matching the type this fragment requested.
        adapter.setNewsDetailListener(new XiaoxiAdapter.NewsDetailListener() {
            @Override
            public void detailClick(int id) {
                Intent intent=new Intent();
                intent.setClass(GonggaoFragment.this.getActivity(), XiaoxiDetailActivity.class);
                intent.putExtra("id",String.valueOf(id));
                intent.putExtra("type","2");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no callback may touch them: the request
        // is cancelled first.
        call.cancel();
        unbinder.unbind();
    }
}
