/*
 * Pairs the presenter and view for photo upload and info submission; uploadPic's type comes back
 * in setUploadPicData with the returned URL.
 */
package com.bratavio.renhe.verify;

import com.bratavio.renhe.base.BaseView;
import com.bratavio.renhe.bean.RequestIdentityBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public interface OtherContract {
    interface OtherPresenter extends MvpPresenter<OtherView> {
        void uploadPic(int type, String path);

        void uploadInfo(RequestIdentityBean bean);
    }

    interface OtherView extends BaseView {
        void setUploadPicData(int type, String url);

        void onUploadInfoSuccess(); //提交信息成功
    }
}
