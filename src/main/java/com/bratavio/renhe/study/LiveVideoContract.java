/*
 * Declares both sides of the live and video list screen, where each load takes isRefresh to tell a
 * reload of the first page apart from appending the next one.
 */
package com.bratavio.renhe.study;

import com.bratavio.renhe.base.BaseView;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public interface LiveVideoContract {

    interface LiveVideoView extends BaseView {

        void setVideoData(boolean isRefresh,List<HomeNewsBean> list);

        void setLiveData(boolean isRefresh, List<HomeNewsBean> list);
    }

    interface LiveVideoPresenter extends MvpPresenter<LiveVideoView> {

        void loadVideoData(boolean isRefresh);

        void loadLiveData(boolean isRefresh);
    }

}
