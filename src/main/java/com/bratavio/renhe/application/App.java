package com.bratavio.renhe.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Application object: keeps the list of open screens (every screen adds itself in onCreate and
 * removes itself in onDestroy) and the login reset used when the server answers 1004.
 */
public class App extends Application {

    private static App instance;
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        synchronized (activities) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    public static void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /**
     * Finishes every registered screen. Their onDestroy runs later and finds them already removed.
     */
    public static void finishAllActivity() {
        List<Activity> open;
        synchronized (activities) {
            open = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Forgets the logged-in user: the shared token, name and phone, and the cached profile and
     * investor flag. It touches no view, so it may be called from any thread (the web page's
     * goLogin runs on the JavaBridge thread); screens see the guest state on their next load.
     */
    public static void clearUserInfo() {
        MainActivity.token = "";
        MainActivity.name = "";
        MainActivity.phone = "";
        if (instance != null) {
            SPUtil.remove(instance, Const.USER_INFO);
            SPUtil.remove(instance, Const.IS_INVESTOR);
        }
    }
}
