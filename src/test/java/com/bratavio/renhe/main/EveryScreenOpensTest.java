package com.bratavio.renhe.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.bratavio.renhe.testsupport.Harness;
import com.bratavio.renhe.utils.SPUtil;
import com.google.gson.Gson;
import com.bratavio.renhe.bean.RequestIdentityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Every activity the manifest declares opens with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenOpensTest {

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        Harness.useLocalBackend();
        // Signed in, as every screen past the tabs expects: MainActivity stores the profile they read.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("token", Harness.login("13800000000"))).setup();
        assertTrue(Harness.waitFor(() -> SPUtil.getString(RuntimeEnvironment.getApplication(), "user_info", "").length() > 0, 10000));
        String request = new Gson().toJson(new RequestIdentityBean());
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> opened = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Intent intent = new Intent()
                    .putExtra("web_url", Harness.baseUrl()).putExtra("web_title", "title")
                    .putExtra("id", "1").putExtra("type", "1").putExtra("title", "title").putExtra("url", "1")
                    .putExtra("remark", "1").putExtra("kind", "1").putExtra("productid", "1").putExtra("isold", "0")
                    .putExtra("status", "0").putExtra("phone", "13800000000").putExtra("time", "1")
                    .putExtra("vertify_request_info", request).putExtra("idcard_name", "name");
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            assertTrue(info.name, controller.get().getWindow().getDecorView().isShown() || controller.get().isFinishing());
            opened.add(info.name);
        }
        assertTrue(opened.size() >= 50);
        // The screens stay open until their first answers have arrived, as they would for a user.
        Harness.waitFor(() -> false, 1500);
    }
}
