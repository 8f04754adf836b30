package com.bratavio.renhe.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bratavio.renhe.api.ApiManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;

/**
 * Test-side harness for running the app against LocalBackend (stubs/backend), the local stand-in for
 * the app's backend written for this project. Call {@link #useLocalBackend()} at the start of a test,
 * before the app makes its first request: it starts the server once per JVM and points the app at it.
 * Then {@link #waitFor} lets the app's network calls (real threads) and main-thread work run, and
 * {@link #login} logs a phone in through the server's HTTP calls. {@link #drag} is the finger pull
 * the list tests share.
 */
public final class Harness {

    /** JVM-wide slot for the server: each Robolectric sandbox loads these classes anew, so a static alone is per sandbox. */
    private static final String SERVER_KEY = "com.bratavio.renhe.testsupport.localBackend";

    private Harness() {
    }

    /**
     * Starts the local backend (once per JVM), sets ApiManager.BASE_URL / H5_URL to it and
     * ApiManager.isReBuilder, and makes Retrofit deliver Call.enqueue callbacks on the main thread as
     * on a device. Call it in the test before the app's first request and before anything loads
     * constant.Const (its H5 URLs are built from ApiManager.H5_URL when that class loads).
     */
    public static void useLocalBackend() {
        ApiManager.BASE_URL = (String) call("baseUrl");
        ApiManager.H5_URL = (String) call("h5Url");
        ApiManager.isReBuilder = true;
        retrofitAsOnDevice();
    }

    /** The server's base URL (ApiManager.BASE_URL), ending in '/'. */
    public static String baseUrl() {
        return (String) call("baseUrl");
    }

    /** The last line the server printed on its console, e.g. "SMS code for 13800000000: 123456". */
    public static String lastPrinted() {
        return (String) call("lastPrinted");
    }

    /**
     * Until the condition holds or the timeout passes: runs what is due on the main looper, then
     * sleeps briefly. Returns whether the condition holds.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.nanoTime() + timeoutMillis * 1_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.nanoTime() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return condition.getAsBoolean();
            }
        }
    }

    /**
     * Logs the phone in as a user does: asks for an SMS code, reads it from what the server printed
     * (its stand-in for the SMS gateway) and exchanges it for a token. Returns the token.
     */
    public static String login(String phone) {
        JsonObject sms = post("authentication/getSmsCode", null, "{\"id\":\"" + System.currentTimeMillis() + "\",\"phoneNumber\":\"" + phone + "\",\"isNation\":0}");
        String printed = lastPrinted(), prefix = "SMS code for " + phone + ": ";
        if (sms.get("status").getAsInt() != 1 || !printed.startsWith(prefix)) {
            throw new IllegalStateException("no SMS code for " + phone + ": " + sms + " / " + printed);
        }
        String code = printed.substring(prefix.length()).trim();
        JsonObject login = post("authentication/getToken", null, "{\"phoneNumber\":\"" + phone + "\",\"code\":\"" + code + "\"}");
        if (login.get("status").getAsInt() != 1) throw new IllegalStateException("login failed for " + phone + ": " + login);
        return login.getAsJsonObject("resultBody").get("token").getAsString();
    }

    /** A finger put down on the view at (x, y), moved by dy in ten steps over 100 ms, and lifted. */
    public static void drag(View view, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A JSON POST to the server, as the user with the token (none if null); returns its answer. */
    public static JsonObject post(String path, String token, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (token != null) connection.setRequestProperty("Authorization", token);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** Calls a no-argument method of the JVM's one server, started here on first use. */
    private static Object call(String method) {
        try {
            Object server;
            synchronized (System.class) {
                server = System.getProperties().get(SERVER_KEY);
                if (server == null) {
                    server = LocalBackend.start();
                    System.getProperties().put(SERVER_KEY, server);
                }
            }
            return server.getClass().getMethod(method).invoke(server);
        } catch (Exception e) {
            throw new IllegalStateException("local backend: " + method, e);
        }
    }

    /**
     * Retrofit 2.9 picks its platform once, when retrofit2.Platform is initialised: only when
     * java.vm.name is "Dalvik" does it deliver Call.enqueue callbacks on the Android main thread.
     * Under Robolectric it is not, so the property is set to "Dalvik" just while that class is
     * initialised, then restored.
     */
    private static void retrofitAsOnDevice() {
        String vmName = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class<?> platform = Class.forName("retrofit2.Platform", true, Harness.class.getClassLoader());
            Method get = platform.getDeclaredMethod("get");
            get.setAccessible(true);
            if (!get.invoke(null).getClass().getName().equals("retrofit2.Platform$Android")) {
                throw new IllegalStateException("Retrofit was used before Harness.useLocalBackend(): its callbacks would not run on the main thread");
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
