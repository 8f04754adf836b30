/*
 * Loads menu, menu-content and product-list data from the wealth API and passes the results to an
 * attached ProductContract.ProductView. Each load builds a request bean, shows loading, and
 * subscribes a DisposableObserver that runs the call on Schedulers.io() and delivers results on
 * the main thread. Each observer is added to mCompositeDisposable from BasePresenter. A status of
 * 1 means success. Any other status hides loading and calls showError, with the flag set only for
 * code 1004, while a stream error just hides loading. loadMenuContent chains into
 * loadServerContent using the first returned item's id, and loadProductData keeps the page counter
 * across calls.
 */
package com.bratavio.renhe.product;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.base.BasePresenter;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.MenuBean;
import com.bratavio.renhe.bean.NoticeBean;
import com.bratavio.renhe.bean.ProductBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.RequestModuleIdBean;
import com.bratavio.renhe.bean.ResponseBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.utils.NotNullUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ProductPresenterImpl extends BasePresenter<ProductContract.ProductView> implements ProductContract.ProductPresenter {

    private Context mContext;

    /**
     * Paging state shared by all loadProductData calls, where page holds the last page requested.
     * A refresh resets it to 1 and each load-more increments it before sending, so a refresh then
     * two load-mores request pages 1, 2 and 3. A load-more that fails gives its page back.
     */
    private int page = 1, pageSize = 10;

    public ProductPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void loadMenuData() {
        RequestBean requestBean = new RequestBean();
        requestBean.setParentId(5);
        // Loading is shown before the subscription starts, so it is on screen before any result or
        // error can arrive.
        ifViewAttached(new ViewAction<ProductContract.ProductView>() {
            @Override
            public void run(@NonNull ProductContract.ProductView view) {
                view.showLoading();
            }
        });
        DisposableObserver<ResponseListBean<MenuBean>> observer = new DisposableObserver<ResponseListBean<MenuBean>>() {
            @Override
            public void onNext(ResponseListBean<MenuBean> responseBean) {
                // Only status 1 counts as success; the list goes to the view unchanged, including
                // when it is empty.
                if (responseBean.getStatus() == 1) {
                    List<MenuBean> menuList = responseBean.getResultBody();
                    ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                        @Override
                        public void run(@NonNull ProductContract.ProductView view) {
                            view.setProductMenuData(menuList);
                        }
                    });
                } else {
                    ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                        @Override
                        public void run(@NonNull ProductContract.ProductView view) {
                            view.hideLoading();
                            // The first argument is true only for code 1004; the view decides
                            // what that means.
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                    @Override
                    public void run(@NonNull ProductContract.ProductView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeOn puts the network call on an io thread wherever it appears in the chain, and
        // observeOn moves onNext and onError onto the main thread, where the view may be touched.
        ApiManager.getInstence().getWealthApi()
                .loadMenu(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        // Registering the observer lets the presenter dispose of this call along with every other
        // in-flight call it added.
        mCompositeDisposable.add(observer);
    }

    @Override
    public void loadMenuContent(String moduleId) {
        RequestModuleIdBean requestBean = new RequestModuleIdBean();
        requestBean.setModuleId(moduleId);
        ifViewAttached(new ViewAction<ProductContract.ProductView>() {
            @Override
            public void run(@NonNull ProductContract.ProductView view) {
                view.showLoading();
            }
        });
        DisposableObserver<ResponseListBean<HomeNewsBean>> observer = new DisposableObserver<ResponseListBean<HomeNewsBean>>() {
            @Override
            public void onNext(ResponseListBean<HomeNewsBean> responseBean) {
                // Status 1 alone does not end loading here: the success path either hands over to
                // loadServerContent, which hides loading itself, or hides it in the empty case
                // below.
                if (responseBean.getStatus() == 1) {
                    List<HomeNewsBean> resultBody = responseBean.getResultBody();
                    // Later entries are ignored. If the list is empty or null, no detail request
                    // is made and loading ends here.
                    if (NotNullUtil.notNull(resultBody)) {
                        String id = resultBody.get(0).getId();
                        // loadServerContent shows loading again and owns the final hideLoading and
                        // the delivery to setMenuContentData.
                        loadServerContent(id);
                    } else {
                        ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                            @Override
                            public void run(@NonNull ProductContract.ProductView view) {
                                view.hideLoading();
                            }
                        });
                    }
                } else {
                    ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                        @Override
                        public void run(@NonNull ProductContract.ProductView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                    @Override
                    public void run(@NonNull ProductContract.ProductView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        ApiManager.getInstence().getWealthApi()
                .loadHomeNews(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    /**
     * Second step of loadMenuContent: fetches the detail for one id and passes its body to
     * setMenuContentData, hiding loading on every outcome.
     */
    private void loadServerContent(String id) {
        RequestBean requestBean = new RequestBean();
        requestBean.setId(id);
        ifViewAttached(new ViewAction<ProductContract.ProductView>() {
            @Override
            public void run(@NonNull ProductContract.ProductView view) {
                view.showLoading();
            }
        });
        DisposableObserver<ResponseBean<NoticeBean>> observer = new DisposableObserver<ResponseBean<NoticeBean>>() {
            @Override
            public void onNext(ResponseBean<NoticeBean> responseBean) {
                if (responseBean.getStatus() == 1) {
                    ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                        @Override
                        public void run(@NonNull ProductContract.ProductView view) {
                            view.hideLoading();
                            // The view gets the detail body as it arrives, even if it is null.
                            view.setMenuContentData(responseBean.getResultBody());
                        }
                    });
                } else {
                    ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                        @Override
                        public void run(@NonNull ProductContract.ProductView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                    @Override
                    public void run(@NonNull ProductContract.ProductView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        ApiManager.getInstence().getWealthApi()
                .loadServerDetail(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        mCompositeDisposable.add(observer);
    }

    @Override
    public void loadProductData(final boolean isRefresh, int productType) {
        RequestBean requestBean = new RequestBean();
        requestBean.setProductType(productType);
        // The field changes before the request is sent, so the observer's rollback undoes exactly
        // this step. With page at 3, a load-more sends 4 and a refresh sends 1.
        requestBean.setPageNum(isRefresh ? (page = 1) : ++page);
        // pageSize is never changed, so every request asks for 10 items.
        requestBean.setPageSize(pageSize);
        ifViewAttached(new ViewAction<ProductContract.ProductView>() {
            @Override
            public void run(@NonNull ProductContract.ProductView view) {
                view.showLoading();
            }
        });
        DisposableObserver<ResponseListBean<ProductBean>> observer = new DisposableObserver<ResponseListBean<ProductBean>>() {
            @Override
            public void onNext(ResponseListBean<ProductBean> responseBean) {
                if (responseBean.getStatus() == 1) {
                    ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                        @Override
                        public void run(@NonNull ProductContract.ProductView view) {
                            view.hideLoading();
                            List<ProductBean> resultBody = responseBean.getResultBody();
                            // isRefresh is passed back so the view can choose between replacing
                            // its list and appending to it.
                            view.setProductData(isRefresh, resultBody);
                        }
                    });
                } else {
                    // Only a load-more moves page, so only a load-more rolls it back. With page at
                    // 3, a failed load-more sends 4 and then returns page to 3, so the next
                    // load-more asks for 4 again. A failed refresh leaves page at 1.
                    if (!isRefresh) page--;
                    ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                        @Override
                        public void run(@NonNull ProductContract.ProductView view) {
                            view.hideLoading();
                            view.showError(responseBean.getCode() == 1004, responseBean.getErrorMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error rolls back in the same way as a non-1 status, so neither kind
                // of failure skips a page.
                if (!isRefresh) page--;
                ifViewAttached(new ViewAction<ProductContract.ProductView>() {
                    @Override
                    public void run(@NonNull ProductContract.ProductView view) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };
        ApiManager.getInstence().getWealthApi()
                .loadProductData(MainActivity.token, requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
        mCompositeDisposable.add(observer);
    }

}
