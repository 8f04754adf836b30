package com.bratavio.renhe.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Loading and error callbacks shared by views that presenters drive.
 */
public interface BaseView extends MvpView {
    /**
    * 显示加载
    */
    void showLoading();

    /**
    * 隐藏加载
    */
    void hideLoading();

    /**
    * 显示错误
    * @param e 异常信息
    */
    void showError(boolean isOneItem,String e);
}
