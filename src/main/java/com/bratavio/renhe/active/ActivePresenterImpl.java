/*
 * Loads one page of activities per call and hands it to the attached view. The page counter lives
 * on the presenter, so it is shared by refresh and load-more calls. A request is built with the
 * page number, size 10 and a type chosen by the review flag. The request runs on an IO thread and
 * is observed on the main thread. Its observer is registered in mCompositeDisposable, held by
 * BasePresenter. Each view call goes through ifViewAttached, so results that arrive after the view
 * detaches are dropped.
 */
package com.bratavio.renhe.active;

import android.content.Context;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.main.MainActivity;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 活动
 */
public class ActivePresenterImpl extends BasePresenter<ActiveContract.ActiveView> implements ActiveContract.ActivePresenter {

    private Context mContext;
    /**
     * Holds the number of the last page requested.
     */
    private int page = 1;
    private int pageSize = 10;

    public ActivePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void loadActiveData(final boolean isRefresh, boolean isReviewActive) {
        RequestBean requestBean = new RequestBean();
        requestBean.setKind(0);
        // For example, a refresh sets page to 1 and sends 1, and the next load-more raises it to 2
        // and sends 2. If that load-more fails, page drops back to 1, so the following load-more
        // asks for 2 again.
        requestBean.setPageNum(isRefresh ? (page = 1) : ++page);
        requestBean.setPageSize(pageSize);
        // Review selects type 2 and booking selects type 1.
        requestBean.setType(isReviewActive ? 2 : 1);

        ifViewAttached(new MvpBasePresenter.ViewAction<ActiveContract.ActiveView>() {
            @Override
            public void run(@NonNull ActiveContract.ActiveView view) {
                // Runs before the request is sent.
                view.showLoading();
            }
        });
        final DisposableObserver<ResponseListBean<HomeNewsBean>> observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(final ResponseListBean<HomeNewsBean> responseBean) {
                // Only status 1 delivers data. Any other status goes to showError, with 1004
                // passed as a logout, and a load-more gives its page back to be asked for again.
                if (responseBean.getStatus() == 1) {
                    // Captured in a final local so the view action below can use it.
                    final List<HomeNewsBean> ActiveList = responseBean.getResultBody();
                    ifViewAttached(new MvpBasePresenter.ViewAction<ActiveContract.ActiveView>() {
                        @Override
                        public void run(@NonNull ActiveContract.ActiveView view) {
                            view.setActiveData(isRefresh, ActiveList);
                        }
                    });
                } else {
                    if (!isRefresh) page--;
                    ifViewAttached(new MvpBasePresenter.ViewAction<ActiveContract.ActiveView>() {
                        @Override
                        public void run(@NonNull ActiveContract.ActiveView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more gives its page back too.
                if (!isRefresh) page--;
                ifViewAttached(new MvpBasePresenter.ViewAction<ActiveContract.ActiveView>() {
                    @Override
                    public void run(@NonNull ActiveContract.ActiveView view) {
                        // A transport error only hides loading. It does not call showError, so it
                        // never triggers the logout path.
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {
            }
        };

        // subscribeOn puts the network call on an IO thread. observeOn delivers onNext and onError
        // on the main thread, where the view may be touched.
        ApiManager.getInstence().getWealthApi()
                .loadActiveOrLive(MainActivity.token, requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        // Registering the observer lets BasePresenter's composite dispose of it later.
        mCompositeDisposable.add(observer);
    }
}
