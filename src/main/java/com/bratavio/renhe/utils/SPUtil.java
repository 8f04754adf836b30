/*
 * Static helpers that store and read String, boolean and int values in one private preference file
 * named by SHARE_FILE, which is opened from the given Context on each call. Every write and
 * removal is passed to the nested SharedPreferencesCompat. That class calls Editor.apply through
 * reflection when the method exists and otherwise falls back to commit. A read returns the
 * caller's default when the key is missing.
 */
package com.bratavio.renhe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SPUtil {
    /**
     * Public and not final, so any reassignment sends all later reads and writes to a different
     * preference file.
     */
    public static String SHARE_FILE="share_file";
    /**
     * 异步保存字符串数据到文件
     * @param context
     * @param key 键
     * @param value 内容
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        // Goes through SharedPreferencesCompat, so the write is asynchronous when apply is found
        // and synchronous through commit when it is not.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 异步保存Boolean数据到文件
     * @param context
     * @param key 键
     * @param value 内容
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit().putBoolean(key, value);
        SharedPreferencesCompat.apply(editor);
    }


    /**
     * 异步保存Int数据到文件
     * @param context
     * @param key 键
     * @param value 内容
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit().putInt(key, value);
        SharedPreferencesCompat.apply(editor);
    }


    /**
     * 获得保存的String数据
     * @param context
     * @param key 键
     * @param defValue 默认值
     * @return 如果存在返回值否则返回默认值
     */
    public static String getString(Context context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }
    /**
     * 获得保存的String数据
     * @param context
     * @param key 键
     * @return 如果存在返回值否则返回""
     */
    public static String getString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        // Unlike the three-argument overload, a missing key returns the empty string here rather
        // than a caller-chosen default.
        return preferences.getString(key, "");
    }
    /**
     * 获得保存的Boolean数据
     * @param context
     * @param key 键
     * @param defValue 默认值
     * @return 如果存在返回值否则返回默认值
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

    /**
     * 获得保存的int数据
     * @param context
     * @param key 键
     * @param defValue 默认值
     * @return 如果存在返回值否则返回默认值
     */
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    /**
     * 删除保存的数据
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // Only the one key is removed; the other values in the file stay.
        SharedPreferencesCompat.apply(editor);
    }
    /**
     * 删除所有保存的数据
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // Removes every key in SHARE_FILE, including keys written by code outside this class that
        // uses the same file name.
        SharedPreferencesCompat.apply(editor);
    }
    /**
     * Holds the Editor.apply Method, looked up once when this class first loads and reused for
     * every write.
     */
    private static class SharedPreferencesCompat {
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * Returns null when Editor has no public apply method; apply then always takes the commit
         * path.
         */
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * 反射apply的方法 可用有的时候版本没有 此方法
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            // Returns right after a successful apply. If the method is null or the reflective call
            // throws one of the caught exceptions, control falls through to commit, so the edit is
            // still saved synchronously.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
