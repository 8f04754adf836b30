/*
 * Shows a paged list of news items of consultation type 4, with no loading dialog, and opens a
 * detail screen for a tapped item. onCreateView binds and sets up the list, then asks for page 1.
 * Each load-more pull asks for the next page until totalPage, which is taken from each successful
 * answer. Answers are delivered on the main thread: page 1 replaces the adapter's data, later
 * pages are appended to it, and a failed later page rolls the counter back. Requests in flight are
 * disposed in onDestroyView before the views are unbound.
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

public class GongyiFragment extends Fragment
{
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    View view;
    /**
     * The 1-based page last asked for.
     */
    int startpage = 1;
    JiaodianzixunAdapter jiaodianzixunAdapter;
    /**
     * The server's page count from the latest successful answer. It is 0 until then.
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
        // A view made anew starts again from page 1.
        startpage = 1;
        initData(startpage);
        return view;
    }

    /**
     * The parameter hides the field, so each observer keeps the page it asked for and uses it to
     * choose between setdata and loadmore.
     */
    private void initData(int startpage)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", startpage);
        map.put("pageSize", 10);
        map.put("consultationType", 4);
        map.put("ifHot", true);
        DisposableObserver<ResponseListBean<HomeNewsBean>> observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>()
        {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> bean)
            {
                // Any status other than 1 is handled like a failed request.
                if (bean.getStatus() == 1)
                {
                    totalPage = bean.getPager().getTotalPageCount();
                    if (startpage == 1)
                    {
                        // Page 1 was not started by a pull, so it leaves the load-more animation
                        // alone.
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
                // Tested whatever the status is, so code 1004 clears the stored user info even
                // when the page failed.
                if (bean.getCode() == 1004)
                {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // A failed later page ends the load-more and is asked for again on the next pull.
                if (startpage != 1)
                {
                    // Example: page 4 fails, the field drops to 3, and the next pull asks for page
                    // 4 again.
                    GongyiFragment.this.startpage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete()
            {

            }
        };
        // Subscribed on the IO scheduler, with results on the main thread where the adapter and
        // layout calls must run.
        ApiManager.getInstence().getWealthApi().getjiaodianzixun(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        // Held so onDestroyView can drop it. clear() leaves the composite open for a recreated
        // view.
        disposables.add(observer);
    }

    /**
     * Needs the views bound first. Pull-to-refresh is off, so the list only grows by load-more.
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
                // Sends type "4" with the tapped item's id as a string, its picture URL, its title
                // and its summary.
                intent.putExtra("type", "4");
                intent.putExtra("id", String.valueOf(list.get(pos).getId()));
                intent.putExtra("url", list.get(pos).getPicUrl());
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
                // The counter is raised before the check. With totalPage 2, the first pull asks
                // for page 2; the next makes it 3, shows the toast and ends the animation.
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
        // Disposing before unbind means no later answer reaches the views that unbind releases.
        disposables.clear();
        unbinder.unbind();
    }
}
