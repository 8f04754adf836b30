/*
 * Mosby presenter base that gives subclasses a shared CompositeDisposable for RxJava subscriptions
 * and clears it when the presenter is destroyed.
 */
package com.bratavio.renhe.base;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void destroy() {
        super.destroy();
        // clear disposes every added subscription but leaves the container usable, unlike dispose.
        mCompositeDisposable.clear();
    }
}
