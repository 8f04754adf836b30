/*
 * Lists calendar entries from today onward. onCreate sets up the list and today's yyyyMMdd string,
 * then sends one getallcalendar request with that string as the start date. A successful reply
 * replaces the adapter's data. Tapping an entry opens its detail screen, and the back icon closes
 * this screen.
 */
package com.bratavio.renhe.model.calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.calendar.adapter.RiliAdapter;
import com.bratavio.renhe.model.calendar.bean.GetAllCalendarBean;
import com.bratavio.renhe.model.calendar.bean.PostCalendarBean;
import com.bratavio.renhe.model.h5detail.TouziRecordDetailActivity;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.bratavio.renhe.view.SpacesItemDecoration_horizental;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class MoreRecordActivity extends AutoLayoutActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    RiliAdapter riliAdapter;
    /**
     * Only startDate is set before serializing; the other fields keep whatever values the bean
     * starts with.
     */
    PostCalendarBean postCalendarBean = new PostCalendarBean();
    String dateNowStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_more_record);
        ButterKnife.bind(this);
        App.addActivity(this);
        // initView must run before initData: it sets dateNowStr, which is the request's start
        // date, and creates riliAdapter, which the callback uses.
        initView();
        initData();
    }

    private void initData() {
        postCalendarBean.setStartDate(dateNowStr);
        String json = new Gson().toJson(postCalendarBean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        ApiManager.getInstence().getWealthApi().getallcalendar(MainActivity.token, body).enqueue(new retrofit2.Callback<GetAllCalendarBean>() {
            @Override
            public void onResponse(Call<GetAllCalendarBean> call, Response<GetAllCalendarBean> response) {
                // An HTTP error status has no body: like a failure, it changes nothing.
                if (response.body() == null) return;
                // On status 1 the result goes to the adapter unchanged. This screen has no
                // empty-list placeholder, so an empty result just shows an empty list.
                if (response.body().getStatus() == 1) {
                    riliAdapter.setdata(response.body().getResultBody());
                }
                // Code 1004 clears the stored user info whatever the status is.
                if (response.body().getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetAllCalendarBean> call, Throwable t) {

            }
        });
    }

    private void initView() {
        riliAdapter = new RiliAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(riliAdapter);
        recycleview.addItemDecoration(new SpacesItemDecoration_horizental(10));
        Date date = new Date();
        SimpleDateFormat sd1 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Formats today as yyyyMMdd for the request's start date.
        dateNowStr = sd1.format(date);
        // Passes the tapped entry's product type, order id, product id and isold flag to the
        // detail screen as String extras.
        riliAdapter.setonitemclicklistener(new RiliAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<GetAllCalendarBean.ResultBodyBean> data, int position) {
                Intent intent = new Intent();
                intent.setClass(MoreRecordActivity.this, TouziRecordDetailActivity.class);
                intent.putExtra("type", String.valueOf(data.get(position).getProductType()));
                intent.putExtra("id", String.valueOf(data.get(position).getOrderId()));
                intent.putExtra("productid", String.valueOf(data.get(position).getProductId()));
                intent.putExtra("isold", String.valueOf(data.get(position).getIsOld()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }
}
