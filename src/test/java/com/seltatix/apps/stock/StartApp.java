/*
 * Walks the app through its first screens under Robolectric and records each step. startStandIns
 * runs once before the test. start calls run and then, even if run throws, writes the collected
 * lines to start-report.txt and echoes them to standard output. run loads the class named by the
 * current intent, sets that activity up, drains the main looper and saves a PNG of its decor view.
 * It then takes the next started intent as the next screen. The walk stops at a missing class, a
 * failed start, no next intent, or MAX_SCREENS screens.
 */
package com.seltatix.apps.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): {@code mvn -o -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Starts the stand-in servers; Robolectric then creates DrabeLioApplication from the manifest and
 * runs its onCreate. It opens the launcher (SplashActivity) and follows the activities each screen
 * starts, writing a PNG of each to target/screens/ and each step to target/screens/start-report.txt.
 * The name keeps it out of the default test run.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Caps the walk so two screens that start each other cannot loop forever.
     */
    private static final int MAX_SCREENS = 6;
    /**
     * step appends to this list in visit order; it is an instance field, so each run starts with
     * an empty report.
     */
    private final List<String> report = new ArrayList<>();

    /** The stand-in servers start before Robolectric creates the application from the manifest. */
    @BeforeClass
    public static void startStandIns() {
        standin.StandIns.start();
    }

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        // Creates target/screens and any missing parents; an existing directory is left as it is.
        dir.mkdirs();
        try {
            run(dir);
        } finally {
            // Because the report is written in finally, a partial report still appears when run
            // throws, for example from screenshot.
            try (PrintWriter out = new PrintWriter(new File(dir, "start-report.txt"), "UTF-8")) {
                for (String line : report) {
                    out.println(line);
                    System.out.println("[start] " + line);
                }
            }
        }
    }

    private void run(File dir) throws Exception {
        step("stand-in servers started on 127.0.0.1");
        Application app = RuntimeEnvironment.getApplication();
        // Lets work posted during the application's onCreate finish before the report says it ran.
        idle();
        step(app.getClass().getName() + ".onCreate ran to its end");
        // load returns null instead of throwing, so a missing class ends the walk with a STOPPED
        // line rather than a test failure.
        Class<?> splash = load("com.seltatix.apps.stock.views.splash.SplashActivity");
        if (splash == null) {
            step("STOPPED: SplashActivity is not in the build yet");
            return;
        }
        Intent next = new Intent(RuntimeEnvironment.getApplication(), splash);
        for (int i = 0; i < MAX_SCREENS && next != null; i++) {
            // load turns a missing class into null first; only then is the class loaded again and
            // narrowed to Activity, which throws ClassCastException if it is not an activity.
            Class<? extends Activity> cls = load(next.getComponent().getClassName()) == null
                    ? null : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            if (cls == null) {
                step("STOPPED: " + next.getComponent().getClassName() + " is not in the build yet");
                return;
            }
            Activity activity;
            try {
                // setup takes the activity through create, start and resume. Any Throwable from
                // the app's own code ends the walk and puts its trace in the report.
                activity = Robolectric.buildActivity(cls, next).setup().get();
                idle();
            } catch (Throwable t) {
                step("STOPPED: " + cls.getSimpleName() + " failed to start: " + trace(t));
                return;
            }
            // Files are numbered from 1 in visit order, so the first screen writes
            // 1-SplashActivity.png.
            File png = new File(dir, (i + 1) + "-" + cls.getSimpleName() + ".png");
            screenshot(activity, png);
            step("screen " + (i + 1) + ": " + cls.getName() + " -> " + png.getPath());
            // Looks first at intents started from the application, then at those started from the
            // activity, so a successor started from either context is followed.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component names no class to load, so it also ends the walk.
            if (next == null || next.getComponent() == null) {
                step("no further activity started");
                return;
            }
        }
    }

    /**
     * Drains the main looper repeatedly for up to 3000 ms of wall time and stops as soon as the
     * looper reports idle. Work that keeps posting more work may still be pending when the
     * deadline passes.
     */
    private static void idle() {
        long deadline = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(Looper.getMainLooper()).isIdle()) break;
        }
    }

    private static void screenshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Clamps each size to at least 1 pixel because createBitmap rejects a zero width or
        // height, which a view not yet laid out would give.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    private void step(String line) {
        report.add(line);
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        }
    }

    private static String trace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        String s = w.toString();
        // Cuts the trace to 2000 characters so one deep stack does not swamp the report.
        return s.length() > 2000 ? s.substring(0, 2000) : s;
    }
}
