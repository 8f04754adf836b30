/*
 * Shows the investment home page's featured products as a vertical list and opens a product's
 * detail page when a row is tapped. onCreateView inflates the layout, binds the views and builds
 * the list and its adapter. Each onResume then sends a product request with MainActivity.token,
 * and a status of 1 replaces the adapter's data. Tapping a row sends its id, type and name to
 * ChanpinDeatailActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.dialog.Dialog_renzheng;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.h5detail.ChanpinDeatailActivity;
import com.bratavio.renhe.model.touzi.adapter.JingxuanchanpinAdapter;
import com.bratavio.renhe.model.touzi.bean.GetAllChanpinBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//投资首页精选产品fragment
public class JingxuanchanpinFragment extends Fragment {


    /**
     * Bound in onCreateView and released by unbinder in onDestroyView.
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    View view;
    JingxuanchanpinAdapter adapter;
    Dialog_renzheng dialog_renzheng;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.tab_jingxuanchanpin,container,false);
        unbinder=ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initData() {

        // Retrofit on Android delivers this callback on the main thread, so the adapter can be
        // changed directly inside it.
        ApiManager.getInstence().getWealthApi().getallchanpin(MainActivity.token).enqueue(new Callback<GetAllChanpinBean>() {
            @Override
            public void onResponse(Call<GetAllChanpinBean> call, Response<GetAllChanpinBean> response) {
                // An HTTP error status comes with no body and is dropped, as a failure is.
                if(response.body()==null){
                    return;
                }
                if(response.body().getStatus()==1){
                    adapter.setdata(response.body().getResultBody());
                }
                // Checked apart from status, so a 1004 code clears the stored user info even when
                // the same response has status 1.
                if(response.body().getCode()==1004){
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetAllChanpinBean> call, Throwable t) {

            }
        });

    }

    private void initView() {

        // The list takes no part in nested scrolling, so it does not pass its scroll on to a
        // nested-scrolling parent.
        recycleview.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        // Created before any data arrives; initData starts only from onResume, which comes after
        // onCreateView, so the adapter exists when the answer is handled.
        adapter=new JingxuanchanpinAdapter(getActivity());
        recycleview.setAdapter(adapter);
        adapter.setNewsDetailListener(new JingxuanchanpinAdapter.NewsDetailListener() {
            @Override
            public void detailClick(int all_position, int id, String name) {
                // The adapter passes the 0-based category, the product id and its name.
                Intent intent = new Intent(getActivity(), ChanpinDeatailActivity.class);
                intent.putExtra("id", String.valueOf(id));
                // Raises the 0-based category by one, so the first category goes out as type "1",
                // the same codes MorechanpinActivity reads as its type.
                intent.putExtra("type", String.valueOf(all_position + 1));
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the list is reloaded each time it is shown
        // again, not just once.
        initData();
    }
}
