/*
 * Sends a login request through Retrofit and RxJava and reports the outcome to the attached view.
 * login wraps the JSON string as the request body, shows the loading state, and subscribes an
 * observer that hides it again. Status 1 passes the returned token to loginSuccess, any other
 * status shows the server's error message, and a failed request only hides loading. Each view call
 * goes through ifViewAttached, so none runs once the view has detached.
 */
package com.bratavio.renhe.model.login.activity;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.model.login.bean.GetLoginBean;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter实现类
 */
public class LoginPresenterImpl extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {


    @Override
    public void login(String loginBody) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), loginBody);
        ifViewAttached(new MvpBasePresenter.ViewAction<LoginContract.LoginView>() {
            @Override
            public void run(@NonNull LoginContract.LoginView view) {
                view.showLoading();
            }
        });
        // A DisposableObserver, so it can be added to the presenter's composite below and
        // cancelled from there.
        DisposableObserver<GetLoginBean> observer = new DisposableObserver<GetLoginBean>() {
            @Override
            public void onNext(GetLoginBean responseBean) {
                if (responseBean.getStatus() == 1) {
                    String token= responseBean.getResultBody().getToken();
                    ifViewAttached(new MvpBasePresenter.ViewAction<LoginContract.LoginView>() {
                        @Override
                        public void run(@NonNull LoginContract.LoginView view) {
                            view.hideLoading();
                            view.loginSuccess(token);
                        }
                    });
                } else {
                    ifViewAttached(new MvpBasePresenter.ViewAction<LoginContract.LoginView>() {
                        @Override
                        public void run(@NonNull LoginContract.LoginView view) {
                            view.hideLoading();
                            view.showError(false,responseBean.getErrorMsg());
                        }
                    });

                }
            }
            @Override
            public void onError(Throwable e) {
                ifViewAttached(new MvpBasePresenter.ViewAction<LoginContract.LoginView>() {
                    @Override
                    public void run(@NonNull LoginContract.LoginView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        ApiManager.getInstence().getWealthApi()
                .login(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        // Holding the observer in mCompositeDisposable means disposing that composite cancels a
        // request still in flight.
        mCompositeDisposable.add(observer);
    }
}
