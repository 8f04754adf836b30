package com.bratavio.renhe.verify;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseMvpActivity;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.bean.RequestIdentityBean;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.BitmapUtils;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.GlideEngine;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.utils.ToastUtil;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * description：营业执照图片上传Activity
 * <p>
 * Slots: the business licence (type 1), the legal representative's ID card front (type 2) and back
 * (type 3).
 */
public class MerchantPhotoActivity extends BaseMvpActivity<OtherContract.OtherView, OtherContract.OtherPresenter> implements OtherContract.OtherView {
    @BindView(R.id.iv_gat_card_photo)
    ImageView ivMerchantPhoto;
    @BindView(R.id.iv_gat_card_photo_front)
    ImageView ivFrontPhoto;
    @BindView(R.id.iv_gat_card_photo_back)
    ImageView ivBackPhoto;

    /**
     * Each slot writes its compressed copy to its own fixed cache file name.
     */
    private final static String MERCHANT_PIC_PATH = "/merchantPhoto.jpg";
    private final static String FRONT_PIC_PATH = "/frontPhoto.jpg";
    private final static String BACK_PIC_PATH = "/backPhoto.jpg";
    /**
     * Local picked paths, used only for previews. The *Url fields hold the server values from
     * setUploadPicData, and only those are checked and submitted.
     */
    private String mMerchantPic;
    private String mFrontPic;
    private String mBackPic;
    private String mMerchantPicUrl;
    private String mFrontPicUrl;
    private String mBackPicUrl;
    private LoadingDailog mLoadingDialog;
    private RequestIdentityBean mRequestBean;

    @Override
    public int getContentView() {
        return R.layout.activity_merchant_photo;
    }

    @Override
    protected void init() {
        setTitle("资料上传");
        mLoadingDialog = new LoadingDailog.Builder(this).setCancelable(false).setCancelOutside(false).setMessage("加载中").create();
    }

    @NonNull
    @Override
    public OtherContract.OtherPresenter createPresenter() {
        return new OtherPresenterImpl(this);
    }

    @Override
    protected void initData() {
        String verifyInfo = getIntent().getStringExtra("vertify_request_info");
        // Expects the JSON that MerchantActivity stored under "vertify_request_info".
        mRequestBean = new Gson().fromJson(verifyInfo, RequestIdentityBean.class);
    }

    @OnClick({R.id.iv_gat_card_photo, R.id.iv_gat_card_photo_front,
            R.id.iv_gat_card_photo_back, R.id.btn_gat_photo_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gat_card_photo:
                pickAndUpload(1, MERCHANT_PIC_PATH);
                break;
            case R.id.iv_gat_card_photo_front:
                pickAndUpload(2, FRONT_PIC_PATH);
                break;
            case R.id.iv_gat_card_photo_back:
                pickAndUpload(3, BACK_PIC_PATH);
                break;
            case R.id.btn_gat_photo_next:
                // Checks run in the order licence, front, back; only the first missing one is
                // reported.
                if (!NotNullUtil.notNull(mMerchantPicUrl)) {
                    ToastUtil.showToast(this, "请先上传营业执照照片！");
                    return;
                }
                if (!NotNullUtil.notNull(mFrontPicUrl)) {
                    ToastUtil.showToast(this, "请先上传法人身份证正面照！");
                    return;
                }
                if (!NotNullUtil.notNull(mBackPicUrl)) {
                    ToastUtil.showToast(this, "请先上传法人身份证反面照！");
                    return;
                }
                mRequestBean.setLicenseImg(mMerchantPicUrl);
                mRequestBean.setCardFrontImg(mFrontPicUrl);
                mRequestBean.setCardBackImg(mBackPicUrl);
                presenter.uploadInfo(mRequestBean);
                break;
        }
    }

    /**
     * Lets the user pick a photo for the slot (1 licence, 2 front, 3 back), keeps it for the
     * preview, and uploads a compressed copy written to cachePath under the external cache.
     */
    private void pickAndUpload(final int type, final String cachePath) {
        EasyPhotos.createAlbum(MerchantPhotoActivity.this, true, GlideEngine.getInstance()).start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                if (NotNullUtil.notNull(paths)) {
                    if (type == 1) {
                        mMerchantPic = paths.get(0);
                    } else if (type == 2) {
                        mFrontPic = paths.get(0);
                    } else {
                        mBackPic = paths.get(0);
                    }
                    String path = getExternalCacheDir().getAbsolutePath() + cachePath;
                    BitmapUtils.compress(paths.get(0), path, 60);
                    presenter.uploadPic(type, path);
                }
            }
        });
    }

    @Override
    public void setUploadPicData(int type, String filePath) {
        // filePath is the server value kept for submit; the preview shows the local pick.
        if (type == 1) {
            mMerchantPicUrl = filePath;
            Glide.with(this).load(mMerchantPic).apply(new RequestOptions().skipMemoryCache(true)).into(ivMerchantPhoto);
        } else if (type == 2) {
            mFrontPicUrl = filePath;
            Glide.with(this).load(mFrontPic).apply(new RequestOptions().skipMemoryCache(true)).into(ivFrontPhoto);
        } else {
            mBackPicUrl = filePath;
            Glide.with(this).load(mBackPic).apply(new RequestOptions().skipMemoryCache(true)).into(ivBackPhoto);
        }
    }

    @Override
    public void onUploadInfoSuccess() {
        // Closes MerchantActivity, which listens for this key, and asks for a user info refresh
        // before this screen is replaced.
        EventBusUtil.post(new EventBean("finish_last_activity"));
        EventBusUtil.post(new EventBean("refresh_user_info"));
        ActivityUtil.startActivityAndFinish(this, UploadCompleteActivity.class);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showError(boolean clearToken, String msg) {
        ToastUtil.showToast(this, msg);
    }
}
