package com.bratavio.renhe.product;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.testsupport.Harness;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Helpers shared by this area's tests: screens, waits, taps, pulls, and the calls the app sent. */
final class Drive {

    /** What a test started, ended by closeAll (EventBus keeps its subscribers across tests). */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    private static final List<HttpServer> PROXIES = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        settle();
        // What a screen starts by itself (MainActivity's permission request) is left aside.
        while (shadowOf(c.get()).getNextStartedActivity() != null) ;
        return c.get();
    }

    static void closeAll() {
        // Lets ButterKnife's click debounce, shared by every screen, enable clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException finishedByTheApp) {
            }
        }
        OPEN.clear();
        for (HttpServer proxy : PROXIES) proxy.stop(0);
        PROXIES.clear();
    }

    /** Runs main-looper work, moving its clock on, until the condition holds. */
    static void until(String what, BooleanSupplier condition) {
        assertTrue(what, Harness.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, 15_000));
    }

    /** Lets posted and delayed work run (layout, animations, delayed finishes). */
    static void settle() {
        Harness.waitFor(() -> false, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The screen the activity started last, checked for its class. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A tap, then the frame after it (ButterKnife ignores a second click in the same frame). */
    static void tap(View view) {
        view.performClick();
        settle();
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView rv, int position) {
        tap(row(rv, position));
    }

    /** The texts of a row's shown TextViews, each followed by '|'. */
    static String rowText(RecyclerView rv, int position) {
        StringBuilder sb = new StringBuilder();
        texts(row(rv, position), sb);
        return sb.toString();
    }

    static void shows(RecyclerView rv, int position, String part) {
        String text = rowText(rv, position);
        assertTrue(text, text.contains(part));
    }

    private static void texts(View view, StringBuilder sb) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), sb);
    }

    /** A finger pull on a refresh layout: down for a refresh, up (content at its end) for the next page. */
    static void pull(ViewGroup refreshLayout, boolean down) {
        if (!down) {
            refreshLayout.getChildAt(0).scrollBy(0, 100_000);
            settle();
        }
        Harness.drag(refreshLayout, refreshLayout.getWidth() / 2f, refreshLayout.getHeight() * (down ? 0.2f : 0.8f),
                refreshLayout.getHeight() * 0.6f * (down ? 1 : -1));
    }

    /** Pulls one after another, each awaiting its call to the path; returns what those calls sent. */
    static List<JsonObject> pulls(Calls calls, ViewGroup refreshLayout, String path, boolean... downs) {
        int first = calls.to(path).size();
        for (boolean down : downs) {
            int before = calls.to(path).size();
            pull(refreshLayout, down);
            until("call to " + path, () -> calls.to(path).size() == before + 1);
            settle();
        }
        return calls.to(path).subList(first, first + downs.length);
    }

    static List<Integer> pages(List<JsonObject> sent) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject o : sent) out.add(o.get("pageNum").getAsInt());
        return out;
    }

    /** Sends JSON to the local server as a user with the token would, and asserts success. */
    static void post(String path, String token, String json) {
        assertEquals(1, Harness.post(path, token, json).get("status").getAsInt());
    }

    private static byte[] send(HttpURLConnection c, String method, byte[] body) throws IOException {
        c.setRequestMethod(method);
        if (body.length > 0) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        return c.getInputStream().readAllBytes();
    }

    /** Sits between the app and the local server and keeps the JSON each call sends. */
    static final class Calls {
        private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        Calls() throws IOException {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext("/", this::forward);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            PROXIES.add(server);
            ApiManager.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ApiManager.isReBuilder = true;
        }

        private void forward(HttpExchange ex) throws IOException {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().toString().substring(1);
            calls.add(path + " " + new String(body, UTF_8));
            HttpURLConnection c = (HttpURLConnection) new URL(Harness.baseUrl() + path).openConnection();
            for (String h : List.of("Authorization", "Content-Type"))
                if (ex.getRequestHeaders().getFirst(h) != null) c.setRequestProperty(h, ex.getRequestHeaders().getFirst(h));
            byte[] answer = send(c, ex.getRequestMethod(), body);
            ex.getResponseHeaders().set("Content-Type", c.getContentType());
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        }

        /** The JSON bodies sent to the path, in order. */
        List<JsonObject> to(String path) {
            List<JsonObject> out = new ArrayList<>();
            synchronized (calls) {
                for (String c : calls)
                    if (c.startsWith(path + " ")) out.add(JsonParser.parseString(c.substring(path.length() + 1)).getAsJsonObject());
            }
            return out;
        }
    }
}
