/*
 * Lists entries fetched for the current token in a vertical RecyclerView, or shows the
 * linearlayout_nocard view when the server returns none. onCreate styles the status bar, inflates
 * the layout, binds views, registers with App, then runs initView before initData. That order
 * guarantees the adapter exists when the asynchronous response calls adapter.setdata. The text
 * view is shown and hidden together with the list, and the back button finishes the activity.
 */
package com.bratavio.renhe.model.my.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.my.adapter.YinhangkaAdapter;
import com.bratavio.renhe.model.my.bean.YinhangkaBean;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.bratavio.renhe.view.SpacesItemDecoration;

import org.zackratos.ultimatebar.UltimateBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YinhangkaActivity extends AutoLayoutActivity {


    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.linearlayout_nocard)
    LinearLayout linearlayoutNocard;
    /**
     * Created in initView and filled only from the response callback.
     */
    YinhangkaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar ultimateBar = new UltimateBar(this);
        ultimateBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_yinhangka);
        // Must follow setContentView, because binding looks views up in the inflated layout, and
        // precede initView, which uses recycleview.
        ButterKnife.bind(this);
        App.addActivity(this);
        initView();
        initData();
    }

    private void initData() {
        // Retrofit runs this callback on the main thread, so views are changed directly. Only
        // status 1 changes visibility: an empty list shows linearlayout_nocard and hides both the
        // list and text, while a non-empty list does the reverse and passes the entries to the
        // adapter.
        ApiManager.getInstence().getWealthApi().getyinhangka(MainActivity.token).enqueue(new Callback<YinhangkaBean>() {
            @Override
            public void onResponse(Call<YinhangkaBean> call, Response<YinhangkaBean> response) {
                // Error responses carry no body
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus() == 1) {
                    if (response.body().getResultBody().size() == 0) {
                        linearlayoutNocard.setVisibility(View.VISIBLE);
                        recycleview.setVisibility(View.GONE);
                        text.setVisibility(View.GONE);
                    } else {
                        linearlayoutNocard.setVisibility(View.GONE);
                        recycleview.setVisibility(View.VISIBLE);
                        text.setVisibility(View.VISIBLE);
                        adapter.setdata(response.body().getResultBody());
                    }
                }
                // Evaluated independently of status, so a code of 1004 clears the stored user info
                // even when the status is not 1.
                if (response.body().getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<YinhangkaBean> call, Throwable t) {

            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setFocusableInTouchMode(false);//设置不获得焦点
        adapter = new YinhangkaAdapter(this);
        recycleview.setAdapter(adapter);
        // Adds a SpacesItemDecoration built with 20; decorations apply to every item the adapter
        // later supplies.
        recycleview.addItemDecoration(new SpacesItemDecoration(20));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate so App stops referencing the destroyed activity.
        App.removeActivity(this);
    }


    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }
}
