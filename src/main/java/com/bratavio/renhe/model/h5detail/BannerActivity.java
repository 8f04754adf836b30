package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;

/**
 * Shows a banner's detail page: Const.BANNER with the "remark" extra appended.
 */
public class BannerActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        return Const.BANNER + getIntent().getStringExtra("remark");
    }
}
