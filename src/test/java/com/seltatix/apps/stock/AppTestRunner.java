package com.seltatix.apps.stock;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host, doing what Android does before Application.onCreate: it installs
 * the content providers the manifest declares (FirebaseInitProvider sets up Firebase). Robolectric
 * has this step but leaves it off by default.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Android's runtime always has a default handler for uncaught exceptions (the app dies), and
        // Crashlytics hands each exception on to it; the JVM has none.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            });
        }
        // Each test's application is a new process on Android: its LocalBroadcastManager starts empty,
        // so receivers of an earlier test's screens no longer hear this one's broadcasts, its
        // AppLifecycleTracker tracks this application's screens, its preferences are this
        // application's (new and empty), and no progress dialog of an earlier test's window (whose
        // pending layout pass the host has dropped) is still held open.
        clear(sandbox, "androidx.localbroadcastmanager.content.LocalBroadcastManager", "mInstance");
        clear(sandbox, "com.seltatix.DrabeLioCoreSDK.Utils.AppLifecycleTracker", "instance");
        clear(sandbox, "com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper", "prefs");
        super.beforeTest(sandbox, method, bootstrappedMethod);
        clear(sandbox, "ui.dialog.LoadingDialog", "dialog"); // its handler needs the main looper set up
    }

    private static void clear(Sandbox sandbox, String className, String staticField) throws Exception {
        java.lang.reflect.Field field = sandbox.getRobolectricClassLoader().loadClass(className).getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }
}
