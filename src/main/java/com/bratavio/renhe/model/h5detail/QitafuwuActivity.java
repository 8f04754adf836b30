package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;

/**
 * Shows an other-service detail page: Const.QTFW with the "id" extra and the token.
 */
public class QitafuwuActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        return Const.QTFW + getIntent().getStringExtra("id") + "&token=" + MainActivity.token;
    }
}
