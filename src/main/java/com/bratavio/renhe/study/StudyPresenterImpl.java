/*
 * Loads the menu entries that become the study tabs with one loadMenu request for parent id 4, run
 * on the io scheduler with results on the main thread. A status of 1 passes the list to
 * setStudyTabData. Other statuses and stream errors hide loading, and other statuses also report
 * through showError. The observer is added to mCompositeDisposable from BasePresenter, and every
 * view call goes through ifViewAttached.
 */
package com.bratavio.renhe.study;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.MenuBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.ResponseListBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class StudyPresenterImpl extends BasePresenter<StudyContract.StudyView>
        implements StudyContract.StudyPresenter {

    private Context mContext;

    public StudyPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void loadStudyTabData() {
        RequestBean requestBean = new RequestBean();
        // Parent id 4 is the only field set on this request. No paging fields are sent, unlike the
        // LiveVideoPresenterImpl loaders.
        requestBean.setParentId(4);
        ifViewAttached(new ViewAction<StudyContract.StudyView>() {
            @Override
            public void run(@NonNull StudyContract.StudyView view) {
                view.showLoading();
            }
        });
        DisposableObserver<ResponseListBean<MenuBean>> disposable = new DisposableObserver<ResponseListBean<MenuBean>>() {
            @Override
            public void onNext(ResponseListBean<MenuBean> responseBean) {
                // Status 1 passes the menu list to the view. Any other status hides loading and
                // reports an error, with code 1004 as the isTokenInvalid flag.
                if (responseBean.getStatus() == 1) {
                    final List<MenuBean> menuList = responseBean.getResultBody();
                    ifViewAttached(new ViewAction<StudyContract.StudyView>() {
                        @Override
                        public void run(@NonNull StudyContract.StudyView view) {
                            view.setStudyTabData(menuList);
                        }
                    });
                } else {
                    ifViewAttached(new ViewAction<StudyContract.StudyView>() {
                        @Override
                        public void run(@NonNull StudyContract.StudyView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            // A stream error only hides loading. showError is not called, so the token check does
            // not run on this path.
            @Override
            public void onError(Throwable e) {
                ifViewAttached(new ViewAction<StudyContract.StudyView>() {
                    @Override
                    public void run(@NonNull StudyContract.StudyView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        // observeOn puts the callbacks on the main thread and subscribeOn runs the request on io.
        // subscribeOn applies wherever it sits in the chain.
        ApiManager.getInstence().getWealthApi().loadMenu(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(disposable);
        // Tracking the observer lets it be disposed with the presenter's other subscriptions.
        mCompositeDisposable.add(disposable);
    }
}
