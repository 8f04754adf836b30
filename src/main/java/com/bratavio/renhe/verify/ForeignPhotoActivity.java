/*
 * Second step of the foreign-resident flow. It decodes the bean sent by ForeignActivity, lets the
 * user pick a passport image, compresses it into the cache directory and uploads it through the
 * presenter. When the presenter reports the image URL through setUploadPicData, that URL is stored
 * in mPassportUrl; the submit button stays blocked until this happens and then sends the bean with
 * the URL through uploadInfo. On success it posts two events so earlier screens can close or
 * refresh, then replaces itself with UploadCompleteActivity. The presenter drives the loading
 * dialog and error toasts through the OtherView methods.
 */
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
 * 护照照片上传画面
 * <p>
 * 非中国（大陆）户籍人士
 */
public class ForeignPhotoActivity extends BaseMvpActivity<OtherContract.OtherView, OtherContract.OtherPresenter> implements OtherContract.OtherView {
    /**
     * Serves both as the preview and as the click target that opens the album.
     */
    @BindView(R.id.iv_gat_card_photo)
    ImageView ivPassportPhoto;
    /**
     * Decoded from the intent in initData; the passport URL is copied into it just before
     * submission.
     */
    private RequestIdentityBean mRequestBean;
    /**
     * Built so that neither the back key nor an outside touch dismisses it, which keeps the user
     * waiting while a request runs.
     */
    private LoadingDailog mLoadingDialog;
    /**
     * Local path of the picked original image. The preview loads this path, not the compressed
     * copy.
     */
    private String mPassprotPic;
    /**
     * Stays null until setUploadPicData runs; the submit branch checks it.
     */
    private String mPassportUrl;

    @Override
    public int getContentView() {
        return R.layout.activity_foreign_photo;
    }

    @Override
    protected void init() {
        setTitle("资料上传");
        mLoadingDialog = new LoadingDailog.Builder(this).setCancelable(false).setCancelOutside(false).setMessage("加载中").create();
    }

    @NonNull
    @Override
    public OtherContract.OtherPresenter createPresenter() {
        // The presenter receives this activity as its OtherView, so its results come back through
        // the overridden callbacks below.
        return new OtherPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // The key must match the one ForeignActivity puts into the intent.
        String verifyInfo = getIntent().getStringExtra("vertify_request_info");
        mRequestBean = new Gson().fromJson(verifyInfo, RequestIdentityBean.class);
    }

    @OnClick({R.id.iv_gat_card_photo, R.id.btn_gat_photo_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gat_card_photo:
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                                // Only the first path is used, even if the album returns several.
                                if (NotNullUtil.notNull(paths)) {
                                    mPassprotPic = paths.get(0);
                                    // The file name is fixed, so each new pick overwrites the
                                    // previous compressed file in the external cache directory.
                                    String compressPath = getExternalCacheDir().getAbsolutePath() + "/passportPhoto.jpg";
                                    BitmapUtils.compress(mPassprotPic, compressPath, 60);
                                    // The 0 is passed as the index argument; setUploadPicData
                                    // ignores its index parameter.
                                    presenter.uploadPic(0, compressPath);
                                }
                            }
                        });
                break;
            case R.id.btn_gat_photo_next:
                // Prevents submitting before an upload has succeeded. Picking an image alone is
                // not enough, because the URL arrives only through setUploadPicData.
                if (!NotNullUtil.notNull(mPassportUrl)) {
                    ToastUtil.showToast(this, "请先上传护照照片！");
                    return;
                }
                mRequestBean.setPassportImg(mPassportUrl);
                presenter.uploadInfo(mRequestBean);
                break;
        }
    }

    @Override
    public void setUploadPicData(int index, String url) {
        // The preview changes only here, after the upload has succeeded, so the image on screen is
        // always one that has already been uploaded. The memory cache is skipped for this load.
        mPassportUrl = url;
        Glide.with(this).load(mPassprotPic).apply(new RequestOptions().skipMemoryCache(true)).into(ivPassportPhoto);
    }

    @Override
    public void onUploadInfoSuccess() {
        // Posting "finish_last_activity" first closes ForeignActivity. Starting
        // UploadCompleteActivity and finishing this screen then leaves neither form on the back
        // stack.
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
    public void showError(boolean fromService, String error) {
        // The fromService flag is ignored; every error is shown the same way, as a toast.
        ToastUtil.showToast(this, error);
    }
}
