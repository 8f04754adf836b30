// Stand-in for ImmersionBar 3.0.x (com.gyf.immersionbar), written for this project:
// only the members this app calls.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar for one activity: init() makes the status bar transparent with the
 * content laid out beneath it, dark or light status-bar icons as asked, and the navigation bar
 * colour if one was given.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private boolean mDarkFont;
    private Integer mNavigationBarColor;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** true: dark status-bar icons and text (for light backgrounds); false: light ones. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** Navigation bar colour from a colour resource, with alpha 0 (clear) to 1 (opaque). */
    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor, float navigationAlpha) {
        int color = ContextCompat.getColor(mActivity, navigationBarColor);
        mNavigationBarColor = ColorUtils.setAlphaComponent(color, Math.round(navigationAlpha * Color.alpha(color)));
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (mNavigationBarColor != null) {
            window.setNavigationBarColor(mNavigationBarColor);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
