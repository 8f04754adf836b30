/*
 * Formats and compares dates with SimpleDateFormat patterns in the default locale. Some helpers
 * work in epoch seconds and others in milliseconds, so check each method's unit.
 */
package com.bratavio.renhe.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    //格式化时间
    public static final String FORMAT_ONE = "yyyy-MM-dd";
    public static final String FORMAT_TWO = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_THREE = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_FOUR = "yyyy/MM/dd";
    public static final String FORMAT_FIVE = "yyyy/MM/dd HH:mm";
    public static final String FORMAT_SIX = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT_SEVEN = "HH:mm";

    public static String getTime(Date date) {// 可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_ONE,
                Locale.getDefault());
        return format.format(date);
    }

    public static String long2Date(long lo,String format) {
        // lo is in seconds; multiplying by 1000 gives the milliseconds Date expects, so 86400
        // formats as one day after the epoch.
        Date date = new Date(lo*1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format,
                Locale.getDefault());
        return sdf.format(date);
    }

    public static long Date2Long(Date date) {
        // Returns milliseconds, while long2Date and getTimestamp use seconds.
        return date.getTime();
    }

    public static String getTimestamp(Date date) {
        // Whole seconds since the epoch, with the remainder truncated.
        Long ts = date.getTime() / 1000;
        return ts.toString();
    }

    public static String getCurrentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd",
                Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    public static String timeCompare(String startTime, String endTime) {
        String returnTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.FORMAT_THREE);
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            Date cur = new Date();
            // Both strings must match FORMAT_THREE. A time before start gives "预告", a time after
            // end gives "回顾", and anything else, including the exact boundary instants, gives
            // "直播中". A parse failure leaves the empty string.
            returnTime = start.getTime() > cur.getTime() ? "预告" : cur.getTime() > end.getTime() ? "回顾" : "直播中";
        } catch (Exception e) {
        }
        return returnTime;
    }

}
