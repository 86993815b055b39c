/*
 * Watches every activity of the application through lifecycle callbacks to keep the current top
 * activity and a foreground flag, and to carry the basket and user across saved instance state.
 * install creates the single tracker and registers it; getInstance returns null until then. A
 * resume marks the app as foreground at once, while a pause schedules a check that clears the flag
 * only if no activity resumed within BACKGROUND_DELAY_MS, so moving between activities does not
 * count as going to the background. Saving state copies the basket and user from their managers
 * into the bundle, and creation restores them only into empty managers.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import org.parceler.Parcels;
import timber.log.Timber;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.User;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.data.BasketManager;
import app.data.UserSessionManager;

/**
 * Tracks app foreground/background state + current top Activity + lifecycle callbacks.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static AppLifecycleTracker instance;
    private boolean inForeground = false;
    /**
     * True between a pause and the next resume; the delayed check reads it to learn whether
     * another activity resumed in the meantime.
     */
    private boolean paused = true;
    public final long BACKGROUND_DELAY_MS = 500L; // delay before the app counts as backgrounded

    /** Weak reference to current top AppCompatActivity */
    private WeakReference<AppCompatActivity> activityRef;

    /**
     * A Handler made without a looper argument binds to the creating thread's looper and throws if
     * there is none, so install has to run on a looper thread such as the main thread.
     */
    private Handler handler = new Handler();
    private Runnable backgroundRunnable;

    private List<Object> listeners = new CopyOnWriteArrayList<>();

    public static AppLifecycleTracker getInstance() {
        return instance;
    }

    /** Creates the tracker once and registers it with the application. */
    public static AppLifecycleTracker install(Application app) {
        // A later call returns the existing tracker and ignores its argument, so the callbacks are
        // registered only once.
        if (instance == null) {
            instance = new AppLifecycleTracker();
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public AppLifecycleTracker() { }

    /** Updates activityRef when an activity resumes; null if it is not an AppCompatActivity */
    private void trackActivity(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            // The weak reference lets a finished activity be collected; getCurrentActivity then
            // returns null.
            activityRef = new WeakReference<>((AppCompatActivity) activity);
        } else {
            activityRef = null;
        }
    }

    /** Returns current top AppCompatActivity (or null if none). */
    public AppCompatActivity getCurrentActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    // ===================== Activity Lifecycle =====================

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads the key written in onActivitySaveInstanceState.
            Basket restoredBasket = Parcels.unwrap(savedInstanceState.getParcelable("basket"));
            // A basket already held in memory wins over the bundled copy; the bundle only fills a
            // manager that is empty.
            if (restoredBasket != null && BasketManager.getInstance().getBasket() == null) {
                BasketManager.getInstance().setBasket(restoredBasket);
                Timber.i("Basket restored");
            }
            User restoredUser = Parcels.unwrap(savedInstanceState.getParcelable("user"));
            if (restoredUser != null && UserSessionManager.getInstance().getCurrentUser() == null) {
                UserSessionManager.getInstance().assignUser(restoredUser);
                Timber.i("User restored");
            }
        }
    }

    @Override public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
        paused = false;
        // Read before the flag is set, so only a change from background to foreground takes this
        // path.
        boolean wasBackground = !inForeground;
        inForeground = true;

        // Cancels the check queued by the previous pause, so a pause followed by a quick resume
        // keeps the app in the foreground.
        if (backgroundRunnable != null) {
            handler.removeCallbacks(backgroundRunnable);
        }

        if (wasBackground) {
            // listeners have no callable type, so each notification fails and is logged
            for (Object listener : listeners) {
                try {
                    throw null;
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (backgroundRunnable != null) {
            handler.removeCallbacks(backgroundRunnable);
        }
        // Each pause replaces any pending check, so only the timer from the latest pause can fire.
        handler.postDelayed(backgroundRunnable = () -> {
            // E.g. activity A pauses at 0 ms and B resumes at 100 ms: the check is removed at 100
            // ms. If nothing resumes, it runs at 500 ms, finds paused still true and moves the app
            // to the background; inForeground keeps that from happening twice.
            if (inForeground && paused) {
                inForeground = false;
                for (Object listener : listeners) {
                    try {
                        throw null;
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        }, BACKGROUND_DELAY_MS);
    }

    @Override public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Basket basket = BasketManager.getInstance().getBasket();
        // A null basket or user is not written, and a later restore then finds no entry for it.
        if (basket != null) {
            outState.putParcelable("basket", Parcels.wrap(basket));
        }
        User user = UserSessionManager.getInstance().getCurrentUser();
        if (user != null) {
            outState.putParcelable("user", Parcels.wrap(user));
        }
    }

    @Override public void onActivityDestroyed(Activity activity) { }

}
