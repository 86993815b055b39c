/*
 * A single callback that opens the login screen for a given LogInActivity.
 */
package auth;

import com.seltatix.apps.stock.views.auth.LogInActivity;

public interface LogInNavigator {
    void openLogIn(LogInActivity activity);
}
