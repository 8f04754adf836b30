/*
 * Shows a vertical list built from two server lists, getnewlipinquan first and then
 * getoldlipinquan, merged into one shared list field. Every onResume clears that list and starts
 * the chain. The second request is made only after the first reply succeeds, and only the second
 * reply updates the adapter or the empty-state layout. Tapping an item opens LipinDeatilActivity
 * with the item's id and isReceive value as string extras.
 */
package com.bratavio.renhe.model.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bratavio.renhe.model.h5detail.LipinDeatilActivity;
import com.bratavio.renhe.model.my.adapter.LipinkaAdapter;
import com.bratavio.renhe.model.my.bean.GetLipinquanBean;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.bratavio.renhe.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.zackratos.ultimatebar.UltimateBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LipinquanActivity extends AutoLayoutActivity {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    LipinkaAdapter adapter;

    /**
     * Both callbacks append to this list in sequence, so it holds the new items first and then the
     * old ones.
     */
    List<GetLipinquanBean.ResultBodyBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar ultimateBar_jsn = new UltimateBar(this);
        ultimateBar_jsn.setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_lipinquan);
        // Binding must precede initView, which uses recycleview.
        ButterKnife.bind(this);
        App.addActivity(this);
        initView();
    }

    private void initData_old() {
        ApiManager.getInstence().getWealthApi().getoldlipinquan(MainActivity.token).enqueue(new Callback<GetLipinquanBean>() {
            @Override
            public void onResponse(Call<GetLipinquanBean> call, Response<GetLipinquanBean> response) {
                // Retrofit on Android delivers callbacks on the main thread, so the views can be
                // updated here directly.
                if (response.body() != null && response.body().getStatus() == 1) {
                    list.addAll(response.body().getResultBody());
                    // This size covers both replies. For example, 2 new items and 0 old ones give
                    // size 2 and show the list, while the empty layout appears only when both
                    // replies are empty.
                    if (list.size() == 0) {
                        linearlayout.setVisibility(View.VISIBLE);
                    } else {
                        linearlayout.setVisibility(View.GONE);
                        adapter.setdata(list);
                    }

                }
            }

            // Failures are ignored and the views are left as they were.
            @Override
            public void onFailure(Call<GetLipinquanBean> call, Throwable t) {

            }
        });
    }

    private void initData_new() {
        ApiManager.getInstence().getWealthApi().getnewlipinquan(MainActivity.token).enqueue(new Callback<GetLipinquanBean>() {
            @Override
            public void onResponse(Call<GetLipinquanBean> call, Response<GetLipinquanBean> response) {
                // A null body or a status other than 1 ends the chain, so the old list is never
                // fetched and the views are not refreshed.
                if (response.body() != null && response.body().getStatus() == 1) {
                    list.addAll(response.body().getResultBody());
                    // Starting the second request only from here fixes the order of items in the
                    // shared list.
                    initData_old();
                }
            }

            @Override
            public void onFailure(Call<GetLipinquanBean> call, Throwable t) {

            }
        });
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LipinquanActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(mLayoutManager);
        recycleview.setFocusableInTouchMode(false);
        adapter = new LipinkaAdapter(this);
        recycleview.setAdapter(adapter);
        recycleview.addItemDecoration(new SpacesItemDecoration(20));
        adapter.setonitemclicklistener(new LipinkaAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<GetLipinquanBean.ResultBodyBean> list, int pos) {
                Intent intent = new Intent();
                intent.setClass(LipinquanActivity.this, LipinDeatilActivity.class);
                // Both extras are strings, so the receiving screen has to read them with
                // getStringExtra.
                intent.putExtra("id", String.valueOf(list.get(pos).getId()));
                intent.putExtra("status", String.valueOf(list.get(pos).getIsReceive()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both callbacks only append, so clearing first keeps a return to the foreground from
        // duplicating items.
        list.clear();
        initData_new();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }
}
