/*
 * Shows a paged list of records for product type "2". Each page is fetched by posting JSON to the
 * record API with the stored token. Page 1 fills the adapter, and later pages come from pulling up
 * to load more and are appended to it. The field startPage is shared by the load-more listener and
 * the response callback. The listener raises it before a request, and a failed later page lowers
 * it again. Tapping an item opens the detail screen, and onDestroyView cancels the pending call
 * before unbinding the views.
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

public class ShichangRecordFragment extends Fragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    View view;
    Unbinder unbinder;
    TouziRecordAdapter adapter;
    /**
     * One request object is reused for every page, and each initData call overwrites its fields
     * before they are serialized.
     */
    PostrecordBean postrecordBean=new PostrecordBean();
    /**
     * Holds only the most recent request, which is the one onDestroyView cancels; onCreateView
     * always sets it before the view can be destroyed.
     */
    Call<GetTouzirecordBean> call;
    /**
     * The 1-based page most recently asked for; load-more raises it before each request.
     */
    int startPage=1;
    /**
     * Stays 0 until a response carries a pager, so until then every load-more is refused with the
     * toast.
     */
    int totalPage;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view= inflater.inflate(R.layout.tab_touzirecord, container, false);
        unbinder= ButterKnife.bind(this,view);

        initView();
        // The first request always asks for page 1, which replaces the adapter data rather than
        // appending to it, also when the view is made again, as by a pager.
        startPage=1;
        initData(startPage);
        return view;
    }

    /**
     * The parameter hides the field, so the callback's page checks test the page this request
     * asked for, even if the field has moved on since.
     */
    private void initData(int startPage) {
        postrecordBean.setProductType("2");
        postrecordBean.setPageNum(startPage);
        // Asks for 10 records per page; totalPage is counted in these pages.
        postrecordBean.setPageSize(10);
        String json=new Gson().toJson(postrecordBean);
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        call=ApiManager.getInstence().getWealthApi().gettouzirecord(MainActivity.token,requestBody);
        call.enqueue(new Callback<GetTouzirecordBean>() {
            @Override
            public void onResponse(Call<GetTouzirecordBean> call, Response<GetTouzirecordBean> response) {
                // An HTTP error status comes with no body, and is a failure.
                if (response.body()==null){
                    onFailure(call,null);
                    return;
                }
                // Any status other than 1 is handled like a network failure.
                if (response.body().getStatus()==1){
                    if (response.body().getPager()!=null){
                        // Without a pager the previous total is kept.
                        totalPage=response.body().getPager().getTotalPageCount();
                    }

                    // An empty page shows linearlayout and leaves the adapter data as it was.
                    if (response.body().getResultBody().size()==0){
                        linearlayout.setVisibility(View.VISIBLE);
                    }else {
                        // For example, page 1 replaces the list, while page 3 is appended and ends
                        // the load-more animation.
                        if (startPage==1){
                            adapter. setdata(response.body().getResultBody());
                        }else {
                            adapter.loadmore(response.body().getResultBody());
                            refreshLayout.finishLoadMore();
                        }
                    }
                }else {
                    onFailure(call,null);
                }
                // Checked on every response with a body, whatever its status, so a code of 1004
                // clears the stored user info.
                if (response.body().getCode()==1004){
                    //尚未登陆
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetTouzirecordBean> call, Throwable t) {
                // A cancelled call's view is gone. A failed later page ends the load-more and
                // gives its page back, so the next load-more asks for it again.
                if (!call.isCanceled() && startPage>1){
                    // Moves the field back, not the parameter: if page 3 fails, the field returns
                    // to 2 and the next load-more asks for 3 again.
                    ShichangRecordFragment.this.startPage--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initView() {
        // initView has to run before initData, because the response callback writes into this
        // adapter.
        adapter=new TouziRecordAdapter(getActivity());
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        recycleview.addItemDecoration(new SpacesItemDecoration(20));
        // Pull-to-refresh is off, so the only way to get more data is load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 3 and startPage 3, this gives 4, which is more than 3, so the
                // toast shows and the animation ends without a request.
                startPage++;
                if (startPage<=totalPage){
                    initData(startPage);
                }else {
                    ToastUtil.showToast(getActivity(),"没有更多内容了");
                    refreshlayout.finishLoadMore();
                }
            }
        });
        adapter.setonitemclicklistener(new TouziRecordAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<GetTouzirecordBean.ResultBodyBean> resultBody, int pos) {


                Intent intent=new Intent();
                intent.setClass(getActivity(), TouziRecordDetailActivity.class);
                // All four extras are sent as strings made with String.valueOf.
                intent.putExtra("type",String.valueOf(resultBody.get(pos).getProductType()));
                intent.putExtra("id",String.valueOf(resultBody.get(pos).getId()));
                intent.putExtra("productid",String.valueOf(resultBody.get(pos).getProductId()));
                intent.putExtra("isold",String.valueOf(resultBody.get(pos).getIsOld()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request in flight, whose answer would reach the view fields, then clears
        // them. A second unbind on the same binding throws.
        call.cancel();
        unbinder.unbind();
    }


}
