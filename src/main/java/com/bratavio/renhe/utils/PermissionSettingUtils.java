/*
 * Each vendor method builds an explicit intent for that vendor's permission screen, adding this
 * package's name where that screen expects it. It then hands the intent to startOrAppDetail, which
 * opens the system app-details page if starting the vendor screen throws.
 * getAppDetailSettingIntent is public, so callers can also open the details page directly.
 */
package com.bratavio.renhe.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the screen where the user can grant this app's permissions: the vendor permission editor
 * on MIUI, Flyme and EMUI, and the system app-details page otherwise or when the vendor screen is
 * not there.
 */
public class PermissionSettingUtils {

    private PermissionSettingUtils() {
    }

    public static void gotoMiuiPermission(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        startOrAppDetail(activity, intent);
    }

    public static void gotoMeizuPermission(Activity activity) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", activity.getPackageName());
        startOrAppDetail(activity, intent);
    }

    public static void gotoHuaweiPermission(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        startOrAppDetail(activity, intent);
    }

    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK allows this intent to be started from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void startOrAppDetail(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(getAppDetailSettingIntent(activity));
        }
    }
}
