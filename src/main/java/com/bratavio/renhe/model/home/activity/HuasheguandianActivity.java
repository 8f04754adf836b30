/*
 * Shows one news category, chosen by the "remark" extra, as a two-column grid of items fetched ten
 * per page, under a header image loaded from the "url" extra. onCreate binds the views, builds the
 * list and its load-more listener in initView, then shows a loading dialog and asks for page 1.
 * Each later page is asked for when the user pulls up at the end of the list. startpage and
 * totalPage are shared by the load-more listener, which advances the page, and the request
 * observer, which records the page count and steps the page back on failure. Tapping an item opens
 * XizunDetailActivity.
 */
package com.bratavio.renhe.model.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.model.h5detail.XizunDetailActivity;
import com.bratavio.renhe.model.home.adapter.Huasheguandian2Adapter;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.MyRoundCornersTransformation;
import com.bratavio.renhe.view.MyStaggeredGridLayoutManager;
import com.bratavio.renhe.view.SpacesItemDecoration2;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuasheguandianActivity extends AppCompatActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.img)
    ImageView img;
    Huasheguandian2Adapter adapter;
    /**
     * Last page asked for, counted from 1. The load-more listener raises it before a request, and
     * it is lowered again if that request fails.
     */
    int startpage=1;
    LoadingDailog dialog;
    String url;
    String remark;
    /**
     * Page count from the last successful answer. It is 0 until the first answer arrives, so until
     * then every pull ends at the no-more-content toast.
     */
    int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_huasheguandian);
        ButterKnife.bind(this);
        App.addActivity(this);

        url = getIntent().getStringExtra("url");
        // remark goes into every request as consultationType and into every detail page as its
        // type.
        remark = getIntent().getStringExtra("remark");
        initView();
        // The user cannot dismiss this dialog. Page 1's answer or failure cancels it.
        dialog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();
        dialog.show();
        initData(startpage);

        // With an empty or absent url no image load starts, and img keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(url)) {
            // The image request carries a referer header along with the url.
            GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("referer", "https://servicewechat.com/").build());

            Glide.with(this).load(glideUrl).apply(new RequestOptions().transform(new MyRoundCornersTransformation(this, 10, MyRoundCornersTransformation.CornerType.ALL))).into(img);
        }
    }

    /**
     * Asks for one page of ten hot items of the remark category. The parameter hides the field of
     * the same name, so inside the observer startpage is the page this request was made for. The
     * field is reached as HuasheguandianActivity.this.startpage.
     */
    private void initData(int startpage) {


        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", startpage);
        map.put("pageSize", 10);
        map.put("consultationType", remark);
        map.put("ifHot", true);
        DisposableObserver<ResponseListBean<HomeNewsBean>> observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> homeNewsBeanResponseBean) {
                // Only status 1 counts as a returned page. Any other status goes through onError,
                // so the dialog or the load-more spinner still ends.
                if (homeNewsBeanResponseBean.getStatus() == 1) {
                    totalPage = homeNewsBeanResponseBean.getPager().getTotalPageCount();
                    // Page 1 replaces the adapter's items and closes the dialog. Later pages are
                    // appended and end the load-more spinner.
                    if (startpage == 1) {
                        adapter.setdata(homeNewsBeanResponseBean.getResultBody());
                        dialog.cancel();
                    } else {
                        adapter.loadmore(homeNewsBeanResponseBean.getResultBody());
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    onError(null);
                }
                // This check is independent of status: code 1004 clears the stored user info
                // through App.
                if (homeNewsBeanResponseBean.getCode() == 1004) {
                    App.clearUserInfo();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Ends what the request started. A failed later page is asked for again on the
                // next pull.
                if (startpage == 1) {
                    dialog.cancel();
                } else {
                    HuasheguandianActivity.this.startpage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on an io thread, and its answer arrives on the main thread, where the
        // adapter, dialog and refresh layout can be touched.
        ApiManager.getInstence()
                .getWealthApi()
                .getjiaodianzixun(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Runs before the first request, so the adapter exists by the time any answer arrives.
     */
    private void initView() {

        adapter = new Huasheguandian2Adapter(this);
        recycleview.setAdapter(adapter);
        MyStaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, this);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.addItemDecoration(new SpacesItemDecoration2(20));
        // This layout manager reports that the list cannot scroll vertically by itself.
        recycleview.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Only load-more is enabled; pull-to-refresh is off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and pages 1 and 2 loaded, a pull makes startpage 3 and
                // asks for it. The next pull makes it 4, which is past totalPage, so only the
                // toast shows.
                startpage++;
                if (startpage <= totalPage) {
                    initData(startpage);
                } else {
                    ToastUtil.showToast(HuasheguandianActivity.this, "没有更多内容了");
                    refreshlayout.finishLoadMore();
                }
            }
        });

        adapter.setonitemclicklistener(new Huasheguandian2Adapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<HomeNewsBean> list, int position) {
                // The detail page gets the category as type, the item id as a string, and the
                // item's picture url, title and summary.
                Intent intent = new Intent();
                intent.setClass(HuasheguandianActivity.this, XizunDetailActivity.class);
                intent.putExtra("type",remark);
                intent.putExtra("id",String.valueOf(list.get(position).getId()));
                intent.putExtra("url",list.get(position).getPicUrl());
                intent.putExtra("title",list.get(position).getTittle());
                intent.putExtra("contentSummary",list.get(position).getContentSummary());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added through App.addActivity.
        App.removeActivity(this);
    }
}
