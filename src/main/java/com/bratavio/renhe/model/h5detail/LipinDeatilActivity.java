package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;

/**
 * Shows a gift coupon's page: Const.LPDETAIL with the "id" extra, its "status" (received or not)
 * and the token.
 */
public class LipinDeatilActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        return Const.LPDETAIL + getIntent().getStringExtra("id") + "&status=" + getIntent().getStringExtra("status") + "&token=" + MainActivity.token;
    }
}
