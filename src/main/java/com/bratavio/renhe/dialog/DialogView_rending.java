/*
 * Centred, non-cancellable popup: the goon button calls RengdingListener.onChange and then closes,
 * while giveup just closes. This puts the callback on the opposite button from the ceping dialog.
 */
package com.bratavio.renhe.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bratavio.renhe.R;

public class DialogView_rending extends AbstractDialog implements View.OnClickListener {
    TextView mCancel;
    TextView mSure;
    Context context;

    private RengdingListener rengdingListener;

    /**
     * Fired only from the goon button, before cancelDialog runs.
     */
    public interface RengdingListener{
        void onChange();
    }

    public void setRengdingListener(RengdingListener rengdingListener) {
        this.rengdingListener = rengdingListener;
    }

    public DialogView_rending(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void showDialog() {
        showDialog2(R.layout.dialog_rending_layout,Gravity.CENTER,false);
    }

    @Override
    public void initView(Window window) {
        mCancel = window.findViewById(R.id.giveup);
        mSure = window.findViewById(R.id.goon);

        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.giveup:
                cancelDialog();
                break;
            case R.id.goon:
                // A null listener means goon simply closes the dialog.
                if(rengdingListener!=null){
                    rengdingListener.onChange();
                }
                cancelDialog();
                break;
        }
    }
}
