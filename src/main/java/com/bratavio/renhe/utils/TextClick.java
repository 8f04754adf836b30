package com.bratavio.renhe.utils;

import android.app.Activity;
import android.content.Context;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;

import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;

import java.util.Map;

/**
 * Clickable agreement link in a text. type "1" opens the user service agreement and "2" the
 * privacy policy, each in WebviewActivity. The context must be an Activity.
 */
public class TextClick extends ClickableSpan {

    private Context context;
    private String type;

    public TextClick(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        Map<String, String> map = new ArrayMap<>();
        if ("1".equals(type)) {
            map.put("web_title", "用户服务协议");
            map.put("web_url", Const.FWXY);
        } else if ("2".equals(type)) {
            map.put("web_title", "隐私政策");
            map.put("web_url", Const.YSXY);
        } else {
            return;
        }
        ActivityUtil.startActivity((Activity) context, WebviewActivity.class, map);
    }
}
