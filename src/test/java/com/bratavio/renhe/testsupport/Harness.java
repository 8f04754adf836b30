package com.bratavio.renhe.testsupport;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;

/**
 * The tests' one helper kit, for running the app against LocalBackend (stubs/backend), the local
 * stand-in for the app's backend written for this project. A test class takes the {@link Fresh}
 * rule: before each test it points the app at the server (started once per JVM) as a guest; after
 * it, it undoes what a test leaves in shared static state. The rest are the steps a user takes and
 * what a test reads off the screen.
 */
public final class Harness {

    /** JVM-wide slot for the server: each Robolectric sandbox loads these classes anew, so a static alone is per sandbox. */
    private static final String SERVER_KEY = "com.bratavio.renhe.testsupport.localBackend";
    /** How long a wait gives the app's calls and the main looper before it gives up. */
    private static final long TIMEOUT_MILLIS = 15_000;

    /** The current test's proxy between the app and the server. */
    private static Calls calls;

    private Harness() {
    }

    /**
     * The one setup and teardown rule. Before: the local server, behind a proxy of the test's own
     * ({@link #calls()}); a guest (MainActivity's static login empty); and ButterKnife's double-tap
     * guard open (DebouncingOnClickListener.enabled: a test that ends on a tap leaves it shut, and
     * Robolectric drops the task that would reopen it). After: the test's calls in flight answer and
     * their answers run within the test (a late 1004 would otherwise forget the next test's login);
     * every subscriber leaves the EventBus (the screens are not destroyed, so a late answer still finds
     * bound views, but no event reaches them); RxJavaPlugins is reset.
     */
    public static final class Fresh extends ExternalResource {
        @Override
        protected void before() throws IOException, ReflectiveOperationException {
            useLocalBackend();
            calls = new Calls();
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            MainActivity.token = MainActivity.name = MainActivity.phone = "";
        }

        @Override
        protected void after() {
            calls.close();
            try {
                Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
                subscribers.setAccessible(true);
                for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                    EventBus.getDefault().unregister(subscriber);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            RxJavaPlugins.reset();
        }
    }

    // ---------------------------------------------------------------- the server

    /**
     * Starts the local backend (once per JVM), sets ApiManager.BASE_URL / H5_URL to it and
     * ApiManager.isReBuilder, and makes Retrofit deliver Call.enqueue callbacks on the main thread as
     * on a device. Call it before the app's first request and before anything loads constant.Const
     * (its H5 URLs are built from ApiManager.H5_URL when that class loads); {@link Fresh} does.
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

    /** The server's H5 page at the path. */
    public static String h5(String path) {
        return baseUrl().replace("wealth-service/", "h5/" + path);
    }

