/*
 * Reports and clears the app's cache storage. Both public methods cover the internal cache
 * directory, and the external one only while external storage is mounted. Sizes are summed
 * recursively over regular files and shown in binary units. Clearing walks the same trees
 * bottom-up.
 */
package com.bratavio.renhe.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache directories (internal, plus external when mounted).
 */
public class CacheUtil {

    private CacheUtil() {
    }

    /**
     * Total size of the cache directories, formatted like "0.0B", "12.5KB" or "1.2MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can still return null, and getFolderSize counts null as zero.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Each subdirectory is emptied before its own delete, because File.delete fails on a
        // non-empty directory.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null) {
            return size;
        }
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and that case is counted as zero bytes.
        if (children == null) {
            return size;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // The size is divided by 1024 until it is below 1024 or the unit reaches TB. For example,
        // 1,310,720 bytes becomes 1280 KB and then 1.25 MB, which prints as "1.3MB" under HALF_UP.
        // Going through Double.toString keeps BigDecimal from exposing the double's binary digits.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(Double.toString(size)).setScale(1, RoundingMode.HALF_UP).toPlainString()
                + units[unit];
    }
}
