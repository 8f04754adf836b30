/*
 * Loads one page of notices per call: it builds a RequestBean, shows loading, runs the API call on
 * an io thread and handles the result on the main thread. A status of 1 sends the list to
 * setNoticeData; any other status hides loading and reports an error, flagging code 1004 for a
 * login check.
 */
package com.bratavio.renhe.model.home;

import android.content.Context;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.NoticeBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class NoticePresenterImpl extends BasePresenter<NoticeContract.NoticeView> implements NoticeContract.NoticePresenter{

    private Context mContext;
    /**
     * Page counter kept between calls: refresh resets it to 1, load-more pre-increments. After a
     * refresh, two load-mores send 2 then 3, and the next refresh sends 1 again.
     */
    private int page = 1;
    private int pageSize = 10;

    public NoticePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void loadNoticeData(boolean isNotice , boolean isRefresh) {
        RequestBean requestBean = new RequestBean();
        requestBean.setPageNum(isRefresh ? (page = 1) : ++page);
        requestBean.setPageSize(pageSize);
        // isNotice true sends type 2, false sends type 1.
        requestBean.setType(isNotice ? 2 : 1);

        ifViewAttached(new ViewAction<NoticeContract.NoticeView>() {
            @Override
            public void run(@NonNull NoticeContract.NoticeView view) {
                view.showLoading();
            }
        });
        DisposableObserver<ResponseListBean<NoticeBean>> observer = new DisposableObserver<ResponseListBean<NoticeBean>>() {
            @Override
            public void onNext(final ResponseListBean<NoticeBean> responseBean) {
                if (responseBean.getStatus() == 1) {
                    final List<NoticeBean> noticeList = responseBean.getResultBody();
                    ifViewAttached(new ViewAction<NoticeContract.NoticeView>() {
                        @Override
                        public void run(@NonNull NoticeContract.NoticeView view) {
                            // isRefresh is the method parameter captured by the callback, so the
                            // view replaces or appends to match the request that was made.
                            view.setNoticeData(isRefresh , noticeList);
                        }
                    });
                } else {
                    ifViewAttached(new ViewAction<NoticeContract.NoticeView>() {
                        @Override
                        public void run(@NonNull NoticeContract.NoticeView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004 , responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                ifViewAttached(new ViewAction<NoticeContract.NoticeView>() {
                    @Override
                    public void run(@NonNull NoticeContract.NoticeView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeOn moves the request to an io thread and observeOn brings callbacks back to the
        // main thread, where the view is touched; the token comes from MainActivity's static
        // field.
        ApiManager.getInstence().getWealthApi().loadNoticeData(MainActivity.token, requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);

        // Added to mCompositeDisposable so this observer can be disposed together with the
        // presenter's other subscriptions.
        mCompositeDisposable.add(observer);
    }
}
