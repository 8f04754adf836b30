/*
 * Shows a waiting-for-review screen whose title is set in init and whose one button finishes the
 * activity.
 */
package com.bratavio.renhe.verify;

import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity;

public class UploadCompleteActivity extends BaseActivity {
    @OnClick(R.id.btn_complete_next)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void init() {
        setTitle("等待审核");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_upload_complete;
    }
}
