package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;

/**
 * Shows the club introduction page (Const.HSH), opened from the settings screen.
 */
public class HsjsActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        return Const.HSH;
    }
}
