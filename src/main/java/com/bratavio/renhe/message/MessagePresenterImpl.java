/*
 * Sends a status update for one message id and reports the outcome to the attached view. Loading
 * is shown before the request and hidden on every response or error; status 1 calls updateSuccess
 * and any other status calls showError. The request runs on the IO scheduler and its callbacks on
 * the main thread. Every view call goes through ifViewAttached, so nothing reaches a view that has
 * gone. The observer is added to mCompositeDisposable so the request can be cancelled along with
 * the presenter's other subscriptions.
 */
package com.bratavio.renhe.message;

import android.support.annotation.NonNull;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.RequestModuleIdBean;
import com.bratavio.renhe.bean.ResponseBean;
import com.bratavio.renhe.main.MainActivity;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MessagePresenterImpl extends BasePresenter<MessageContract.MessageView> implements MessageContract.MessagePresenter {

    @Override
    public void updateMessageStatus(String id) {
        // The request body carries only the message id.
        RequestModuleIdBean idBean = new RequestModuleIdBean();
        idBean.setId(id);
        // ifViewAttached runs the action only while a view is attached, so a closed screen is
        // skipped.
        ifViewAttached(new MvpBasePresenter.ViewAction<MessageContract.MessageView>() {
            @Override
            public void run(@NonNull MessageContract.MessageView view) {
                view.showLoading();
            }
        });

        DisposableObserver<ResponseBean> disposableObserver = new DisposableObserver<ResponseBean>() {

            @Override
            public void onNext(ResponseBean responseBean) {
                // Status 1 is success. Any other status is an error, and a code of 1004 also
                // clears the stored login.
                if (responseBean.getStatus() == 1) {
                    ifViewAttached(new MvpBasePresenter.ViewAction<MessageContract.MessageView>() {
                        @Override
                        public void run(@NonNull MessageContract.MessageView view) {
                            view.hideLoading();
                            view.updateSuccess();
                        }
                    });
                } else {
                    ifViewAttached(new MvpBasePresenter.ViewAction<MessageContract.MessageView>() {
                        @Override
                        public void run(@NonNull MessageContract.MessageView view) {
                            view.hideLoading();
                            // code 1004 means the login has expired
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            // A transport failure only hides loading; no error is shown and the stored login is
            // not cleared.
            @Override
            public void onError(Throwable e) {
                ifViewAttached(new MvpBasePresenter.ViewAction<MessageContract.MessageView>() {
                    @Override
                    public void run(@NonNull MessageContract.MessageView view) {
                        view.hideLoading();
                    }
                });
            }

            // Nothing to do here, because onNext already handled the single response.
            @Override
            public void onComplete() {

            }
        };
        // The static MainActivity token is passed as it stands; subscribeOn sends the request to
        // the IO scheduler wherever it sits in the chain, while observeOn moves the callbacks to
        // the main thread.
        ApiManager.getInstence().getWealthApi().updateStatus(MainActivity.token, idBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(disposableObserver);
        // Adding the observer lets a later clear or dispose of the composite cancel a request that
        // is still running.
        mCompositeDisposable.add(disposableObserver);
    }
}
