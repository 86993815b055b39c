package app.tracking;

import android.app.Application;

import app.analytics2.AnalyticsTracker;

/**
 * Process-wide analytics start-up, called from DrabeLioApplication.onCreate: initialize makes the
 * shared AnalyticsTracker, register records the application it reports for.
 */
public final class Analytics {
    private static Application application;

    private Analytics() {
    }

    public static void initialize() {
        AnalyticsTracker.init();
    }

    public static void register(Application app) {
        application = app;
    }
}
