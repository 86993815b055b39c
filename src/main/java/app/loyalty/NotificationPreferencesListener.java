/*
 * Callback contract whose one method hands implementers a NotificationPreferencesActivity.
 */
package app.loyalty;

import com.seltatix.apps.stock.views.profile.NotificationPreferencesActivity;

public interface NotificationPreferencesListener {
    void onNotificationPreferences(NotificationPreferencesActivity activity);
}
