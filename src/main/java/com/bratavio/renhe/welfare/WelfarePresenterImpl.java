/*
 * Loads one page of news items for a module and pushes the result to the attached view. Each call
 * moves the shared page counter, shows loading, and subscribes to the news request on an I/O
 * thread with results handled on the main thread. A status-1 response hands the items to
 * setWelfareData with the same refresh flag; any other status, or a failed request, undoes a
 * load-more's page step and hides loading. Every view call goes through ifViewAttached, so a
 * detached view receives nothing.
 */
package com.bratavio.renhe.welfare;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 公益项目
 */
public class WelfarePresenterImpl extends BasePresenter<WelfareContract.WelfareView> implements WelfareContract.WelfarePresenter {

    private Context mContext;
    /**
     * Last page number requested, shared by all calls, so overlapping load-mores each take the
     * next number; the page size sent with it is fixed at 10.
     */
    private int page = 1;
    private int pageSize = 10;

    public WelfarePresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void loadWelfareData(final boolean isRefresh, String moduleId) {
        RequestBean requestBean = new RequestBean();
        requestBean.setModuleId(moduleId);
        // A refresh resets the counter to 1, and a load-more increments it first, so 1 becomes 2.
        // The counter moves before the response arrives, and a load-more that fails moves it back.
        requestBean.setPageNum(isRefresh ? (page = 1) : ++page);
        requestBean.setPageSize(pageSize);
        ifViewAttached(new MvpBasePresenter.ViewAction<WelfareContract.WelfareView>() {
            @Override
            public void run(@NonNull WelfareContract.WelfareView view) {
                view.showLoading();
            }
        });
        final DisposableObserver observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {

            @Override
            public void onNext(final ResponseListBean<HomeNewsBean> responseBean) {
                // Only status 1 delivers data. Any other status goes to showError, with code
                // 1004 passed as the login-expired flag.
                if (responseBean.getStatus() == 1) {
                    final List<HomeNewsBean> WelfareList = responseBean.getResultBody();
                    ifViewAttached(new MvpBasePresenter.ViewAction<WelfareContract.WelfareView>() {
                        @Override
                        public void run(@NonNull WelfareContract.WelfareView view) {
                            view.setWelfareData(isRefresh, WelfareList);
                        }
                    });
                } else {
                    // A rejected load-more gives its page back, e.g. 3 back to 2, so the next
                    // pull-up asks for page 3 again.
                    if (!isRefresh) page--;
                    ifViewAttached(new MvpBasePresenter.ViewAction<WelfareContract.WelfareView>() {
                        @Override
                        public void run(@NonNull WelfareContract.WelfareView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only hides loading, and no error text reaches the view. A
                // failed load-more gives its page back.
                if (!isRefresh) page--;
                ifViewAttached(new MvpBasePresenter.ViewAction<WelfareContract.WelfareView>() {
                    @Override
                    public void run(@NonNull WelfareContract.WelfareView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeOn runs the request on an I/O thread and observeOn delivers onNext and onError
        // on the main thread, so the view is updated there.
        ApiManager.getInstence().getWealthApi()
                .loadHomeNews(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        // The observer is kept in the presenter's composite disposable together with the observers
        // of earlier requests.
        mCompositeDisposable.add(observer);
    }
}
