package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;

/**
 * Shows a video's page: Const.SPHG with the "id" extra from ShipinFragment, the same page the
 * study tab opens for a video.
 */
public class VedioDetailActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        return Const.SPHG + getIntent().getStringExtra("id");
    }
}
