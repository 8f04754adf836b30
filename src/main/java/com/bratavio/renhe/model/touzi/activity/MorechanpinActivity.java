/*
 * Lists the products of one type, given by the "type" extra, ten per page. More pages load when
 * the user pulls up at the bottom, and a tapped product opens its detail page. onCreate styles the
 * status bar, binds the views, requests page 1 and then builds the list, and each load-more raises
 * startpage and requests that page. Page 1 replaces the adapter's data or shows the empty-state
 * layout, later pages are appended, and a failed later page lowers startpage again.
 * posttypechanpin is one shared request object whose fields are overwritten before each request.
 */
package com.bratavio.renhe.model.touzi.activity;

import android.content.Intent;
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
import com.bratavio.renhe.dialog.Dialog_renzheng;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.h5detail.ChanpinDeatailActivity;
import com.bratavio.renhe.model.touzi.adapter.MorechanpinAdapter;
import com.bratavio.renhe.model.touzi.bean.GetTypeChanpinBean;
import com.bratavio.renhe.model.touzi.bean.Posttypechanpin;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.bratavio.renhe.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.zackratos.ultimatebar.UltimateBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//更多产品页面
public class MorechanpinActivity extends AutoLayoutActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    String type;
    MorechanpinAdapter adapter;
    Dialog_renzheng dialog_renzheng;
    /**
     * Reused for every page: initData overwrites page number, size and type and serializes it at
     * once, so each request carries the values it was sent with.
     */
    Posttypechanpin posttypechanpin=new Posttypechanpin();
    /**
     * The 1-based number of the last page asked for; raised by load-more and lowered again when
     * that page fails.
     */
    int startpage=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UltimateBar ultimateBar=new UltimateBar(this);
        // Sets a white status bar; LIGHT_STATUS_BAR draws its icons dark, and LAYOUT_FULLSCREEN
        // lets the content lay out beneath the bar.
        ultimateBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_morechanpin);
        ButterKnife.bind(this);
        // Paired with App.removeActivity in onDestroy.
        App.addActivity(this);
        type=getIntent().getStringExtra("type");
        // Only sends the request; its answer is posted to the main thread and cannot be handled
        // before onCreate returns, so initView has already created the adapter by then.
        initData(startpage);
        initView();

    }

    private void initView() {
        // Codes "1" to "3" pick the title; any other value, including a missing extra, leaves the
        // title from the layout.
        if("1".equals(type)){
            titlename.setText("固收类");
        }else if("2".equals(type)){
            titlename.setText("二级市场");
        }else if("3".equals(type)){
            titlename.setText("股权");
        }
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        adapter =new MorechanpinAdapter(this,type);

        recycleview.setAdapter(adapter );

        recycleview.addItemDecoration(new SpacesItemDecoration(20));
        // Only loading more at the bottom is offered; pull-to-refresh from the top is turned off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Closes the loading footer after 500 ms whatever the request's outcome, since no
                // other code here finishes it.
                refreshlayout.finishLoadMore(500);
                // Example: after page 2 has loaded, this sets startpage to 3 and requests page 3.
                startpage++;
                initData(startpage);
            }
        });

        adapter.setonitemclicklistener(new MorechanpinAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<GetTypeChanpinBean.ResultBodyBean> resultbody, int position) {
                Intent intent = new Intent(MorechanpinActivity.this, ChanpinDeatailActivity.class);
                intent.putExtra("id", resultbody.get(position).getId());
                // Passes on this screen's own type code, not a value taken from the product.
                intent.putExtra("type", type);
                intent.putExtra("name", resultbody.get(position).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * pagenum is captured by the callback, so the answer is judged by the page it asked for, not
     * by startpage, which may have moved on.
     */
    private void initData(int pagenum) {
        posttypechanpin.setPageNum(pagenum);
        posttypechanpin.setPageSize(10);
        posttypechanpin.setProductType(type);
        Gson gson=new Gson();
        String json=gson.toJson(posttypechanpin);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        ApiManager.getInstence().getWealthApi().gettypechanpin(MainActivity.token,body).enqueue(new Callback<GetTypeChanpinBean>() {
            @Override
            public void onResponse(Call<GetTypeChanpinBean> call, Response<GetTypeChanpinBean> response) {
                // An HTTP error status comes with no body, and is a failure.
                if(response.body()==null){
                    onFailure(call,null);
                    return;
                }
                if(response.body().getStatus()==1){
                    if(response.body().getResultBody()!=null){
                        // Page 1 decides the empty state: an empty list shows linearlayout,
                        // otherwise the layout is hidden and the data replaces the adapter's list.
                        // A null result body changes nothing.
                        if(pagenum==1){
                            if(response.body().getResultBody().size()==0){
                                linearlayout.setVisibility(View.VISIBLE);
                            }else{
                                linearlayout.setVisibility(View.GONE);
                                adapter.setdata(response.body().getResultBody());
                            }
                        }else{
                            // Pages after the first are appended; an empty later page adds nothing
                            // and leaves startpage raised.
                            adapter.loadmore(response.body().getResultBody());
                        }

                    }


                }else{
                    // A status other than 1 counts as a failed page, so a later page's number is
                    // given back.
                    onFailure(call,null);
                }
                // Checked apart from status; a 1004 code clears the stored user info after the
                // page handling above.
                if(response.body().getCode()==1004){
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetTypeChanpinBean> call, Throwable t) {
                // The load-more raised the page number before sending, so a failed later page
                // gives it back and the next load-more asks for that page again.
                if(pagenum>1){
                    startpage--;
                }
            }
        });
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
