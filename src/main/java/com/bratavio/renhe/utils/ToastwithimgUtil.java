/*
 * Shows a centered toast built from the toast_custom layout, using the given text over a partly
 * transparent background. A single Toast object is created once and reused. Each call inflates a
 * new view into it, so the next message replaces the one already on screen.
 */
package com.bratavio.renhe.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.renhe.R;

public class ToastwithimgUtil {

    /**
     * Created on the first call with that call's Context, then kept for all later calls.
     */
    private static Toast toast=null;
    private ToastwithimgUtil(){

    }

    /**
     * 自定义Toast 显示文本内容和文本内容的背景
     */
    public static void showToastWithImg(Context context, String msg) {
        if (toast==null) {
            toast=new Toast(context);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
        TextView textView = view.findViewById(R.id.text);
        RelativeLayout r1 = view.findViewById(R.id.r1);
        // Sets opacity to 0.78, so the background behind the text is slightly see-through.
        r1.setAlpha((float) 0.78);
        // A null or empty msg shows an empty toast instead of passing null to setText.
        textView.setText( TextUtils.isEmpty(msg)? "":msg );
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();


    }
}
