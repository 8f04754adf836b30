/*
 * Checks only the format of a phone number. Null or empty input returns false before the regex is
 * tried.
 */
package com.bratavio.renhe.utils;

import android.text.TextUtils;

public class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhoneLegal(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
