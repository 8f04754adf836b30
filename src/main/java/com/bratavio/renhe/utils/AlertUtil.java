/*
 * Builds and shows an AlertDialog from a custom layout by first collecting per-view settings and
 * applying them only when show() or showSystemDialog() runs. Texts, hints, text colors and click
 * handlers are stored in maps keyed by view id, then looked up in the current content view. Every
 * id must therefore exist there, and every id except click targets must be a TextView. Both show
 * methods share the same setup path. showSystemDialog() also makes the window an overlay, gives it
 * a rounded background and sizes it. Click callbacks receive the created dialog, so callers close
 * it themselves.
 */
package com.bratavio.renhe.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bratavio.renhe.R;

import java.util.Map;

public class AlertUtil {
    /**
     * Each setter records a value and returns the builder for chaining. Nothing touches the view
     * until a show method is called, so setters may come in any order.
     */
    public static class Builder {
        private Context mContext;
        private View mView;
        private boolean mIsVisible;
        /**
         * Width in pixels for showSystemDialog(); 0 selects the default width, and show() does not
         * read it.
         */
        private int mWidth;
        /**
         * Defaults to false, so the dialog cannot be dismissed by back press or by touching
         * outside unless setCancelable(true) is called.
         */
        private boolean mIsCanCelable;
        /**
         * Only one view's visibility is kept: a later setVisible call replaces both the id and the
         * flag, and id 0 means no visibility change is applied.
         */
        private int mVisibleId;
        /**
         * Map keys are view ids; putting the same id again replaces the earlier value.
         */
        private Map<Integer, OnClickListener> mClickMap = new ArrayMap<>();
        private Map<Integer, Integer> mTextColorMap = new ArrayMap<>();//设置字体颜色
        private Map<Integer, String> mTextMap = new ArrayMap<>();//设置显示的文字
        private Map<Integer, String> mTextHintMap = new ArrayMap<>();
        private AlertDialog mDialog;

        public Builder(Context context) {
            // Starts with the default alert_base layout; setView swaps it, after which stored ids
            // are looked up in the new view.
            mView = View.inflate(context, R.layout.alert_base, null);
            mContext = context;
        }

        /**
         * 设置布局View
         */
        public Builder setView(View v) {

            this.mView = v;
            return this;
        }

        /**
         * 设置布局View
         */
        public Builder setView(int resId) {
            this.setView(View.inflate(mContext, resId, null));
            return this;
        }

        /**
         * 设置字体颜色
         *
         * @param resColor color出自R文件中id为color的文件
         */
        public Builder setTextColor(int alertId, @ColorRes int resColor) {
            // Stores the resource id, not a color value; it is resolved through
            // getResources().getColor when the dialog is shown.
            mTextColorMap.put(alertId, resColor);
            return this;
        }

        /**
         * 设置显示的文字
         */
        public Builder setText(int alertId, @NonNull String text) {
            mTextMap.put(alertId, text);
            return this;
        }

        /**
         * 设置Alert宽度
         */
        public Builder setWidth(int width) {
            this.mWidth = width;
            return this;
        }

        /**
         * 设置提示文字
         */
        public Builder setTextHint(int alertId, @NonNull String msg) {
            mTextHintMap.put(alertId, msg);
            return this;
        }

        /**
         * 设置View是否可见
         */
        public Builder setVisible(int viewId, boolean boo) {
            this.mVisibleId = viewId;
            this.mIsVisible = boo;
            return this;
        }

        /**
         * 设置点击事件
         */
        public Builder setOnClick(int viewId, OnClickListener onClickListener) {
            mClickMap.put(viewId, onClickListener);
            return this;
        }

        /**
         * 是否可以取消
         */
        public Builder setCancelable(boolean isCancelable) {
            mIsCanCelable = isCancelable;
            return this;
        }

