package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;

/**
 * Shows a message ("type" "1") or announcement ("type" "2") page: Const.XXDETAIL with the "id"
 * extra, the type and the token.
 */
public class XiaoxiDetailActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        return Const.XXDETAIL + getIntent().getStringExtra("id") + "&type=" + getIntent().getStringExtra("type") + "&token=" + MainActivity.token;
    }
}
