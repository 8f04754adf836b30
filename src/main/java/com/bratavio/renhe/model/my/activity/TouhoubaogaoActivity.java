/*
 * Shows a two-column staggered grid of report entries fetched for the current token, or the
 * linearlayout empty view when the server returns none, and opens BaogaoDetailActiviyt with the
 * tapped entry's path. onCreate styles the status bar, inflates the layout, binds views, registers
 * with App, then runs initView before initData. That order matters because the adapter must exist
 * before the asynchronous response calls adapter.setdata. onDestroy unregisters from App, and the
 * back button finishes the activity.
 */
package com.bratavio.renhe.model.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.h5detail.BaogaoDetailActiviyt;
import com.bratavio.renhe.model.my.adapter.TouhoubaogaoAdapter;
import com.bratavio.renhe.model.my.bean.TouhoubaogaoBean;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.bratavio.renhe.view.SpacesItemDecoration2;

import java.util.List;

import org.zackratos.ultimatebar.UltimateBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TouhoubaogaoActivity extends AutoLayoutActivity {


    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    /**
     * Created in initView and filled only by the response callback; its item click listener
     * receives the adapter's list together with the tapped position.
     */
    TouhoubaogaoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar ultimateBar = new UltimateBar(this);
        ultimateBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR switches
        // to dark icons so they stay visible on the white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_touhoubaogao);
        // Must follow setContentView, because views are looked up in the inflated layout, and
        // precede initView, which dereferences recycleview.
        ButterKnife.bind(this);
        App.addActivity(this);
        initView();
        initData();
    }

    private void initData() {
        // Retrofit delivers this callback on the main thread, so views can be changed directly.
        // Only status 1 toggles visibility: an empty list hides the grid and shows linearlayout,
        // and a non-empty list does the opposite and hands the list to the adapter. Any other
        // status leaves both views as the layout declared them.
        ApiManager.getInstence().getWealthApi().gettouhoubaogao(MainActivity.token).enqueue(new Callback<TouhoubaogaoBean>() {
            @Override
            public void onResponse(Call<TouhoubaogaoBean> call, Response<TouhoubaogaoBean> response) {
                // Error responses carry no body
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus() == 1) {
                    if (response.body().getResultBody().size() == 0) {
                        recycleview.setVisibility(View.GONE);
                        linearlayout.setVisibility(View.VISIBLE);
                    } else {
                        recycleview.setVisibility(View.VISIBLE);
                        linearlayout.setVisibility(View.GONE);
                        adapter.setdata(response.body().getResultBody());
                    }
                }
                // Checked separately from status, so a code of 1004 clears the stored user info
                // whatever the status is.
                if (response.body().getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<TouhoubaogaoBean> call, Throwable t) {

            }
        });
    }

    private void initView() {
        adapter = new TouhoubaogaoAdapter(this);
        recycleview.setAdapter(adapter);
        // Two spans laid out vertically; GAP_HANDLING_NONE stops the manager from moving items
        // between spans to close gaps after scrolling.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.addItemDecoration(new SpacesItemDecoration2(30));
        recycleview.setLayoutManager(gridLayoutManager);

        adapter.setonitemclicklistener(new TouhoubaogaoAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<TouhoubaogaoBean.ResultBodyBean> data, int pos) {
                Intent intent=new Intent();
                intent.setClass(TouhoubaogaoActivity.this,BaogaoDetailActiviyt.class);
                // pos indexes the list the adapter passed in, so the path comes from the entry
                // that was tapped; it travels under the key "url".
                intent.putExtra("url",data.get(pos).getPath());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate so App does not keep holding a destroyed
        // activity.
        App.removeActivity(this);
    }


    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }
}
