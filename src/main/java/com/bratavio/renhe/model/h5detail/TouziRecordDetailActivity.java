package com.bratavio.renhe.model.h5detail;

import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;

/**
 * Shows an investment record's page. The "type" extra (product type) picks the page: "1" fixed
 * income, "2" secondary market, "3" equity, "4" insurance. "productid" goes after the page, then
 * the order "id", "isold" and the token.
 */
public class TouziRecordDetailActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        String type = getIntent().getStringExtra("type");
        String url = null;
        if ("1".equals(type)) {
            url = Const.GSDETAIL;
        } else if ("2".equals(type)) {
            url = Const.EJDETAIL;
        } else if ("3".equals(type)) {
            url = Const.GQDETAIL;
        } else if ("4".equals(type)) {
            url = Const.BXDETAIL;
        }
        return url + getIntent().getStringExtra("productid") + "&orderId=" + getIntent().getStringExtra("id") + "&isOld=" + getIntent().getStringExtra("isold") + "&token=" + MainActivity.token;
    }
}
