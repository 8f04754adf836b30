package com.bratavio.renhe.view;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

/**
 * Base screen that adapts its layouts to the screen: every size in dp is scaled so that the
 * screen width is always DESIGN_WIDTH_DP wide, whatever the device. Only this screen's own
 * resources get the new density, so other screens are left as they are. Everything else behaves
 * as AppCompatActivity.
 */
public class AutoLayoutActivity extends AppCompatActivity {

    /**
     * Width in dp that the layouts are drawn for.
     */
    private static final float DESIGN_WIDTH_DP = 360f;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The override must be applied before the first getResources call, which is why it is
        // done here rather than in onCreate.
        DisplayMetrics metrics = newBase.getResources().getDisplayMetrics();
        Configuration override = new Configuration();
        // Kept as it is, so the user's text size setting still applies.
        override.fontScale = newBase.getResources().getConfiguration().fontScale;
        override.densityDpi = Math.round(metrics.widthPixels / DESIGN_WIDTH_DP
                * DisplayMetrics.DENSITY_DEFAULT);
        applyOverrideConfiguration(override);
    }
}
