package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;

/**
 * Shows a certification page chosen by the "type" extra: "认证中心" Const.RZZX, "实名认证"
 * Const.SMRZ, "合格投资人认定" Const.TZZRZ, each with the token.
 */
public class RenzhengActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        String type = getIntent().getStringExtra("type");
        String url = null;
        if ("认证中心".equals(type)) {
            url = Const.RZZX;
        } else if ("实名认证".equals(type)) {
            url = Const.SMRZ;
        } else if ("合格投资人认定".equals(type)) {
            url = Const.TZZRZ;
        }
        return url + MainActivity.token;
    }
}
