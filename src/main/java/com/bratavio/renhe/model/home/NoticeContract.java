/*
 * Pairs the notice list view with its presenter: loadNoticeData fetches one page, and
 * setNoticeData delivers it with a flag saying whether to replace or append.
 */
package com.bratavio.renhe.model.home;

import com.bratavio.renhe.base.BaseView;
import com.bratavio.renhe.bean.NoticeBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public interface NoticeContract {
    interface NoticeView extends BaseView {
        void setNoticeData(boolean isRefresh , List<NoticeBean> noticeList);
    }

    interface NoticePresenter extends MvpPresenter<NoticeView> {
        void loadNoticeData(boolean isNotice , boolean isRefresh);
    }
}
