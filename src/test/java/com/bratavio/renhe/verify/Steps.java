package com.bratavio.renhe.verify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.testsupport.Harness;
import com.bratavio.renhe.utils.SPUtil;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Small steps a user takes, shared by this package's tests. */
final class Steps {

    private Steps() {
    }

    /** Logs in through the server, sends the setup calls (path, JSON pairs), starts the launcher as login does. */
    static ActivityController<MainActivity> launch(String phone, String... setup) throws Exception {
        Harness.useLocalBackend();
        String token = Harness.login(phone);
        for (int i = 0; i < setup.length; i += 2) Harness.post(setup[i], token, setup[i + 1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("token", token);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Harness.waitFor(() -> !userInfo().isEmpty(), 5000);
        return main;
    }

    static String userInfo() {
        return SPUtil.getString(RuntimeEnvironment.getApplication(), "user_info");
    }

    static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** Starts the screen from its Intent, as a caller with these extras does. */
    static <T extends Activity> T start(Class<T> type, String... extras) {
        return open(intent(type, extras), type);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap; ButterKnife's click guard is reset by a posted task, hence the idle. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the picker the last tap opened with the file, and waits for the upload. */
    static void pick(Activity activity, File file) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("no picker opened", request);
        } while (!Intent.ACTION_CHOOSER.equals(request.intent.getAction()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), 5000);
    }

    static File picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the button with each field missing in turn: each tap must stop at its toast. */
    static void checks(Activity form, int button, String[] toasts, Runnable... fills) {
        for (int i = 0; i < toasts.length; i++) {
            click(form, button);
            assertEquals(toasts[i], toast());
            fills[i].run();
        }
        click(form, button);
    }

    /** The same for the photo slots, then the submit, which must end on the review screen. */
    static void upload(Activity screen, String[] missing, int... slots) throws Exception {
        for (int i = 0; i < slots.length; i++) {
            click(screen, R.id.btn_gat_photo_next);
            assertEquals(missing[i], toast());
            click(screen, slots[i]);
            pick(screen, picture("slot" + i + ".png"));
        }
        click(screen, R.id.btn_gat_photo_next);
        Harness.waitFor(screen::isFinishing, 5000);
        open(next(screen), UploadCompleteActivity.class);
    }

    /** Opens the birthday picker and confirms the date it opens on. */
    static void birthday(Activity activity) {
        click(activity, R.id.tv_gat_birthday);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's state as the server holds it. */
    static JsonObject aboutMe() throws Exception {
        return Harness.post("user/aboutMe", MainActivity.token, "").getAsJsonObject("resultBody");
    }

    /** A setup call for launch: the mainland ID verified, as a finished V2 leaves it. */
    static final String[] CERTIFIED = {"auth/certificationVerify",
            "{\"cardType\":1,\"realName\":\"王五\",\"cardNumber\":\"110105199001010011\",\"cardFrontImg\":\"f\",\"cardBackImg\":\"b\"}"};
}
