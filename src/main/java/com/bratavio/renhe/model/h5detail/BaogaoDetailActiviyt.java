package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;

/**
 * Shows a post-investment report. TouhoubaogaoActivity passes the report path as "url", which
 * goes after Const.THBG (reportDetail?pdfUrl=).
 */
public class BaogaoDetailActiviyt extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        return Const.THBG + getIntent().getStringExtra("url");
    }
}
