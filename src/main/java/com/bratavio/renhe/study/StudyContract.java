/*
 * Pairs the view that receives study tab menus with the presenter that loads them. YanjiuFragment
 * and StudyPresenterImpl implement the two sides.
 */
package com.bratavio.renhe.study;

import com.bratavio.renhe.base.BaseView;
import com.bratavio.renhe.bean.MenuBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public interface StudyContract {

    interface StudyView extends BaseView {

        void setStudyTabData(List<MenuBean> menus);

    }

    interface StudyPresenter extends MvpPresenter<StudyView> {

        void loadStudyTabData();

    }
}
