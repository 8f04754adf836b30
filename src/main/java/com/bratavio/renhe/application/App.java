package com.bratavio.renhe.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.login.activity.LoginActivity;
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
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered screen. Their onDestroy runs later and finds them already removed.
     */
    public static void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Forgets the logged-in user (the shared token, name and phone, and the cached profile and
     * investor flag) and sends the user to log in again: the login screen replaces the open
     * screens, as the callers expect (an expired login, code 1004; the web page's goLogin). It may
     * be called from any thread (goLogin runs on the JavaBridge thread), so the screen is started
     * from the main looper.
     */
    public static void clearUserInfo() {
        MainActivity.token = "";
        MainActivity.name = "";
        MainActivity.phone = "";
        SPUtil.remove(instance, Const.USER_INFO);
        SPUtil.remove(instance, Const.IS_INVESTOR);
        final Intent intent = new Intent(instance, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                instance.startActivity(intent);
            }
        });
    }
}
