package ui.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** Whether the user lets the app post notifications, and the way to the system setting for it. */
public final class NotificationStatus {

    private NotificationStatus() {
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isEnabled(Context context) {
        return areNotificationsEnabled(context);
    }

    public static boolean isDisabled(Context context) {
        return !areNotificationsEnabled(context);
    }

    /** Opens the app's notification settings, where the user turns them on or off. */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /** Registers for notifications: asks for the permission where the system needs it, else opens the setting. */
    public static void register(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            activity.requestPermissions(new String[] {"android.permission.POST_NOTIFICATIONS"}, 0);
        } else {
            openNotificationSettings(activity);
        }
    }
}
