/*
 * Certification prompt whose int type picks both the message and the destination. Type 1 asks for
 * real-name plus qualified-investor certification and leads to "实名认证"; type 2 reports a missing
 * qualified-investor check and leads to "合格投资人认定". Goon calls GoonListener, closes the dialog,
 * then opens RenzhengActivity. Cancel only closes the dialog.
 */
package com.bratavio.renhe.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.h5detail.RenzhengActivity;

public class Dialog_renzheng extends AbstractDialog implements View.OnClickListener {
    private TextView mCancel,mSure,text;
    private Context context;
    /**
     * Only 1 and 2 are handled; any other value keeps the layout's own text, and goon then opens
     * no screen.
     */
    private int type;

    private GoonListener goonListener;

    public interface GoonListener{
        void goon();
    }

    public void setGoonListener(GoonListener goonListener) {
        this.goonListener = goonListener;
    }

    public Dialog_renzheng(Context context,int type) {
        super(context);
        this.context = context;
        this.type=type;
    }
    @Override
    public void showDialog() {
        showDialog2(R.layout.dialog_renzheng_layout,Gravity.CENTER,false);
    }

    @Override
    public void initView(Window window) {
        mCancel = window.findViewById(R.id.cancle);
        mSure = window.findViewById(R.id.goon);
        text = window.findViewById(R.id.text);

        if(type==1){
            text.setText("需同时完成实名认证及合格投资人认定才能查看！");
        }else if(type==2){
            text.setText("未完成合格投资人认定");
        }

        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                cancelDialog();
                break;
            // The listener runs first, then the dialog closes, then the certification screen
            // starts; the listener is called for every type value.
            case R.id.goon:
                if(goonListener!=null){
                    goonListener.goon();
                }
                cancelDialog();
                if(type==1) {
                    intentMethod("实名认证");
                }else if(type==2) {
                    intentMethod("合格投资人认定");
                }
                break;
        }
    }

    /**
     * The parameter hides the int field, so the extra sent under "type" is the Chinese label
     * string, not the number.
     */
    private void intentMethod(String type) {
        Intent intent=new Intent();
        intent.setClass(context,RenzhengActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
