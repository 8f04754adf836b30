package com.bratavio.renhe.model.h5detail;

import android.net.Uri;

import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.utils.NotNullUtil;

/**
 * Shows an activity or live page for the "id" extra. A live entry ("kind" "1" from the discover
 * tabs, or "from" "myshipin" from the appointment video tab) opens Const.LIVE_DETAIL with the live
 * stream "externalurl" (encoded, as the name is); any other entry opens Const.HDDETAIL. Both carry the user's name, phone and
 * token, as the home and study screens send them.
 */
public class HuodongzhiboActivity extends WebDetailActivity {

    @Override
    protected String pageUrl() {
        String id = getIntent().getStringExtra("id");
        String name = NotNullUtil.notNull(MainActivity.name) ? MainActivity.name : "";
        String phone = NotNullUtil.notNull(MainActivity.phone) ? MainActivity.phone : "";
        String token = NotNullUtil.notNull(MainActivity.token) ? MainActivity.token : "";
        if ("1".equals(getIntent().getStringExtra("kind")) || "myshipin".equals(getIntent().getStringExtra("from"))) {
            return Const.LIVE_DETAIL + id + "&name=" + Uri.encode(name) + "&phone=" + phone + "&token=" + token + "&liveUrl=" + Uri.encode(getIntent().getStringExtra("externalurl"));
        }
        return Const.HDDETAIL + id + "&name=" + name + "&phone=" + phone + "&token=" + token;
    }
}
