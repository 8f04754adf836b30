package com.bratavio.renhe.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * activity跳转Utils
 */
public class ActivityUtil {
    /**
     * 关闭当前Activity
     *
     * @param activity 当前activity
     * @param cls      将要跳转的Activity
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        // The new screen is started first, then the caller is finished, so Back will not return to
        // the caller.
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    /**
     * 关闭当前Activity
     *
     * @param activity 当前activity
     * @param cls      将要跳转的Activity
     * @param key      跳转时需要传递的数据key
     * @param value    跳转时需要传递的数据value
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls, String key, String value) {
        // A null value is still put as a String extra, so the receiver sees the key present with a
        // null value.
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
        activity.finish();
    }

    /**
     * 关闭当前Activity
     *
     * @param activity 当前activity
     * @param cls      将要跳转的Activity
     * @param key      跳转时需要传递的数据key
     * @param value    跳转时需要传递的数据value
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls, String key, boolean value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
        activity.finish();
    }

    /**
     * 关闭当前Activity
     *
     * @param activity 当前activity
     * @param cls      将要跳转的Activity
     * @param key      跳转时需要传递的数据key
     * @param value    跳转时需要传递的数据value
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls, String key, int value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
        activity.finish();
    }

    /**
     * 启动一个Activity
     *
     * @param activity  当前Activity
     * @param cls       将要跳转的Activity
     * @param extraInfo key为跳转时传递的数据key，value为跳转时传递的数据value
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls, Map<String, String> extraInfo) {
        // Like the other startActivityAndFinish overloads, this also finishes the caller.
        // extraInfo must not be null, and every value is sent as a String extra.
        Intent intent = new Intent(activity, cls);
        for (String key : extraInfo.keySet()) {
            intent.putExtra(key, extraInfo.get(key));
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 启动一个Activity
     *
     * @param activity    当前Activity
     * @param cls         将要跳转的Activity
     * @param requestCode startActivityForResult中的requestCode参数
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        // The result comes back to this activity's onActivityResult, tagged with requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * 启动一个Activity
     *
     * @param activity 当前Activity
     * @param cls      将要跳转的Activity
     * @param key      跳转时需要传递的数据key
     * @param value    跳转时需要传递的数据value
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, String key, String value, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtra(key, value), requestCode);
    }

    /**
     * 启动一个Activity
     *
     * @param activity 当前Activity
     * @param cls      将要跳转的Activity
     * @param key      跳转时需要传递的数据key
     * @param value    跳转时需要传递的数据value
     */
    public static void startActivity(Activity activity, Class<?> cls, String key, String value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
    }


    /**
     * 启动一个Activity
     *
     * @param activity 当前Activity
     * @param cls      将要跳转的Activity
     * @param key      跳转时需要传递的数据key
     * @param value    跳转时需要传递的数据value
     */
    public static void startActivity(Activity activity, Class<?> cls, String key, boolean value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
    }

    /**
     * 启动一个Activity
     *
     * @param activity 当前Activity
     * @param cls      将要跳转的Activity
     */
    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * 启动一个Activity
     *
     * @param activity  当前Activity
     * @param cls       将要跳转的Activity
     * @param extraInfo key为跳转时传递的数据key，value为跳转时传递的数据value
     */
    public static void startActivity(Activity activity, Class<?> cls, Map<String, String> extraInfo) {
        Intent intent = new Intent(activity, cls);
        for (String key : extraInfo.keySet()) {
            intent.putExtra(key, extraInfo.get(key));
        }
        activity.startActivity(intent);
    }

    /**
     * Only String, Boolean and Integer values are copied into the Intent. Any other type, and null
     * values, are skipped without error, so the receiver will not see those keys.
     */
    public static void startActivity2Object(Activity activity, Class<?> cls, Map<String, Object> extraInfo) {
        Intent intent = new Intent(activity, cls);
        for (String key : extraInfo.keySet()) {
            Object o = extraInfo.get(key);
            if (o instanceof String) {
                intent.putExtra(key, (String) o);
            } else if (o instanceof Boolean) {
                // The value is unboxed so the receiver must read it with getBooleanExtra, or
                // getIntExtra for Integer.
                intent.putExtra(key, ((Boolean) o).booleanValue());
            } else if (o instanceof Integer) {
                intent.putExtra(key, ((Integer) o).intValue());
            }
        }
        activity.startActivity(intent);
    }
}
