/*
 * Runs mainland ID card verification: the user picks a front and a back photo, each compressed
 * into a cache file and sent to the presenter for recognition, and the recognition results drive
 * the verify request. setUploadIdentityData accepts a result only if its side matches the slot,
 * and the back slot stays locked until a front result has been accepted. The next button builds a
 * RequestIdentityBean from both results and calls loadVerify; onVerifySuccess then forwards the
 * name, ID number and expiry saved at that press to the completion screen.
 */
package com.bratavio.renhe.verify;

import android.support.annotation.NonNull;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.base.BaseMvpActivity;
import com.bratavio.renhe.bean.OcrBean;
import com.bratavio.renhe.bean.RequestIdentityBean;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.BitmapUtils;
import com.bratavio.renhe.utils.GlideEngine;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.utils.ToastUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Map;

/**
 * description：大陆身份证认证
 */
public class IdentifyActivity extends BaseMvpActivity<IdentifyContract.IdentifyView, IdentifyContract.IdentifyPresenter> implements IdentifyContract.IdentifyView {

    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.iv_identity_back)
    ImageView ivIdentityBack;

    private String mFrontPic;
    private String mBackPic;
    /**
     * BACK_PIC_PATH is the same file name GATPhotoActivity uses for its back photo, so both screens
     * write the same cache file.
     */
    private final static String FRONT_PIC_PATH = "/frontPhoto.jpg";
    private final static String BACK_PIC_PATH = "/backPhoto.jpg";
    private LoadingDailog mLoadingDailog;
    /**
     * Accepted recognition results per side, null until a result with the right side arrives; they
     * gate the back picker and the next button.
     */
    private OcrBean mFrontOcrBean;
    private OcrBean mBackOcrBean;
    /**
     * Copied from the results when next is pressed and read later by onVerifySuccess.
     */
    private String mName;
    private String mIdcardNumber;
    private String mValidDateEnd;

    @Override
    protected void init() {
        setTitle("实名认证");
        mLoadingDailog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_identify;
    }

    @NonNull
    @Override
    public IdentifyContract.IdentifyPresenter createPresenter() {
        return new IdentifyPresenterImpl(this);
    }


    @OnClick({R.id.iv_identity, R.id.iv_identity_back, R.id.tv_identify_other,
            R.id.btn_identity_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_identity:
                EasyPhotos.createAlbum(IdentifyActivity.this, true, GlideEngine.getInstance()).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        if (NotNullUtil.notNull(paths)) {
                            mFrontPic = paths.get(0);
                            // The compressed copy goes into a fixed cache file, so a new front
                            // pick overwrites the last one; true tells the presenter this is the
                            // front side.
                            String path = getExternalCacheDir().getAbsolutePath() + FRONT_PIC_PATH;
                            BitmapUtils.compress(mFrontPic, path, 60);
                            presenter.uploadIdentity(true, path);
                        }
                    }
                });
                break;
            case R.id.iv_identity_back:
                // The back photo can only be chosen after a front result has been accepted.
                if (!NotNullUtil.notNull(mFrontOcrBean)) {
                    ToastUtil.showToast(this, "请先上传身份证正面照！");
                    return;
                }
                EasyPhotos.createAlbum(IdentifyActivity.this, true, GlideEngine.getInstance()).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        if (NotNullUtil.notNull(paths)) {
                            mBackPic = paths.get(0);
                            String path = getExternalCacheDir().getAbsolutePath() + BACK_PIC_PATH;
                            BitmapUtils.compress(mBackPic, path, 60);
                            presenter.uploadIdentity(false, path);
                        }
                    }
                });
                break;
            case R.id.tv_identify_other:
                // Finishes this screen on the way to the other-documents flow, so back does not
                // return here.
                ActivityUtil.startActivityAndFinish(this, OtherActivity.class);
                break;
            case R.id.btn_identity_next:
                if (!NotNullUtil.notNull(mFrontOcrBean)) {
                    ToastUtil.showToast(this, "请先上传身份证正面照！");
                    return;
                }
                if (!NotNullUtil.notNull(mBackOcrBean)) {
                    ToastUtil.showToast(this, "请先上传身份证反面照！");
                    return;
                }
                // Saved before the request because onVerifySuccess receives no data of its own.
                mName = mFrontOcrBean.getName();
                mIdcardNumber = mFrontOcrBean.getIdcardNumber();
                mValidDateEnd = mBackOcrBean.getValidDateEnd();
                RequestIdentityBean bean = new RequestIdentityBean();
                // Images come from the paths carried in the recognition results, not the local
                // picks; card type 1 is sent with the name, number and gender read from the front
                // side.
                bean.setCardFrontImg(mFrontOcrBean.getFilePath());
                bean.setCardBackImg(mBackOcrBean.getFilePath());
                bean.setCardNumber(mFrontOcrBean.getIdcardNumber());
                bean.setCardType(1);
                bean.setRealName(mFrontOcrBean.getName());
                bean.setSex(mFrontOcrBean.getGender());
                presenter.loadVerify(bean);
                break;
        }
    }

    @Override
    public void setUploadIdentityData(boolean isFront, OcrBean ocrBean) {
        // A null result is ignored. A result whose side does not match the slot (0 for the
        // portrait face, 1 for the emblem face) is rejected with a toast, leaving any earlier
        // accepted result and preview in place.
        if (NotNullUtil.notNull(ocrBean)) {
            if (isFront) {
                if (ocrBean.getSide() == 0) {
                    mFrontOcrBean = ocrBean;
                    Glide.with(IdentifyActivity.this).load(mFrontPic).into(ivIdentity);
                } else {
                    ToastUtil.showToast(this, "请上传身份证人像面！");
                }
            } else {
                if (ocrBean.getSide() == 1) {
                    mBackOcrBean = ocrBean;
                    Glide.with(IdentifyActivity.this).load(mBackPic).into(ivIdentityBack);
                } else {
                    ToastUtil.showToast(this, "请上传身份证国徽面！");
                }
            }
        }
    }

    @Override
    public void onVerifySuccess() {
        // The three values saved at the next press travel to IdentifyCompleteActivity as string
        // parameters while this screen finishes.
        Map<String, String> params = new ArrayMap<>();
        params.put("idcard_name", mName);
        params.put("idcard_number", mIdcardNumber);
        params.put("valid_end_date", mValidDateEnd);
        ActivityUtil.startActivityAndFinish(this, IdentifyCompleteActivity.class, params);
    }

    @Override
    public void showLoading() {
        mLoadingDailog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDailog.dismiss();
    }

    @Override
    public void showError(boolean clearToken, String msg) {
        // When the error asks for it, stored user info is cleared before the message is shown.
        if (clearToken) {
            App.clearUserInfo();
        }
        ToastUtil.showToast(this, msg);
    }
}
