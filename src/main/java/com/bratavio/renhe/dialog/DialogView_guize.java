/*
 * Shows dialog_guize_layout centred and not cancellable, so tapping its close image is the only
 * way to dismiss it.
 */
package com.bratavio.renhe.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bratavio.renhe.R;

public class DialogView_guize extends AbstractDialog implements View.OnClickListener {
    Context context;
    ImageView close;//关闭

    public DialogView_guize(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void showDialog() {
        showDialog2(R.layout.dialog_guize_layout,Gravity.CENTER,false);
    }

    @Override
    public void initView(Window window) {
        close = window.findViewById(R.id.close);

        close.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the close image has this listener attached, so the default branch is never reached
        // in practice.
        switch (v.getId()){
            case R.id.close:
                cancelDialog();
                break;
            default:
                break;
        }
    }
}
