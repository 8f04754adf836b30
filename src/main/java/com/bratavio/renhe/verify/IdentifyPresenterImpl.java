/*
 * Each public method asks the API manager for an Observable, passing the static
 * MainActivity.token, and hands it to send with an OnSuccess that picks the view method to call.
 * send shows the loading state, subscribes, and for every answer hides the loading state before
 * branching on status. uploadIdentity wraps a local file as a multipart form part, and loadVerify
 * passes the request bean through unchanged.
 */
package com.bratavio.renhe.verify;

import android.content.Context;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.OcrBean;
import com.bratavio.renhe.bean.RequestIdentityBean;
import com.bratavio.renhe.bean.ResponseBean;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.verify.IdentifyContract.IdentifyPresenter;
import com.bratavio.renhe.verify.IdentifyContract.IdentifyView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends ID card photos for OCR and submits the mainland identity. Every view call goes through
 * ifViewAttached, so a response that arrives after detach is dropped.
 */
public class IdentifyPresenterImpl extends BasePresenter<IdentifyView> implements IdentifyPresenter {

    /** What a status 1 answer does on the view. */
    private interface OnSuccess {
        /**
         * Runs only after send has seen status 1, with the view that is attached at that moment.
         */
        void run(IdentifyView view, ResponseBean responseBean);
    }

    /**
     * The context is not stored, so nothing is set up here.
     */
    public IdentifyPresenterImpl(Context context) {
    }

    @Override
    public void uploadIdentity(final boolean isFront, String path) {
        // The file at path becomes one form part named "file", under its own file name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        // The part's content type is given as multipart/form-data, not the picture's own type. The
        // file is read only when the request body is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        // Only the parts list is sent, so the API method receives the parts themselves and not the
        // built body.
        List<MultipartBody.Part> parts = builder.build().parts();
        send(ApiManager.getInstence().getWealthApi().uploadIdentity(MainActivity.token, parts), new OnSuccess() {
            @Override
            public void run(IdentifyView view, ResponseBean responseBean) {
                // This cast relies on the upload call returning an OcrBean as its result body.
                // isFront is captured final so that it reaches the view unchanged.
                view.setUploadIdentityData(isFront, (OcrBean) responseBean.getResultBody());
            }
        });
    }

    @Override
    public void loadVerify(RequestIdentityBean bean) {
        // loadVertify is the API method's name as it stands.
        send(ApiManager.getInstence().getWealthApi().loadVertify(MainActivity.token, bean), new OnSuccess() {
            @Override
            public void run(IdentifyView view, ResponseBean responseBean) {
                view.onVerifySuccess();
            }
        });
    }

    /**
     * Shows the loading state and sends the call. Status 1 hands the answer to onSuccess. Any
     * other status shows the server's error message, and the first showError argument is true
     * only for code 1004.
     */
    private void send(Observable<? extends ResponseBean> call, final OnSuccess onSuccess) {
        // The loading state is shown before subscribing, so it already covers the whole request.
        ifViewAttached(new ViewAction<IdentifyView>() {
            @Override
            public void run(@NonNull IdentifyView view) {
                view.showLoading();
            }
        });
        DisposableObserver<ResponseBean> observer = new DisposableObserver<ResponseBean>() {
            @Override
            public void onNext(final ResponseBean responseBean) {
                ifViewAttached(new ViewAction<IdentifyView>() {
                    @Override
                    public void run(@NonNull IdentifyView view) {
                        view.hideLoading();
                        // Status 1 is the only success value; a status of 0, or any other value,
                        // falls through to showError.
                        if (responseBean.getStatus() == 1) {
                            onSuccess.run(view, responseBean);
                        } else {
                            // The message shown is taken as given by the server, even when it is
                            // null.
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On a transport failure the loading state is hidden but no message is shown to
                // the user.
                ifViewAttached(new ViewAction<IdentifyView>() {
                    @Override
                    public void run(@NonNull IdentifyView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {
            }
        };
        // The network work runs on the io scheduler, and onNext and onError are delivered on the
        // main thread, so the view calls happen on the UI thread.
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        // Adding the observer to mCompositeDisposable lets it be disposed together with the
        // presenter's other subscriptions; once disposed, no callback reaches the view.
        mCompositeDisposable.add(observer);
    }
}
