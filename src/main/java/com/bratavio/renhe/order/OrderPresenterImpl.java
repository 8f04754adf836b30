/*
 * Loads bookings page by page from the remote API and passes them to the attached view. Each call
 * builds a request with the page number, page size and type, runs it on the IO scheduler and
 * delivers the result on the main thread. Its observer is registered with the presenter's
 * disposables. A response with status 1 goes to setOrderData, while other statuses and transport
 * errors take back a load-more's page increment.
 */
package com.bratavio.renhe.order;

import android.content.Context;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.OrderBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.main.MainActivity;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class OrderPresenterImpl extends BasePresenter<OrderContract.OrderView> implements OrderContract.OrderPresenter{
    private Context mContext;
    /**
     * Last page requested, counting from 1. A load-more that fails gives its page back.
     */
    private int page = 1;// 页码
    /**
     * Number of rows asked for per page. Nothing in this class changes it.
     */
    private int pageSize = 10;// 每页显示的数量

    public OrderPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void loadOrderData(final boolean isRefresh) {
        RequestBean requestBean = new RequestBean();
        // A refresh resets the counter to 1, and a load-more pre-increments it. After a refresh,
        // the next load-mores ask for pages 2, then 3.
        if(isRefresh) {
            page = 1;
            requestBean.setPageNum(page);
        } else {
            requestBean.setPageNum(++page);
        }
        requestBean.setPageSize(pageSize);
        requestBean.setType(1);
        // ifViewAttached runs the action only while a view is attached, so a result that arrives
        // after the view detaches is dropped.
        ifViewAttached(new MvpBasePresenter.ViewAction<OrderContract.OrderView>() {
            @Override
            public void run(@NonNull OrderContract.OrderView view) {
                view.showLoading();
            }
        });
        DisposableObserver<ResponseListBean<OrderBean>> subscribe = new DisposableObserver<ResponseListBean<OrderBean>>() {
            @Override
            public void onNext(final ResponseListBean<OrderBean> responseBean) {
                if(responseBean.getStatus()==1) {
                    final List<OrderBean> OrderList = responseBean.getResultBody();
                    ifViewAttached(new MvpBasePresenter.ViewAction<OrderContract.OrderView>() {
                        @Override
                        public void run(@NonNull OrderContract.OrderView view) {
                            view.setOrderData(isRefresh,OrderList);
                        }
                    });
                } else {
                    // Rolling the page back makes a retry ask for the same page. If page 3 fails,
                    // the counter returns to 2 and the next load-more asks for 3 again.
                    if(!isRefresh) page--;
                    ifViewAttached(new MvpBasePresenter.ViewAction<OrderContract.OrderView>() {
                        @Override
                        public void run(@NonNull OrderContract.OrderView view) {
                            view.hideLoading();
                            // The view receives response code 1004 as its token-error flag.
                            view.showError(responseBean.getCode()==1004,responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only hides the loading state. showError is not called on this
                // path.
                if(!isRefresh) page--;
                ifViewAttached(new MvpBasePresenter.ViewAction<OrderContract.OrderView>() {
                    @Override
                    public void run(@NonNull OrderContract.OrderView view) {
                        view.hideLoading();
                    }
                });
            }
            @Override
            public void onComplete() {
            }
        };
        ApiManager.getInstence()
                .getWealthApi()
                .loadOrderData(MainActivity.token,requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscribe);
        // The observer is added to the presenter's composite disposable so that it can be disposed
        // together with the others.
        mCompositeDisposable.add(subscribe);
    }
}
