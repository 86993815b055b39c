/*
 * Every in-app start goes through intent(), which attaches the extras and adds a new-task flag
 * when the context is not an Activity. The many public names only forward to start, startForResult
 * or getExtras. Requests to other apps (web pages, mail, map directions) go through startOutside,
 * which ends quietly on a null context or when no app handles the intent.
 */
package ui.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The app's one screen navigator: starts activities with optional extras, for a result, in a new
 * task, and reads the extras a screen was started with. The several names are the ones the
 * screens call it by.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or
     * startActivity fails.
     */
    private static Intent intent(Context context, Class<?> screen, Bundle extras) {
        Intent intent = new Intent(context, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    // ---- start a screen ----

    public static void start(Context context, Class<?> screen, Bundle extras) {
        // Callers must pass a non-null context and a screen declared in the manifest; unlike in
        // startOutside, neither case is caught here.
        context.startActivity(intent(context, screen, extras));
    }

    public static void start(Context context, Class<?> screen) {
        start(context, screen, null);
    }

    public static void navigate(Context context, Class<?> screen) {
        start(context, screen, null);
    }

    public static void navigate(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    public static void navigateTo(Context context, Class<?> screen) {
        start(context, screen, null);
    }

    public static void navigateTo(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    public static void open(Context context, Class<?> screen) {
        start(context, screen, null);
    }

    public static void open(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    public static void openActivity(Context context, Class<?> screen) {
        start(context, screen, null);
    }

    public static void openScreen(Context context, Class<?> screen) {
        start(context, screen, null);
    }

    public static void launch(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    public static void startActivity(Context context, Class<?> screen) {
        start(context, screen, null);
    }

    public static void startActivity(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    public static void navigateWithExtras(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    public static void startWithExtras(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    public static void startActivityWithExtras(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    public static void openWithBundle(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    public static void openScreenWithExtras(Context context, Class<?> screen, Bundle extras) {
        start(context, screen, extras);
    }

    /** Starts the screen as the root of a new task, clearing the screens behind it. */
    public static void launchNewTask(Context context, Class<?> screen) {
        Intent intent = intent(context, screen, null);
        // CLEAR_TASK takes effect only together with NEW_TASK; intent() may already have added
        // NEW_TASK, and adding it twice changes nothing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Starts the screen and closes the current one. */
    public static void openAndFinish(Activity activity, Class<?> screen) {
        start(activity, screen, null);
        // finish runs after the start has been queued, so the new screen opens as this one closes;
        // the closing screen's own finish override picks the exit animation.
        activity.finish();
    }

    // ---- for a result ----

    public static void startForResult(Activity activity, Class<?> screen, Bundle extras, int requestCode) {
        // The result comes back to this activity's onActivityResult carrying requestCode, so the
        // caller must check for that same code there.
        activity.startActivityForResult(intent(activity, screen, extras), requestCode);
    }

    public static void openForResult(Activity activity, Class<?> screen, Bundle extras, int requestCode) {
        startForResult(activity, screen, extras, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> screen, Bundle extras, int requestCode) {
        startForResult(activity, screen, extras, requestCode);
    }

    // ---- the extras a screen was started with (never null) ----

    public static Bundle getExtras(Activity activity) {
        // A missing intent and an intent without extras both give a fresh empty Bundle, so callers
        // can read keys without null checks; writes to that Bundle reach no intent.
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        return extras != null ? extras : new Bundle();
    }

    public static Bundle getIntentExtras(Activity activity) {
        return getExtras(activity);
    }

    public static Bundle extrasOf(Activity activity) {
        return getExtras(activity);
    }

    public static Bundle get(Activity activity) {
        return getExtras(activity);
    }

    public static Bundle sharedPreferences(Activity activity) {
        // Returns the same Bundle as getExtras, with the same empty fallback.
        return getExtras(activity);
    }

    // ---- outside the app ----

    public static void openWebPage(Context context, String url) {
        view(context, Uri.parse(url));
    }

    public static void openUrl(Context context, String url) {
        view(context, Uri.parse(url));
    }

    public static void composeEmail(Context context, String address, String subject) {
        // ACTION_SENDTO with a bare mailto: URI narrows the handlers to mail apps; EXTRA_EMAIL
        // takes the recipient as a String array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startOutside(context, intent);
    }

    /** The same mail, with the body filled in. */
    public static void composeEmail(Context context, String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startOutside(context, intent);
    }

    /** Opens the maps app with directions to the place. */
    public static void showDirections(Context context, double latitude, double longitude, String name) {
        // For 40.5, -3.7 and the name Shop, this builds geo:0,0?q=40.5,-3.7(Shop). The label is
        // URI-encoded so that spaces or brackets cannot break the query, and a null name becomes
        // an empty label.
        Uri uri = Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(" + Uri.encode(name == null ? "" : name) + ")");
        view(context, uri);
    }

    private static void view(Context context, Uri uri) {
        startOutside(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static void startOutside(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app on the device handles it
        }
    }
}
