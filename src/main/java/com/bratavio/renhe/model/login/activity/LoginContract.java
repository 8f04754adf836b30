package com.bratavio.renhe.model.login.activity;

import com.bratavio.renhe.base.BaseView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * Presenter和View的接口类
 */

public interface LoginContract {
    interface LoginView extends BaseView {
        /**
         * Receives the token from a successful login.
         */
        void loginSuccess(String token);
    }

    interface LoginPresenter extends MvpPresenter<LoginView>{
        /**
         * loginBody is the login request body as a JSON string.
         */
        void login(String loginBody);
    }
}
