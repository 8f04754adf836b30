package com.bratavio.renhe;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.testsupport.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command: starts the app as its launcher does, against LocalBackend (the local stand-in
 * for the app's backend, stubs/backend), prints the texts on the first screen and saves a picture of
 * it to target/start-screen.png. Run it with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 * (its name matches no default test pattern, so the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Harness.useLocalBackend();
        System.out.println("[StartApp] backend at " + Harness.baseUrl());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first requests: the home feed is set at the end of its request chain; then give the
        // images a moment to arrive.
        boolean feed = Harness.waitFor(() -> Harness.count(activity.findViewById(R.id.rv_home_news)) > 0);
        Harness.settle(3_000);
        System.out.println("[StartApp] home feed " + (feed ? "loaded" : "NOT loaded within 15 s"));

        View decor = activity.getWindow().getDecorView();
        System.out.println("[StartApp] texts on the screen:");
        printTexts(decor);

        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[StartApp] screen " + decor.getWidth() + "x" + decor.getHeight() + " saved to " + file.getAbsolutePath());
    }

    /** Prints the text of every TextView that is shown and at least partly on the screen. */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
