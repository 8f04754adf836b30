/*
 * Pairs a list view that accepts a page of activities with a presenter that loads pages. Both use
 * a refresh flag and a review-or-booking flag.
 */
package com.bratavio.renhe.active;

import com.bratavio.renhe.base.BaseView;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public interface ActiveContract {

    interface ActiveView extends BaseView {

        /**
         * When isRefresh is true, the list replaces the current items; otherwise it is appended.
         */
        void setActiveData(boolean isRefresh, List<HomeNewsBean> activeList);
    }

    interface ActivePresenter extends MvpPresenter<ActiveView> {
        void loadActiveData(boolean isRefresh, boolean isReviewActive);
    }

}
