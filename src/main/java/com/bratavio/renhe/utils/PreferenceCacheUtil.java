/*
 * Keeps a gesture flag in the private preference file "csyh", which is reopened through the
 * application context on every call. Writes go through a synchronous commit, and reads fall back
 * to false when nothing has been stored.
 */
package com.bratavio.renhe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.renhe.application.App;

/**
 * 偏好配置处理类
 *
 */
public class PreferenceCacheUtil {

    /**
     * Depends on App.getAppContext() being ready, so these methods cannot run before the
     * application has set it.
     */
    private static SharedPreferences getSharedPreferences(){
        Context mContext=App.getAppContext();
        return mContext.getSharedPreferences("csyh", Context.MODE_PRIVATE);
    }

    /**
     * gesture
     */
    public static final String GESTURE_FLG="gesture_flg";

    /**
     * gesture
     */
    public static final String GESTURE_TIME="gesture_time";

    /**
     * put gesture
     * @param flg
     */
    public static void putGestureFlag(boolean flg){
        SharedPreferences sp= getSharedPreferences();
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean(GESTURE_FLG,flg);
        // commit writes to disk before returning, so a getGestureFlag right after this sees the
        // new value.
        editor.commit();
    }

    /**
     * get gesture
     */
    public static boolean getGestureFlag(){
        SharedPreferences sp= getSharedPreferences();
        return sp.getBoolean(GESTURE_FLG,false);
    }

    /**
     * clear gesture
     */
    public static void clearGesture(){
        SharedPreferences sp=getSharedPreferences();
        SharedPreferences.Editor editor=sp.edit();
        // clear empties the whole "csyh" file, so every key stored there is removed and not only
        // GESTURE_FLG.
        editor.clear();
        editor.commit();
    }
}
