/*
 * Shows a paged list of news items of consultation type 5 and opens a detail screen for a tapped
 * item. onCreateView binds the views, sets up the list and its load-more pull, shows a blocking
 * loading dialog and asks for page 1. Each pull asks initData for the next page until totalPage,
 * which every successful answer refreshes. Answers arrive on the main thread and either replace
 * the list (page 1) or are appended to it, and a failed later page rolls the page counter back.
 * Requests in flight and the dialog are dropped in onDestroyView.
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

public class GongsiFragment extends Fragment
{
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    View view;
    /**
     * The 1-based page last asked for. Pulls raise it, and failed later pages lower it again.
     */
    int startpage = 1;
    JiaodianzixunAdapter jiaodianzixunAdapter;
    LoadingDailog dialog;
    /**
     * The server's page count from the latest successful answer. It stays 0 until the first one
     * arrives.
     */
    int totalPage;
    /** The view's requests in flight, dropped with the view. */
    CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.tab_zixun, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The dialog is modal and the user cannot dismiss it. The first page's answer or failure
        // cancels it.
        dialog = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        // Shown before the request starts so it covers the whole first load. A view made anew
        // starts again from page 1.
        dialog.show();
        startpage = 1;
        initData(startpage);
        return view;
    }

    /**
     * Builds the query for one page of 10 items and subscribes to it. The observer tests the
     * parameter, which hides the field, so an answer is handled as page 1 or as a later page by
     * what was asked for, not by the field's current value.
     */
    private void initData(int startpage)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", startpage);
        map.put("pageSize", 10);
        map.put("consultationType", 5);
        map.put("ifHot", true);
        DisposableObserver<ResponseListBean<HomeNewsBean>> observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>()
        {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> bean)
            {
                // Status 1 counts as success. Any other status goes down the same path as a failed
                // request.
                if (bean.getStatus() == 1)
                {
                    // Refreshed on every success, so the end-of-list check in onLoadMore uses the
                    // latest count.
                    totalPage = bean.getPager().getTotalPageCount();
                    // Page 1 goes to setdata and later pages go to loadmore. Only later pages were
                    // started by a pull, so only they end the load-more animation.
                    if (startpage == 1)
                    {
                        dialog.cancel();
                        jiaodianzixunAdapter.setdata(bean.getResultBody());
                    } else
                    {
                        jiaodianzixunAdapter.loadmore(bean.getResultBody());
                        refreshLayout.finishLoadMore();
                    }
                } else
                {
                    onError(null);
                }
                // Checked apart from the status, so code 1004 clears the stored user info whether
                // or not the page succeeded.
                if (bean.getCode() == 1004)
                {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // Ends what the request started. A failed later page is asked for again on the
                // next pull.
                if (startpage == 1)
                {
                    dialog.cancel();
                } else
                {
                    // This changes the field, not the captured page. Example: page 3 fails, the
                    // field goes from 3 to 2, and the next pull's increment lands on 3 again.
                    GongsiFragment.this.startpage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete()
            {

            }
        };
        // The request is subscribed on the IO scheduler and its results are delivered on the main
        // thread, so the callbacks can touch the adapter, dialog and refresh layout directly.
        ApiManager.getInstence().getWealthApi().getjiaodianzixun(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        // Held so onDestroyView can drop it. clear() there keeps the composite usable for the next
        // view's requests.
        disposables.add(observer);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound list and refresh layout.
     * Pull-to-refresh is turned off, so paging only moves forward.
     */
    private void initView()
    {
        jiaodianzixunAdapter = new JiaodianzixunAdapter(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(jiaodianzixunAdapter);
        recycleview.addItemDecoration(new SpacesItemDecoration_horizental(10));
        jiaodianzixunAdapter.setonitemclicklistener(new JiaodianzixunAdapter.myitemclicklistener()
        {
            @Override
            public void onitemclick(List<HomeNewsBean> list, int pos)
            {
                Intent intent = new Intent();
                intent.setClass(getActivity(), XizunDetailActivity.class);
                // Sends type "5", the same value as the consultationType asked for, with the
                // tapped item's picture URL, its id as a string, its title and its summary.
                intent.putExtra("type", "5");
                intent.putExtra("url", list.get(pos).getPicUrl());
                intent.putExtra("id", String.valueOf(list.get(pos).getId()));
                intent.putExtra("title", list.get(pos).getTittle());
                intent.putExtra("contentSummary", list.get(pos).getContentSummary());
                startActivity(intent);
            }
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // The counter is raised before the check. With totalPage 3, pulls ask for pages 2
                // and 3; the next pull makes it 4, shows the toast and only ends the animation.
                startpage++;
                if (startpage <= totalPage)
                {
                    initData(startpage);
                } else
                {
                    ToastUtil.showToast(getActivity(), "没有更多内容了");
                    refreshLayout.finishLoadMore();
                }

            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The requests in flight are dropped, and with them the dialog they would close.
        disposables.clear();
        dialog.cancel();
        // Unbound last, once no callback can reach the views any more.
        unbinder.unbind();
    }
}
