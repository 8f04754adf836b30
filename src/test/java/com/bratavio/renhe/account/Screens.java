package com.bratavio.renhe.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.renhe.R;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.my.activity.MyFragment;
import com.bratavio.renhe.testsupport.Harness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small steps the account tests share: taps, texts, started screens, toasts, the signed-in my tab. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** A tap, then the main looper runs what it posted (ButterKnife ignores a second tap within the same frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The next screen of the given class the app starts within 5 s, skipping others (e.g. the permission request); null if none. */
    static Intent started(Class<? extends Activity> type) {
        return started(type, 5000);
    }

    static Intent started(Class<? extends Activity> type, long millis) {
        Intent[] found = new Intent[1];
        Harness.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        }, millis);
        return found[0];
    }

    /** The next started intent, whatever it is. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void clearStarted() {
        while (next() != null) {
            // dropped
        }
    }

    /** The latest toast's text, also for the custom-view toast (ToastwithimgUtil). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.text) != null) {
            return text(toast.getView().findViewById(R.id.text));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Logs the phone in through the server and sets the app's token, as PhoneCodeActivity's MainActivity does. */
    static String signIn(String phone) {
        Harness.useLocalBackend();
        MainActivity.token = Harness.login(phone);
        return MainActivity.token;
    }

    /** The my tab's own view (the home and product tabs reuse some of its ids). */
    static View my(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) return f.getView();
        return null;
    }

    /** MainActivity with a fresh token for the phone, switched to the my tab once the profile and the amounts are shown. */
    static View myTab(String phone) {
        MainActivity main = open(MainActivity.class, new Intent().putExtra("token", signIn(phone)));
        tap(main, R.id.txt_4);
        View my = my(main);
        Harness.waitFor(() -> text(my.findViewById(R.id.tv_dianjiqianwang)).length() > 0
                && text(my.findViewById(R.id.tv_my_cny_income)).startsWith("¥"), 10000);
        clearStarted();
        return my;
    }
}
