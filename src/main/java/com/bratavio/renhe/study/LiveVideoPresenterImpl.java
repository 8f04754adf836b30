/*
 * Pages through two feeds of HomeNewsBean items for a LiveVideoView. loadVideoData asks loadVideo
 * for videos, and loadLiveData asks loadActiveOrLive with kind 1 and MainActivity.token for live
 * items. Each call sets the page, shows loading, subscribes an observer with the request on the io
 * scheduler and results on the main thread, and adds that observer to mCompositeDisposable from
 * BasePresenter. Both loaders share one page counter, so a refresh of either restarts it at 1 and
 * a load-more of either moves it on. Every view call goes through ifViewAttached.
 */
package com.bratavio.renhe.study;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class LiveVideoPresenterImpl extends BasePresenter<LiveVideoContract.LiveVideoView>
        implements LiveVideoContract.LiveVideoPresenter {

    private Context mContext;
    /**
     * Page number of the last request sent. It starts at 1 and is shared by loadVideoData and
     * loadLiveData.
     */
    private int page = 1;
    /**
     * Number of items asked for with each request, in both loaders.
     */
    private int pageSize = 10;

    public LiveVideoPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void loadVideoData(final boolean isRefresh) {
        RequestBean requestBean = new RequestBean();
        // A refresh restarts at page 1, and a load-more asks for the next page. For example, after
        // pages 1 and 2 have loaded, a load-more asks for 3, and if that request fails, onNext or
        // onError takes the counter back to 2.
        page = isRefresh ? 1 : page + 1;
        requestBean.setPageNum(page);
        requestBean.setPageSize(pageSize);
        // Loading is shown before the request starts, and the failure paths below hide it again.
        ifViewAttached(new ViewAction<LiveVideoContract.LiveVideoView>() {
            @Override
            public void run(@NonNull LiveVideoContract.LiveVideoView view) {
                view.showLoading();
            }
        });
        // Status 1 is success. Any other status hides loading and reports an error, with code
        // 1004 passed as the view's isTokenInvalid flag; a load-more gives its page back.
        DisposableObserver<ResponseListBean<HomeNewsBean>> disposable = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> responseBean) {
                if (responseBean.getStatus() == 1) {
                    // isRefresh is passed along with the list to setVideoData.
                    final List<HomeNewsBean> videoList = responseBean.getResultBody();
                    ifViewAttached(new ViewAction<LiveVideoContract.LiveVideoView>() {
                        @Override
                        public void run(@NonNull LiveVideoContract.LiveVideoView view) {
                            view.setVideoData(isRefresh, videoList);
                        }
                    });
                } else {
                    if (!isRefresh) page--;
                    ifViewAttached(new ViewAction<LiveVideoContract.LiveVideoView>() {
                        @Override
                        public void run(@NonNull LiveVideoContract.LiveVideoView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more gives its page back, to be asked for again.
                if (!isRefresh) page--;
                ifViewAttached(new ViewAction<LiveVideoContract.LiveVideoView>() {
                    @Override
                    public void run(@NonNull LiveVideoContract.LiveVideoView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on the io scheduler and the observer's callbacks run on the Android
        // main thread, so the view methods are called on the UI thread.
        ApiManager.getInstence().getWealthApi().loadVideo(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(disposable);
        // Keeping the observer in mCompositeDisposable lets it be disposed together with the
        // presenter's other pending requests.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void loadLiveData(final boolean isRefresh) {
        RequestBean requestBean = new RequestBean();
        // This loader differs from loadVideoData only in this kind value, the token passed to
        // loadActiveOrLive, and setLiveData as the target. The page arithmetic and error handling
        // are the same.
        requestBean.setKind(1);
        page = isRefresh ? 1 : page + 1;
        requestBean.setPageNum(page);
        requestBean.setPageSize(pageSize);
        ifViewAttached(new ViewAction<LiveVideoContract.LiveVideoView>() {
            @Override
            public void run(@NonNull LiveVideoContract.LiveVideoView view) {
                view.showLoading();
            }
        });
        DisposableObserver<ResponseListBean<HomeNewsBean>> disposable = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> responseBean) {
                if (responseBean.getStatus() == 1) {
                    final List<HomeNewsBean> liveList = responseBean.getResultBody();
                    ifViewAttached(new ViewAction<LiveVideoContract.LiveVideoView>() {
                        @Override
                        public void run(@NonNull LiveVideoContract.LiveVideoView view) {
                            view.setLiveData(isRefresh, liveList);
                        }
                    });
                } else {
                    if (!isRefresh) page--;
                    ifViewAttached(new ViewAction<LiveVideoContract.LiveVideoView>() {
                        @Override
                        public void run(@NonNull LiveVideoContract.LiveVideoView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more gives its page back, to be asked for again.
                if (!isRefresh) page--;
                ifViewAttached(new ViewAction<LiveVideoContract.LiveVideoView>() {
                    @Override
                    public void run(@NonNull LiveVideoContract.LiveVideoView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        // Unlike loadVideo, this call also carries the token held in MainActivity.
        ApiManager.getInstence().getWealthApi().loadActiveOrLive(MainActivity.token, requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(disposable);
        mCompositeDisposable.add(disposable);
    }
}
