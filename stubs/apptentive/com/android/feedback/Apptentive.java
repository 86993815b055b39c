package apptentive.com.android.feedback;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Apptentive feedback SDK (not served by a public registry), called members
 * only. It keeps the registration and the engaged events in memory; it shows no surveys and
 * talks to no server. Events engaged before register are dropped, as the SDK drops them.
 */
public final class Apptentive {
    private static ApptentiveConfiguration configuration;
    private static final List<String> engagedEvents = new ArrayList<>();

    private Apptentive() {
    }

    public static synchronized void register(Application application, ApptentiveConfiguration config) {
        configuration = config;
    }

    public static synchronized void engage(String event) {
        if (configuration != null) {
            engagedEvents.add(event);
        }
    }
}
