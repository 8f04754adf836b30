/*
 * Shows the activity items of the news section (consultation type 21) as a vertical list, fetched
 * ten per page, as one page of the tab pager. Each time the view is made, it binds the views, sets
 * up the list, shows a loading dialog and asks for page 1. Later pages come from pulling up at the
 * end of the list. startpage and totalPage are shared by the load-more listener and the request
 * observer. Each request is kept in disposables so that onDestroyView can drop it before the views
 * are unbound.
 */
package com.bratavio.renhe.model.home.activity;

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

import com.android.tu.loadingdialog.LoadingDailog;
import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.model.h5detail.XizunDetailActivity;
import com.bratavio.renhe.model.home.adapter.JiaodianzixunAdapter;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.SpacesItemDecoration_horizental;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 资讯中的活动列表
 */
public class HuodongFragment extends Fragment {
    JiaodianzixunAdapter jiaodianzixunAdapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    View view;
    /**
     * Last page asked for, counted from 1. It is raised before each later request and lowered
     * again if that request fails.
     */
    int startpage = 1;
    LoadingDailog dialog;
    /**
     * Page count from the last successful answer; 0 until page 1 arrives.
     */
    int totalPage;
    /** The view's requests in flight, dropped with the view. */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the container attaches a fragment's view itself.
        view = inflater.inflate(R.layout.tab_zixun, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs before the first request, so the adapter exists when its answer comes.
        initView();
        // The user cannot dismiss this dialog. Page 1's answer or failure cancels it. A view made
        // anew starts again from page 1.
        dialog = new LoadingDailog.Builder(getActivity()).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();
        dialog.show();
        startpage = 1;
        initData(startpage);
        return view;
    }

    /**
     * The parameter hides the field, so inside the observer startpage is this request's page. The
     * field is reached as HuodongFragment.this.startpage.
     */
    private void initData(int startpage) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", startpage);
        map.put("pageSize", 10);
        // The category is fixed at 21. Item clicks pass the same value to the detail page as the
        // string "21".
        map.put("consultationType", 21);
        map.put("ifHot", true);
        DisposableObserver<ResponseListBean<HomeNewsBean>> observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> homeNewsBeanResponseBean) {
                // Any status other than 1 is handled as a failure through onError.
                if (homeNewsBeanResponseBean.getStatus() == 1) {
                    totalPage = homeNewsBeanResponseBean.getPager().getTotalPageCount();
                    // Page 1 closes the dialog and replaces the list. Later pages are appended and
                    // end the load-more spinner.
                    if (startpage == 1) {
                        dialog.cancel();
                        jiaodianzixunAdapter.setdata(homeNewsBeanResponseBean.getResultBody());
                    } else {
                        jiaodianzixunAdapter.loadmore(homeNewsBeanResponseBean.getResultBody());
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    onError(null);
                }
                // Independent of status: code 1004 clears the stored user info.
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
                    HuodongFragment.this.startpage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // The network work runs on an io thread, and the answer is handled on the main thread.
        ApiManager.getInstence()
                .getWealthApi()
                .getjiaodianzixun(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        // Kept so that onDestroyView can drop it. clear() there disposes every entry but leaves
        // the container usable, so a view made again can add new requests.
        disposables.add(observer);
    }

    private void initView() {
        jiaodianzixunAdapter = new JiaodianzixunAdapter(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(jiaodianzixunAdapter);
        recycleview.addItemDecoration(new SpacesItemDecoration_horizental(10));
        jiaodianzixunAdapter.setonitemclicklistener(new JiaodianzixunAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<HomeNewsBean> list, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), XizunDetailActivity.class);
                intent.putExtra("type","21");
                intent.putExtra("id",String.valueOf(list.get(position).getId()));
                intent.putExtra("url",list.get(position).getPicUrl());
                intent.putExtra("title",list.get(position).getTittle());
                intent.putExtra("contentSummary",list.get(position).getContentSummary());
                startActivity(intent);

            }
        });
        // Pull-to-refresh is off; only load-more is used.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 2 and page 1 shown, a pull asks for page 2. The next
                // pull makes startpage 3, so only the toast shows.
                startpage++;
                if (startpage <= totalPage) {
                    initData(startpage);
                } else {
                    ToastUtil.showToast(getActivity(), "没有更多内容了");
                    refreshlayout.finishLoadMore();
                }

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, because the fragment can outlive its view
        // inside the pager. Its requests in flight are dropped first, and with them the dialog
        // they would close.
        disposables.clear();
        dialog.cancel();
        unbinder.unbind();
    }
}
