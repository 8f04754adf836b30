/*
 * Shows a list of kind 0 items, ten per page, requested with the user's token, and opens a detail
 * screen for a tapped item. onCreateView binds the views, sets up the list and footer in initView,
 * then asks for page 1. Each footer pull raises startPage and asks for that page while it stays
 * within totalPage. The observer made for each request replaces the rows with page 1 or appends
 * later pages. When a load-more is refused or fails, it rolls startPage back so that page can be
 * asked for again.
 */
package com.bratavio.renhe.model.faxian.activity;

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
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.faxian.adapter.JingcaihuodongAdapter;
import com.bratavio.renhe.model.h5detail.HuodongzhiboActivity;
import com.bratavio.renhe.model.home.bean.PostVedioBean;
import com.bratavio.renhe.utils.LogUtil;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class HuodongFragment extends Fragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Unbinder unbinder;
    View view;
    JingcaihuodongAdapter adapter;
    PostVedioBean postvedioBean = new PostVedioBean();
    /**
     * Holds the page last asked for. The footer raises it before a request, and the observer
     * lowers it when that request is refused or fails.
     */
    int startPage = 1;
    /**
     * Holds the page count from the last successful response. It stays 0 until page 1 succeeds, so
     * a pull before then takes the no-more-content branch.
     */
    int totalPage;
    /**
     * Holds only the newest request's observer; each initData call replaces it, and onDestroyView
     * disposes it.
     */
    DisposableObserver<ResponseListBean<HomeNewsBean>> observer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tab_jingcaihuodong, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        startPage = 1;
        initData(startPage);

        return view;
    }
    private void initData(int startPage)
    {
        RequestBean bean = new RequestBean();
        bean.setKind(0);
        bean.setPageNum(startPage);
        bean.setPageSize(10);
        // Inside the observer, startPage is the parameter, which shadows the field. The checks use
        // the page this request asked for, while the decrements change the field. Example: with
        // totalPage 3, a pull moves the field to 2; if page 2 fails, the field drops back to 1 and
        // the next pull asks for page 2 again.
        observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> responseBean) {
                if (responseBean.getStatus() == 1) {
                    totalPage=responseBean.getPager().getTotalPageCount();
                    if (startPage == 1) {
                        adapter.setdata(responseBean.getResultBody());
                    } else {
                        adapter.loadmore(responseBean.getResultBody());
                        // Only a load-more ends the footer animation, since page 1 is requested
                        // from onCreateView rather than by the footer.
                        refreshLayout.finishLoadMore();
                    }

                } else if (startPage > 1) {
                    // A refused load-more ends its footer and gives its page back.
                    HuodongFragment.this.startPage--;
                    refreshLayout.finishLoadMore();
                }
                // Checked apart from the status, so code 1004 clears the stored user info whatever
                // the status is.
                if (responseBean.getCode()==1004)
                {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e( e.getMessage());
                if (startPage > 1) {
                    // A failed load-more ends its footer and gives its page back, to be asked for again.
                    HuodongFragment.this.startPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on an io thread and results arrive on the main thread, where the
        // adapter and refreshLayout may be changed.
        ApiManager.getInstence().getWealthApi().loadActiveOrLive(MainActivity.token,bean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    private void initView()
    {
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter=new JingcaihuodongAdapter(getActivity());
        recycleview.setAdapter(adapter);
        recycleview.addItemDecoration(new SpacesItemDecoration(20));
        // Pull-to-refresh is off, so only the footer's load-more starts requests after page 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                startPage++;
                if (startPage<=totalPage){
                    initData(startPage);
                }else {
                    ToastUtil.showToast(getActivity(),"没有更多内容了");
                    refreshLayout.finishLoadMore();
                }
            }
        });
        adapter.setonitemclicklistener(new JingcaihuodongAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<HomeNewsBean> list, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), HuodongzhiboActivity.class);
                // kind and id are sent as strings. The start and end times and the external url go
                // along with them for the detail screen.
                intent.putExtra("kind",String.valueOf(list.get(position).getKind()));
                intent.putExtra("id",String.valueOf(list.get(position).getId()));
                intent.putExtra("starttime",list.get(position).getStartTime());
                intent.putExtra("endtime",list.get(position).getEndTime());
                intent.putExtra("externalurl",list.get(position).getExternalUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the newest observer before unbind keeps a late response from reaching views
        // that unbind has released.
        observer.dispose();
        unbinder.unbind();
    }
}
