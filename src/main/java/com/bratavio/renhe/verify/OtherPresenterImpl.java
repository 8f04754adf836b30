/*
 * Runs the two network calls behind the verification screens and reports their results to an
 * attached view. Each call shows loading, sends its request on the IO scheduler and handles the
 * reply on the Android main thread; status 1 counts as success, any other status hides loading and
 * passes the server's message to showError, and a transport error only hides loading. Each
 * observer is added to mCompositeDisposable so it can be disposed with the others there. View
 * updates go through ifViewAttached, so replies that arrive after the view detaches are dropped.
 */
package com.bratavio.renhe.verify;

import android.content.Context;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.RequestIdentityBean;
import com.bratavio.renhe.bean.ResponseBean;
import com.bratavio.renhe.bean.ResponseStringBean;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.verify.OtherContract.OtherPresenter;
import com.bratavio.renhe.verify.OtherContract.OtherView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OtherPresenterImpl extends BasePresenter<OtherView> implements OtherPresenter {
    private Context mContext;

    public OtherPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void uploadPic(final int picType, final String path) {
        ifViewAttached(new ViewAction<OtherView>() {
            @Override
            public void run(@NonNull OtherView view) {
                view.showLoading();
            }
        });

        // Builds a form-data body with one part named file, holding the file at path under its own
        // file name, then keeps only the parts list, which is what the upload API takes.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();
        DisposableObserver observer = new DisposableObserver<ResponseStringBean>() {
            @Override
            public void onNext(final ResponseStringBean responseBean) {
                // Status 1 means success. Any other status shows the server's error message, and
                // the first showError argument is true only for code 1004.
                if (responseBean.getStatus() == 1) {
                    // On success the result body is taken as the uploaded picture's URL.
                    final String picUrl = responseBean.getResultBody();
                    ifViewAttached(new ViewAction<OtherView>() {
                        @Override
                        public void run(@NonNull OtherView view) {
                            view.hideLoading();
                            view.setUploadPicData(picType, picUrl);
                        }
                    });
                } else {
                    ifViewAttached(new ViewAction<OtherView>() {
                        @Override
                        public void run(@NonNull OtherView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                ifViewAttached(new ViewAction<OtherView>() {
                    @Override
                    public void run(@NonNull OtherView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {
            }
        };
        // subscribeOn moves the request to the IO pool whatever its place in the chain, while
        // observeOn delivers onNext and onError on the main thread, where the view is touched.
        ApiManager.getInstence().getWealthApi().uploadPic(MainActivity.token, parts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        // Registering the observer lets this pending request be disposed along with the others
        // held in mCompositeDisposable.
        mCompositeDisposable.add(observer);
    }

    @Override
    public void uploadInfo(RequestIdentityBean bean) {
        ifViewAttached(new ViewAction<OtherView>() {
            @Override
            public void run(@NonNull OtherView view) {
                view.showLoading();
            }
        });
        DisposableObserver observer = new DisposableObserver<ResponseBean>() {
            @Override
            public void onNext(final ResponseBean responseBean) {
                if (responseBean.getStatus() == 1) {
                    ifViewAttached(new ViewAction<OtherView>() {
                        @Override
                        public void run(@NonNull OtherView view) {
                            view.onUploadInfoSuccess();
                        }
                    });
                } else {
                    ifViewAttached(new ViewAction<OtherView>() {
                        @Override
                        public void run(@NonNull OtherView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                ifViewAttached(new ViewAction<OtherView>() {
                    @Override
                    public void run(@NonNull OtherView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {
            }
        };
        ApiManager.getInstence().getWealthApi().loadVertify(MainActivity.token, bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        mCompositeDisposable.add(observer);
    }
}
