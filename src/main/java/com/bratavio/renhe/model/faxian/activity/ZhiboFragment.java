/*
 * Shows a list of kind 1 items, ten per page, requested with the user's token. It reuses the
 * activity list layout and adapter, and a tap opens the same detail screen. onCreateView binds
 * views, sets up the list and footer, then asks for page 1. Footer pulls ask for later pages while
 * startPage stays within totalPage. The observer made for each request replaces or appends rows,
 * and moves startPage back after a refused or failed load-more.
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

public class ZhiboFragment extends Fragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Unbinder unbinder;
    View view;
    JingcaihuodongAdapter adapter;
    PostVedioBean postvedioBean=new PostVedioBean();
    /**
     * Holds the page last requested. onLoadMore raises it, and the observer lowers it when that
     * load-more is refused or fails.
     */
    int startPage = 1;
    /**
     * Holds the page count from the last successful response. It stays 0 until page 1 succeeds, so
     * a pull before then shows the no-more-content toast.
     */
    int totalPage;
    /**
     * Only the newest request's observer is kept; each initData call replaces it, and
     * onDestroyView disposes it.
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
        bean.setKind(1);
        bean.setPageNum(startPage);
        bean.setPageSize(10);
        // startPage here is the captured parameter, which shadows the field. The checks therefore
        // test the page this request asked for, and ZhiboFragment.this.startPage names the
        // counter. Example: with totalPage 2, a pull moves the field to 2; if page 2 is refused,
        // the field returns to 1 and the next pull asks for page 2 again.
        observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> responseBean) {
                if (responseBean.getStatus() == 1) {
                    totalPage=responseBean.getPager().getTotalPageCount();
                    if (startPage == 1) {
                        adapter.setdata(responseBean.getResultBody());
                    } else {
                        adapter.loadmore(responseBean.getResultBody());
                        // Only a load-more ends the footer animation, since page 1 comes from
                        // onCreateView.
                        refreshLayout.finishLoadMore();
                    }

                } else if (startPage > 1) {
                    // A refused load-more ends its footer and gives its page back.
                    ZhiboFragment.this.startPage--;
                    refreshLayout.finishLoadMore();
                }
                // Tested whatever the status, so code 1004 clears the stored user info in either
                // branch.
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
                    ZhiboFragment.this.startPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on an io thread. Its callbacks arrive on the main thread, where the
        // adapter and refreshLayout may be changed.
        ApiManager.getInstence().getWealthApi().loadActiveOrLive(MainActivity.token,bean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    private void initView()
    {
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter=new JingcaihuodongAdapter(getActivity());
        recycleview.setAdapter(adapter);
        recycleview.addItemDecoration(new SpacesItemDecoration(20));
        // Refresh is off, so the footer's load-more is the only way to ask for more pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The raise happens before the check, so the field now names the page the footer
                // is asking for.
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
        // Disposing the newest observer before unbind keeps its late response from reaching views
        // that unbind has released.
        observer.dispose();
        unbinder.unbind();
    }
}
