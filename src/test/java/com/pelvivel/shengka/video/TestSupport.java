package com.pelvivel.shengka.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in on its default port (the address the app ships with),
 * waiting for answers on Robolectric's paused main looper, and the screen as texts and as a PNG.
 */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Starts stubs/server once per JVM (null when one already listens there: README's start).
     * Also pauses the Choreographer: the home feed's treasure-box countdown animates without end,
     * so frames run only as await() moves the clock on.
     */
    public static synchronized StubServer server() {
        ShadowChoreographer.setPaused(true);
        if (server == null) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
            } catch (RuntimeException alreadyRunning) {
                return null;
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lays the window out at 720 x 1280 (frames are paused), so lists have their rows as views. */
    public static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** Drags the refresh view up from its bottom and lets go, as a user asks for the next page; waits for it. */
    public static void pullUp(Activity a, int refreshId) {
        com.andview.refreshview.XRefreshView refresh = TestSupport.laidOut(a).findViewById(refreshId);
        int x = refresh.getWidth() / 2;
        int y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int d = 20; d <= 600; d += 20) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, d, android.view.MotionEvent.ACTION_MOVE, x, y - d, 0));
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 620, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
        if (refresh.isStopLoadMore()) {
            throw new AssertionError("no load started");
        }
        TestSupport.await(refresh::isStopLoadMore);
    }

    /** Lays the window out and saves it as a PNG. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = laidOut(activity);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
