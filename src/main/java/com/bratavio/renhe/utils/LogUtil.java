/*
 * Every overload of e accepts a value and discards it, so calls to it produce no log output.
 */
package com.bratavio.renhe.utils;

import android.support.annotation.NonNull;

/**
 * 日志输出已关闭，所有方法均为空实现
 */
public class LogUtil {
    public static void e(int s) {
    }
    public static void e(long s) {
    }
    public static void e(@NonNull String... s) {
    }
    public static void e(@NonNull String s) {
    }
    public static void e() {
    }
}