    /** The last line the server printed on its console, e.g. "SMS code for 13800000000: 123456". */
    public static String lastPrinted() {
        return (String) call("lastPrinted");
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

    /** Logs the phone in and sets the app's token, as PhoneCodeActivity's MainActivity does; returns the token. */
    public static String signIn(String phone) {
        MainActivity.token = login(phone);
        return MainActivity.token;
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
                out.write(json.getBytes(UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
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

    /** What the app sent to the server in the current test. */
    public static Calls calls() {
        return calls;
    }

    /** Sits between the app and the local server for one test, and keeps the JSON each call sends. */
    public static final class Calls {
        private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        private final AtomicInteger inFlight = new AtomicInteger();
        private final Map<String, Integer> failures = new ConcurrentHashMap<>();
        private final Map<String, Long> delays = new ConcurrentHashMap<>();
        private final HttpServer server;

        private Calls() throws IOException {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext("/", this::forward);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            ApiManager.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ApiManager.isReBuilder = true;
        }

        /** Lets the calls in flight answer and their answers run, then stops. */
        private void close() {
            waitFor(() -> inFlight.get() == 0);
            settle(200);
            server.stop(0);
        }

        /**
         * From now on the path's calls fail: each is answered with the HTTP status and no body, or,
         * for status 0, cut off unanswered, as a lost network does.
         */
        public void fail(String path, int status) {
            failures.put(path, status);
        }

        /** From now on the path's answers come the time later, so that the user can leave the screen meanwhile. */
        public void delay(String path, long millis) {
            delays.put(path, millis);
        }

        private void forward(HttpExchange exchange) throws IOException {
            inFlight.incrementAndGet();
            try {
                answer(exchange);
            } finally {
                inFlight.decrementAndGet();
            }
        }

        private void answer(HttpExchange exchange) throws IOException {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().toString().substring(1);
            calls.add(path + " " + new String(body, UTF_8));
            String route = path.split("\\?")[0];
            if (delays.containsKey(route)) {
                try {
                    Thread.sleep(delays.get(route));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            Integer failure = failures.get(route);
            if (failure != null) {
                if (failure > 0) exchange.sendResponseHeaders(failure, -1);
                exchange.close();
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            for (String header : List.of("Authorization", "Content-Type")) {
                if (exchange.getRequestHeaders().getFirst(header) != null) connection.setRequestProperty(header, exchange.getRequestHeaders().getFirst(header));
            }
            connection.setRequestMethod(exchange.getRequestMethod());
            if (body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            byte[] answer = connection.getInputStream().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", connection.getContentType());
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }

        /** The JSON bodies sent to the path, in order. */
        public List<JsonObject> to(String path) {
            List<JsonObject> out = new ArrayList<>();
            synchronized (calls) {
                for (String c : calls) {
                    if (c.startsWith(path + " ")) out.add(JsonParser.parseString(c.substring(path.length() + 1)).getAsJsonObject());
                }
            }
            return out;
        }

        /** Pulls (true: down, false: up) one after another, each awaiting its call to the path; returns what those calls sent. */
        public List<JsonObject> pulls(View refreshLayout, String path, boolean... downs) {
            int first = to(path).size();
            for (boolean down : downs) {
                int before = to(path).size();
                pull(refreshLayout, down);
                assertTrue("a call to " + path, waitFor(() -> to(path).size() == before + 1));
                settle(300);
            }
            return to(path).subList(first, first + downs.length);
        }
    }

    /** The page numbers the calls asked for. */
    public static List<Integer> pages(List<JsonObject> sent) {
        List<Integer> pages = new ArrayList<>();
        for (JsonObject body : sent) pages.add(body.get("pageNum").getAsInt());
        return pages;
    }

    // ---------------------------------------------------------------- screens

    /** Creates, starts and shows the screen, as the system does for the Intent. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The screen opened from the Intent (one the app started, see {@link #started}). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("nothing started " + type.getSimpleName(), intent);
        return launch(type, intent).get();
    }

    /** The screen opened from an Intent with the string extras (name, value pairs), as its caller sends it. */
    public static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(type, intent);
    }

    /** The screen the app started next, checked for the string extras (name, value pairs), then opened. */
    public static <T extends Activity> T follow(Class<T> type, String... extras) {
        Intent next = started(type);
        for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i], extras[i + 1], next.getStringExtra(extras[i]));
        return open(type, next);
    }

    /** The launcher screen, logged in with the token unless it is null. */
    public static MainActivity start(String token) {
        return open(MainActivity.class, token == null ? new Intent() : new Intent().putExtra("token", token));
    }

    /**
     * The launcher screen as login leaves it for the phone, once it has stored the profile; the setup
     * calls (path, JSON pairs) are made as that user first.
     */
    public static ActivityController<MainActivity> signedIn(String phone, String... setup) {
        String token = login(phone);
        for (int i = 0; i < setup.length; i += 2) post(setup[i], token, setup[i + 1]);
        ActivityController<MainActivity> main = launch(MainActivity.class, new Intent().putExtra("token", token));
        assertTrue("profile stored", waitFor(() -> stored("user_info")));
        return main;
    }

    /** A fragment no screen hosts, in a plain support FragmentActivity. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = open(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The view of the pager's page, the pager turned to it. */
    public static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The URL the WebView in the tree loaded last. */
    public static String loaded(View root) {
        return shadowOf(find(root, WebView.class)).getLastLoadedUrl();
    }

    public static String loaded(Activity screen) {
        return loaded(screen.getWindow().getDecorView());
    }

    // ---------------------------------------------------------------- a user's steps

    /**
     * A tap, then the main looper runs what it posted, among it ButterKnife's task that opens its
     * double-tap guard again (the guard ignores a second tap before that task has run).
     */
    public static void tap(View view) {
        assertTrue("nothing listens to the tap", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Text typed into the field. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The back key pressed and released. */
    public static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down on the view at (x, y) and moved by (dx, dy) in ten even steps over 100 ms, lifted on the last. */
    public static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    x + dx * i / 10, y + dy * i / 10, 0));
        }
    }

    /**
     * A finger pull on a refresh layout: down refreshes, up loads the next page. First an earlier
     * pull's spinner is given time to close (the screens close it up to a second later) and the
     * content is scrolled to that end, as the finger would find it.
     */
    public static void pull(View refreshLayout, boolean down) {
        View content = ((ViewGroup) refreshLayout).getChildAt(0);
        int direction = down ? -1 : 1;
        idleFor(1_500);
        for (int i = 0; i < 10 && content.canScrollVertically(direction); i++) {
            content.scrollBy(0, direction * 1_000_000);
            idleFor(100);
        }
        drag(refreshLayout, refreshLayout.getWidth() / 2f, refreshLayout.getHeight() / 2f, 0, -direction * 600);
    }

    /** A finger moving across the pager from right to left, then a second of frames (nothing draws here) that settle it. */
    public static void swipe(ViewPager pager) {
        drag(pager, pager.getWidth() * 0.9f, pager.getHeight() / 2f, -pager.getWidth() * 0.8f, 0);
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            pager.computeScroll();
        }
    }

    /** Answers the picker the last tap opened with the file, and waits for the upload. */
    public static void pick(Activity activity, File file) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("no picker opened", request);
        } while (!Intent.ACTION_CHOOSER.equals(request.intent.getAction()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> dialog() != null && !dialog().isShowing());
    }

    /** A grey picture in the app's cache folder. */
    public static File picture(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---------------------------------------------------------------- waits

    /** Until the condition holds (at most 15 s): the main looper runs, its clock moving on 50 ms a round. */
    public static boolean waitFor(BooleanSupplier condition) {
        return runUntil(condition, TIMEOUT_MILLIS);
    }

    /** The same for the given time, whatever happens: the app's calls answer meanwhile. */
    public static void settle(long millis) {
        runUntil(() -> false, millis);
    }

    private static boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (true) {
            idleFor(50);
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

    /** The main looper's clock moved on by the time, what falls due running. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // ---------------------------------------------------------------- what the screen shows

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The shown TextViews in the tree, their texts each followed by '|', hold the part. */
    public static void shows(View view, String part) {
        String texts = texts(view);
        assertTrue(texts, texts.contains(part));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The latest toast's text, also for the toast with a view of its own (ToastwithimgUtil). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.text) != null) {
            return text(toast.getView(), R.id.text);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static boolean stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_file", 0).contains(key);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row's view, the list laid out in full. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The next screen the app started, or null; the system's permission prompt is passed over. */
    public static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** The next start of the screen, awaited; the starts of others before it are passed over. */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = next()) != null; ) {
                if (type.getName().equals(component(i))) found[0] = i;
            }
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    public static String component(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
