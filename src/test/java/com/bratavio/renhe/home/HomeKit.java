package com.bratavio.renhe.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.testsupport.Harness;
import com.bratavio.renhe.utils.EventBusUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers of the home-area tests: open screens, wait, tap, pull, find rows. */
final class HomeKit {

    private static final List<Activity> OPEN = new ArrayList<>();

    private HomeKit() {
    }

    /**
     * Before a test: the local server, a guest, ButterKnife taps re-enabled (a test ending on a tap
     * leaves them off). After: its screens leave the event bus, not destroyed, so late answers find bound views.
     */
    static final class Fresh extends ExternalResource {
        @Override
        protected void before() throws ReflectiveOperationException {
            Harness.useLocalBackend();
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            MainActivity.token = MainActivity.name = MainActivity.phone = "";
        }

        @Override
        protected void after() {
            for (Activity a : OPEN) {
                EventBusUtil.unRegister(a);
                if (a instanceof FragmentActivity) {
                    for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) EventBusUtil.unRegister(f);
                }
            }
            OPEN.clear();
        }
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c.get());
        return c;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** The launcher screen, logged in with the token unless it is null. */
    static MainActivity start(String token) {
        return open(MainActivity.class, token == null ? new Intent() : new Intent().putExtra("token", token));
    }

    /** A tap, then the main looper runs what it posted. */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_file", 0).contains(key);
    }

    static boolean waitFor(BooleanSupplier condition) {
        return Harness.waitFor(condition, 15_000);
    }

    static void settle(long millis) {
        Harness.waitFor(() -> false, millis);
    }

    static boolean waitClock(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 100) {
            idleFor(100);
            settle(20);
        }
        return condition.getAsBoolean();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen the app started, or null (the system's permission prompt is passed over). */
    static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    static String component(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static String h5(String path) {
        return Harness.baseUrl().replace("wealth-service/", "h5/" + path);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The one tab fragment the hub shows. */
    static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() != R.id.fragment_container || f.isHidden()) continue;
            if (shown != null) return null;
            shown = f;
        }
        return shown;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row's view, the list laid out in full. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger pull on a refresh layout: down (dy > 0) refreshes, up (dy < 0) loads more. */
    static void pull(View refreshLayout, float dy) {
        Harness.drag(refreshLayout, refreshLayout.getWidth() / 2f, refreshLayout.getHeight() / 2f, dy);
    }
}
