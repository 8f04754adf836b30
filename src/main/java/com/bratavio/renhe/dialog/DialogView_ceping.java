/*
 * Centred, non-cancellable popup with two buttons. The giveup button calls
 * GiveUpCepingListener.onChange and then closes the dialog; goon only closes it. The listener
 * should be set before the user taps, since a null listener is skipped without notice.
 */
package com.bratavio.renhe.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bratavio.renhe.R;

public class DialogView_ceping extends AbstractDialog implements View.OnClickListener {
    TextView mCancel;
    TextView mSure;
    Context context;
    private GiveUpCepingListener giveUpCepingListener;



    /**
     * Called only from the giveup button, before the dialog closes.
     */
    public interface GiveUpCepingListener{
        void onChange();
    }

    public void setGiveUpCepingListener(GiveUpCepingListener GiveUpCepingListener) {
        this.giveUpCepingListener = GiveUpCepingListener;
    }

    public DialogView_ceping(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void showDialog() {
        showDialog2(R.layout.dialog_ceping_layout,Gravity.CENTER,false);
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
            // The listener runs before cancelDialog, so its work starts while the dialog is still
            // on screen.
            case R.id.giveup:
                if(giveUpCepingListener !=null){
                    giveUpCepingListener.onChange();
                }
                cancelDialog();
                break;
            case R.id.goon:
                cancelDialog();
                break;
        }
    }
}
