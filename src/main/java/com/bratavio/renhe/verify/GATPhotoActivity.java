/*
 * Collects identity-document photos for Hong Kong, Macao or Taiwan residents and submits them with
 * a request received through the launching Intent. Each image tap opens an album picker,
 * compresses the first chosen file into a fixed cache file and hands it to the presenter with a
 * type code (1 pass, 2 front or passport, 3 back). setUploadPicData maps the same code back to a
 * stored upload path and a preview. The next button checks that the needed paths exist, copies
 * them into mRequestBean and calls uploadInfo, whose success lands in onUploadInfoSuccess.
 */
package com.bratavio.renhe.verify;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
 * description：港澳台图片上传Activity
 */
public class GATPhotoActivity extends BaseMvpActivity<OtherContract.OtherView, OtherContract.OtherPresenter> implements OtherContract.OtherView {

    @BindView(R.id.tv_gat_card_photo_front)
    TextView tvFrontTitle;
    @BindView(R.id.tv_gat_photo_title_2)
    TextView tvFrontTitle2;
    @BindView(R.id.tv_gat_photo_title_3)
    TextView tvFrontTitle3;
    @BindView(R.id.iv_gat_card_photo_back)
    ImageView ivBackPhoto;
    @BindView(R.id.iv_gat_card_photo)
    ImageView ivGATPhoto;
    @BindView(R.id.iv_gat_card_photo_front)
    ImageView ivFrontPhoto;

    /**
     * Fixed cache file names, one per slot, so each new pick overwrites that slot's previous
     * compressed file before it is uploaded.
     */
    private final static String BACK_PIC_PATH = "/backPhoto.jpg";
    private final static String FRONT_PIC_PATH = "/frontOrPassportPhoto.jpg";
    private final static String GAT_PIC_PATH = "/gatPhoto.jpg";
    /**
     * Local paths of the last picked originals; setUploadPicData shows these in the previews once
     * the matching upload reports back.
     */
    private String mGATPic;
    private String mBackPic;
    private String mFrontOrPassportPic;
    /**
     * Paths returned by each slot's upload, null until it succeeds; the next button checks these,
     * not the local picks.
     */
    private String mBackPicUrl;
    private String mFrontPictUrl;
    private String mGatPicUrl;
    /**
     * True for the Taiwan flow, where the front slot takes a passport photo and the back slot is
     * hidden and not required.
     */
    private boolean mIsTW;
    private LoadingDailog mLoadingDialog;
    /**
     * Parsed from the Intent and only completed here with image paths before uploadInfo.
     */
    private RequestIdentityBean mRequestBean;

    @Override
    protected void init() {
        setTitle("资料上传");
        // Neither back press nor an outside touch closes it, so the screen stays blocked until
        // hideLoading.
        mLoadingDialog = new LoadingDailog.Builder(this).setCancelable(false).setCancelOutside(false).setMessage("加载中").create();
    }

