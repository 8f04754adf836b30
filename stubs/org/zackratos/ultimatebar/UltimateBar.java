// Stand-in for UltimateBar 1.x (org.zackratos.ultimatebar), written for this project:
// only the members this app calls.
package org.zackratos.ultimatebar;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.view.Window;
import android.view.WindowManager;

/** Colours an activity's status bar. */
public class UltimateBar {

    private final Activity mActivity;

    public UltimateBar(Activity activity) {
        mActivity = activity;
    }

    /** Paints the status bar in the given colour. */
    public void setColorBar(@ColorInt int color) {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
