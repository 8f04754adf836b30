package com.bratavio.renhe.verify;

import com.bratavio.renhe.base.BaseView;
import com.bratavio.renhe.bean.OcrBean;
import com.bratavio.renhe.bean.RequestIdentityBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public interface IdentifyContract {
    interface IdentifyPresenter extends MvpPresenter<IdentifyView> {
        /**
         * isFront is handed back unchanged to setUploadIdentityData, so the view can tell which
         * side the OCR result belongs to.
         */
        void uploadIdentity(boolean isFront, String path);

        void loadVerify(RequestIdentityBean bean);
    }

    interface IdentifyView extends BaseView {
        /**
         * ocrBean is the server's OCR result for the picture sent with the same isFront.
         */
        void setUploadIdentityData(boolean isFront, OcrBean ocrBean);

        void onVerifySuccess(); //认证信息提交成功
    }
}