    @NonNull
    @Override
    public OtherContract.OtherPresenter createPresenter() {
        return new OtherPresenterImpl(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra yields false, which keeps the Hong Kong/Macao layout with all three
        // slots.
        mIsTW = intent.getBooleanExtra("isTW", false);
        String verifyInfo = intent.getStringExtra("vertify_request_info");
        mRequestBean = new Gson().fromJson(verifyInfo, RequestIdentityBean.class);
        if (mIsTW) {
            // Relabels the front slot for a passport and hides the back slot with its caption,
            // matching the checks in the next-button branch.
            tvFrontTitle.setText("*请上传护照照片*");
            tvFrontTitle2.setText("护照");
            ivBackPhoto.setVisibility(View.GONE);
            tvFrontTitle3.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_gat_card_photo_back, R.id.iv_gat_card_photo,
            R.id.iv_gat_card_photo_front, R.id.btn_gat_photo_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gat_card_photo_back:
                EasyPhotos.createAlbum(GATPhotoActivity.this, true, GlideEngine.getInstance()).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        if (NotNullUtil.notNull(paths)) {
                            mBackPic = paths.get(0);
                            // The compressed copy, not the original, is uploaded; type 3 falls
                            // into the back-photo branch of setUploadPicData.
                            String path = getExternalCacheDir().getAbsolutePath() + BACK_PIC_PATH;
                            BitmapUtils.compress(mBackPic, path, 60);
                            presenter.uploadPic(3, path);
                        }
                    }
                });
                break;
            case R.id.iv_gat_card_photo:
                EasyPhotos.createAlbum(GATPhotoActivity.this, true, GlideEngine.getInstance()).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        if (NotNullUtil.notNull(paths)) {
                            mGATPic = paths.get(0);
                            String path = getExternalCacheDir().getAbsolutePath() + GAT_PIC_PATH;
                            BitmapUtils.compress(mGATPic, path, 60);
                            presenter.uploadPic(1, path);
                        }
                    }
                });
                break;
            case R.id.iv_gat_card_photo_front:
                EasyPhotos.createAlbum(GATPhotoActivity.this, true, GlideEngine.getInstance()).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        if (NotNullUtil.notNull(paths)) {
                            mFrontOrPassportPic = paths.get(0);
                            String path = getExternalCacheDir().getAbsolutePath() + FRONT_PIC_PATH;
                            BitmapUtils.compress(mFrontOrPassportPic, path, 60);
                            presenter.uploadPic(2, path);
                        }
                    }
                });
                break;
            case R.id.btn_gat_photo_next:
                // Checks run in a fixed order (pass, then front or passport, then back) and stop
                // at the first missing upload, so only one toast appears, worded for the current
                // mode.
                if (!NotNullUtil.notNull(mGatPicUrl)) {
                    ToastUtil.showToast(GATPhotoActivity.this, mIsTW ? "请先上传台胞证照片！" : "请先上传港澳通行证照片！");
                    return;
                }
                if (!NotNullUtil.notNull(mFrontPictUrl)) {
                    ToastUtil.showToast(GATPhotoActivity.this, mIsTW ? "请先上传护照照片！" : "请先上传正面照照片！");
                    return;
                }
                // The back photo is required and sent only outside the Taiwan flow, where its slot
                // is visible.
                if (!mIsTW) {
                    if (!NotNullUtil.notNull(mBackPicUrl)) {
                        ToastUtil.showToast(GATPhotoActivity.this, "请先上传反面照照片！");
                        return;
                    }
                    mRequestBean.setCardBackImg(mBackPicUrl);
                }

                mRequestBean.setPassImg(mGatPicUrl);
                // The front slot fills a different request field by mode: passport image for
                // Taiwan, card front image otherwise.
                if (mIsTW) {
                    mRequestBean.setPassportImg(mFrontPictUrl);
                } else {
                    mRequestBean.setCardFrontImg(mFrontPictUrl);
                }
                presenter.uploadInfo(mRequestBean);
                break;
        }
    }

    @Override
    public void setUploadPicData(int type, String filePath) {
        // Any type other than 1 or 2, such as 3, is treated as the back photo.
        if (type == 1) {
            mGatPicUrl = filePath;
            // Skipping the memory cache stops Glide from reusing a bitmap it already holds for the
            // same path.
            Glide.with(this).load(mGATPic).apply(new RequestOptions().skipMemoryCache(true)).into(ivGATPhoto);
        } else if (type == 2) {
            mFrontPictUrl = filePath;
            Glide.with(this).load(mFrontOrPassportPic).apply(new RequestOptions().skipMemoryCache(true)).into(ivFrontPhoto);
        } else {
            mBackPicUrl = filePath;
            Glide.with(this).load(mBackPic).apply(new RequestOptions().skipMemoryCache(true)).into(ivBackPhoto);
        }
    }

    @Override
    public void onUploadInfoSuccess() {
        // Both events go out before this screen finishes, so listeners can close the earlier
        // screen and reload user info while the completion screen opens.
        EventBusUtil.post(new EventBean("finish_last_activity"));
        //刷新userInfo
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
        // Only the message is shown; clearToken is not acted on here.
        ToastUtil.showToast(this, msg);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_gat_photo;
    }

}
