package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;

/**
 * Shows an agreement: "type" "1" the user service agreement (Const.FWXY), "2" the privacy
 * policy (Const.YSXY).
 */
public class XieyiActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            return Const.FWXY;
        } else if ("2".equals(type)) {
            return Const.YSXY;
        }
        return null;
    }
}
