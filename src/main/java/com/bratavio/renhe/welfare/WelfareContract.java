/*
 * Pairs the list view, which receives pages of news items with a refresh flag, and the presenter
 * that loads a page for a module id.
 */
package com.bratavio.renhe.welfare;

import com.bratavio.renhe.base.BaseView;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

/**
 * 公益项目
 */
public interface WelfareContract {

    interface WelfareView extends BaseView {

        void setWelfareData(boolean isRefresh, List<HomeNewsBean> welfareList);
    }

    interface WelfarePresenter extends MvpPresenter<WelfareView> {

        void loadWelfareData(boolean isRefresh, String moduleId);
    }
}
