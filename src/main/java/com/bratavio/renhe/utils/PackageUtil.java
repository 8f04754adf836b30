package com.bratavio.renhe.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    private PackageUtil() {
    }

    /**
     * The installed versionName, or "" if the package cannot be looked up.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
