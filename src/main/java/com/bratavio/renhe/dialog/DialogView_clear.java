/*
 * Asks the user to confirm clearing the cache. On confirm it clears the cache through CacheUtil,
 * shows a toast, reads the new total size, and passes that size to ClearCashListener before
 * closing. Cancel just closes the dialog.
 */
package com.bratavio.renhe.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.renhe.R;
import com.bratavio.renhe.utils.CacheUtil;

public class DialogView_clear extends AbstractDialog implements View.OnClickListener {
    TextView mCancel;
    TextView mSure;
    /**
     * Set only in clear(). If the size lookup throws on the first clear, this is still null and
     * the listener receives null.
     */
    String huancun;
    Context context;
    private ClearCashListener clearCashListener;
    public interface ClearCashListener{
        /**
         * Receives the size string measured just after clearing.
         */
        void onChange(String cache);
    }

    public void setClearCashListener(ClearCashListener clearCashListener) {
        this.clearCashListener = clearCashListener;
    }

    public DialogView_clear(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void showDialog() {
        showDialog2(R.layout.dialog_clear_layout,Gravity.CENTER,false);
    }

    @Override
    public void initView(Window window) {
        mCancel = window.findViewById(R.id.cancle);
        mSure = window.findViewById(R.id.queding);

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
            case R.id.queding:
                clear();
                break;
        }
    }

    /**
     * Clearing comes before measuring, so the size passed to the listener reflects whatever cache
     * is left.
     */
    private void clear(){
        CacheUtil.clearAllCache(context);
        Toast.makeText(context,"缓存已清理",Toast.LENGTH_SHORT).show();
        try {
            huancun= CacheUtil.getTotalCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(clearCashListener != null){
            clearCashListener.onChange(huancun);
        }
        cancelDialog();
    }
}
