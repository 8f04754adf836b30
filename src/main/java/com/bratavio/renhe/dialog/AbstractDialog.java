/*
 * Base for the app's popups, each built on one AlertDialog. A subclass implements showDialog by
 * calling showDialog1 (cancellable) or showDialog2 (not cancellable) with a layout and gravity.
 * Both show the dialog, swap in that layout, style the window, and then call initView and initData
 * in that order. cancelDialog closes the dialog and drops it, so each instance is meant to be
 * shown once.
 */
package com.bratavio.renhe.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.bratavio.renhe.R;

public abstract class AbstractDialog {
    /**
     * Created in the constructor; cancelDialog sets it to null, so a fresh instance is needed for
     * each showing.
     */
    public AlertDialog mDialog;
    private Context context;
    public AbstractDialog(Context context) {
        this.context = context;
        mDialog = new AlertDialog.Builder(context).create();

    }


    /**
     * Subclasses choose the layout and the cancel mode here; initView and initData are called back
     * from showDialog1 or showDialog2, not by the caller.
     */
    public abstract void showDialog();
    public abstract void initView(Window window);
    public abstract void initData();


    /**
     * 显示弹框，可点击外部取消
     */
    public void showDialog1(Integer resId, Integer gravity, boolean requireSystemAlert) {
        // The window type is set before show() because a window's type has to be fixed before the
        // window is added.
        if (requireSystemAlert){
            mDialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        }
        // Showing first lets the AlertDialog create its window; the setContentView below then
        // replaces the default content with the given layout.
        mDialog.show();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(resId);
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.dialog_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning flags replaces any existing window flags, so dim-behind is the only one
            // left.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            // initView runs only after the layout is in place, so findViewById on the window can
            // find the layout's views.
            initView(window);
            initData();
        }
    }

    /**
     * 显示弹框，不可取消
     */
    public void showDialog2(Integer resId, Integer gravity, boolean requireSystemAlert) {
        if (requireSystemAlert){
            mDialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        }
        mDialog.show();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(resId);
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.dialog_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            initView(window);
            initData();
        }
    }
    /**
     * 取消弹框
     */
    public void cancelDialog(){
        // If the dialog is not showing, nothing happens and mDialog is kept.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
            mDialog=null;
        }
    }
}