        /**
         * 显示Dialog
         */
        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            if (mVisibleId != 0) {
                // findViewById returns null for an id that is not in mView, so setVisible must
                // name a view in the current layout.
                mView.findViewById(mVisibleId).setVisibility(mIsVisible ? View.VISIBLE : View.GONE);
            }
            if (mTextColorMap.size() > 0) {
                for (int viewId : mTextColorMap.keySet()) {
                    ((TextView) mView.findViewById(viewId)).setTextColor(mContext.getResources().getColor(mTextColorMap.get(viewId)));
                }
            }
            if (mTextMap.size() > 0) {
                for (int viewId : mTextMap.keySet()) {
                    ((TextView) mView.findViewById(viewId)).setText(mTextMap.get(viewId));
                }
            }
            if (mTextHintMap.size() > 0) {
                for (int viewId : mTextHintMap.keySet()) {
                    ((TextView) mView.findViewById(viewId)).setHint(mTextHintMap.get(viewId));
                }
            }
            builder.setView(mView);
            mDialog = builder.create();
            // Back-press cancelling and outside-touch dismissal both follow the same flag.
            mDialog.setCancelable(mIsCanCelable);
            mDialog.setCanceledOnTouchOutside(mIsCanCelable);
            if (mClickMap.size() > 0) {
                // The handler reads the mDialog field when clicked, and by then create() has
                // assigned it. viewId is final so the anonymous class can capture it.
                for (final int viewId : mClickMap.keySet()) {
                    mView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener gets the dialog's root view, the clicked view and the
                            // dialog; nothing here dismisses the dialog.
                            mClickMap.get(viewId).onClick(mView, v, mDialog);
                        }
                    });
                }
            }
            mDialog.show();
            return mDialog;
        }

        /**
         * 显示Dialog(可显示系统级别弹窗)
         */
        public AlertDialog showSystemDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            if (mVisibleId != 0) {
                mView.findViewById(mVisibleId).setVisibility(mIsVisible ? View.VISIBLE : View.GONE);
            }
            if (mTextColorMap.size() > 0) {
                for (int viewId : mTextColorMap.keySet()) {
                    ((TextView) mView.findViewById(viewId)).setTextColor(mContext.getResources().getColor(mTextColorMap.get(viewId)));
                }
            }
            if (mTextMap.size() > 0) {
                for (int viewId : mTextMap.keySet()) {
                    ((TextView) mView.findViewById(viewId)).setText(mTextMap.get(viewId));
                }
            }
            if (mTextHintMap.size() > 0) {
                for (int viewId : mTextHintMap.keySet()) {
                    ((TextView) mView.findViewById(viewId)).setHint(mTextHintMap.get(viewId));
                }
            }
            builder.setView(mView);
            mDialog = builder.create();
            mDialog.setCancelable(mIsCanCelable);
            mDialog.setCanceledOnTouchOutside(mIsCanCelable);
            if (mClickMap.size() > 0) {
                for (final int viewId : mClickMap.keySet()) {
                    mView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mClickMap.get(viewId).onClick(mView, v, mDialog);
                        }
                    });
                }
            }
            // TYPE_SYSTEM_ALERT is deprecated for apps from Android 8.0, which use
            // TYPE_APPLICATION_OVERLAY instead. Either type lets the dialog appear outside an
            // activity, given the overlay permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            mDialog.show();
            // Background and size are set on the window after show() rather than through the
            // builder.
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_alert_circle);
            if (mWidth == 0) {
                // 默认宽度为屏幕短边的4/5
                DisplayMetrics dm = new DisplayMetrics();
                mDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Taking the short side keeps the width the same in both orientations. For
                // 1080x1920, shortSide = 1080 and the width is 864 px; the height wraps its
                // content.
                int shortSide = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
                mDialog.getWindow().setLayout(shortSide * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                // A width from setWidth is used as-is in pixels, with the height still wrapping
                // its content.
                mDialog.getWindow().setLayout(mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            return mDialog;
        }
    }

    /**
     * Callback for clicks registered through setOnClick. It is invoked with the dialog's content
     * view so handlers can read other fields before closing alertDialog.
     */
    public interface OnClickListener {
        /**
         * OnClickListener
         *
         * @param dialogView dialog
         * @param v          点击的view组件
         * @param alertDialog Alert
         */
        void onClick(View dialogView, View v, AlertDialog alertDialog);
    }
}
