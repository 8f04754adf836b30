/*
 * Shows the investment home page's other services as a spaced vertical list and opens
 * QitafuwuActivity with the tapped service's id. onCreateView binds the views, builds the list and
 * sends a single request with MainActivity.token. It keeps the Call so that onDestroyView can
 * cancel it. A status of 1 either fills the adapter or, for an empty list, shows the empty-state
 * layout. Unlike the featured-products tab, this list loads once per created view, not on every
 * resume.
 */
package com.bratavio.renhe.model.touzi.activity;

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
import com.bratavio.renhe.model.h5detail.QitafuwuActivity;
import com.bratavio.renhe.model.touzi.adapter.QitafuwuAdapter;
import com.bratavio.renhe.model.touzi.bean.GetQitafuwuBean;
import com.bratavio.renhe.view.SpacesItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//投资首页其他服务fragment
public class QitafuwuFragment extends Fragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;

    Unbinder unbinder;

    View view;
    QitafuwuAdapter adapter;
    /**
     * Held so that onDestroyView can cancel a request still running when the view goes away.
     */
    Call<GetQitafuwuBean> call;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.tab_qitafuwu,container,false);
        unbinder=ButterKnife.bind(this,view);
        initView();

        initData();
        return view;
    }

    private void initData() {
        // Replaced on each load, so the cancel in onDestroyView reaches the latest request.
        call=ApiManager.getInstence().getWealthApi().getqitafuwu(MainActivity.token);
        call.enqueue(new Callback<GetQitafuwuBean>() {
            @Override
            public void onResponse(Call<GetQitafuwuBean> call, Response<GetQitafuwuBean> response) {
                // An HTTP error status comes with no body and is dropped, as a failure is.
                if(response.body()==null){
                    return;
                }
                if(response.body().getStatus()==1){
                    // An empty list shows linearlayout; otherwise the layout is hidden and the
                    // items replace the adapter's data.
                    if(response.body().getResultBody().size()==0){
                        linearlayout.setVisibility(View.VISIBLE);
                    }else{
                        linearlayout.setVisibility(View.GONE);
                        adapter.setdata(response.body().getResultBody());
                    }

                }
                // Checked apart from status, so a 1004 code clears the stored user info whatever
                // status comes with it.
                if(response.body().getCode()==1004){
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetQitafuwuBean> call, Throwable t) {

            }
        });

    }

    private void initView() {

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        // Each onCreateView inflates a new RecyclerView, so this spacing is added once per view
        // and does not stack.
        recycleview.addItemDecoration(new SpacesItemDecoration(20));

        adapter=new QitafuwuAdapter(getActivity());
        recycleview.setAdapter(adapter);
        adapter.setonitemclicklistener(new QitafuwuAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<GetQitafuwuBean.ResultBodyBean> resultbody, int position) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), QitafuwuActivity.class);
                // Only the id is passed, converted to a String extra.
                intent.putExtra("id",String.valueOf(resultbody.get(position).getId()));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so the request in flight is cancelled: its
        // answer then goes to onFailure, which touches no view.
        call.cancel();
        unbinder.unbind();
    }
}
