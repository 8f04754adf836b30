/*
 * Shows a list of videos, ten per page, and opens a video detail screen for a tapped item.
 * onCreateView binds the views, sets up the list and footer, then asks for page 1. Later pages
 * come from footer pulls that raise startPage while it stays within totalPage. The request sets no
 * kind and passes no token. A refused or failed load-more returns startPage to the page before it.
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
import com.bratavio.renhe.model.faxian.adapter.ShipinzhiboAdapter;
import com.bratavio.renhe.model.h5detail.VedioDetailActivity;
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

public class ShipinFragment extends Fragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Unbinder unbinder;
    View view;
    ShipinzhiboAdapter adapter;
    PostVedioBean postvedioBean=new PostVedioBean();
    /**
     * Holds the page last asked for. The observer moves it back by one when a load-more gets no
     * usable answer.
     */
    int startPage=1;
    /**
     * Holds the page count from the last successful response. It is 0 until page 1 succeeds, so an
     * early pull goes straight to the no-more-content toast.
     */
    int totalPage;
    DisposableObserver<ResponseListBean<HomeNewsBean>> observer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.tab_shipinzhibo,container,false);
        unbinder= ButterKnife.bind(this,view);
        initView();
        startPage = 1;
        initData(startPage);
        return view;
    }
    private void initData(int startPage)
    {
        RequestBean bean = new RequestBean();
        bean.setPageNum(startPage);
        bean.setPageSize(10);
        // The checks here read the parameter startPage, the page this request carries. The
        // decrements name the field through ShipinFragment.this. Example: with totalPage 4 and the
        // field at 3 after a pull, a failed page 3 sets the field back to 2, so the next pull asks
        // for page 3 again.
        observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> responseBean) {
                if (responseBean.getStatus() == 1) {
                    totalPage=responseBean.getPager().getTotalPageCount();
                    if (startPage == 1) {
                        adapter.setdata(responseBean.getResultBody());
                    } else {
                        adapter.loadmore(responseBean.getResultBody());
                        // Only a load-more ends the footer animation; page 1 is not started by
                        // the footer.
                        refreshLayout.finishLoadMore();
                    }
                } else if (startPage > 1) {
                    // A refused load-more ends its footer and gives its page back.
                    ShipinFragment.this.startPage--;
                    refreshLayout.finishLoadMore();
                }
                // Runs after the status branch, so code 1004 clears the stored user info on
                // success as well as on refusal.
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
                    ShipinFragment.this.startPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // Work goes to an io thread, and callbacks come back on the main thread so the adapter and
        // footer can be changed.
        ApiManager.getInstence().getWealthApi().loadVideo(bean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    private void initView()
    {
        adapter=new ShipinzhiboAdapter(getActivity());
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        recycleview.addItemDecoration(new SpacesItemDecoration(20));
        // Refresh is off, so only the footer asks for pages beyond the first.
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
        adapter.setonitemclicklistener(new ShipinzhiboAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<HomeNewsBean> list, int position) {
                Intent intent=new Intent();
                // Only the id is passed, as a string. getActivity() is used to start the screen,
                // so a tap needs the fragment to be attached.
                intent.putExtra("id",String.valueOf(list.get(position).getId()));
                intent.setClass(getActivity(),VedioDetailActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        observer.dispose();
        unbinder.unbind();
    }
}
