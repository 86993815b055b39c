/*
 * Checks that the notification switches on NotificationPreferencesActivity are saved for a fresh
 * member. The email switch (row one) and the SMS switch (row six) are turned on. The test waits
 * until the SMS switch is still on and the current user reports an email subscription. It then
 * reopens the screen and signs in again to confirm the email choice was kept on the server.
 */
package com.seltatix.apps.stock.views.profile;

import static com.seltatix.apps.stock.AppTests.waitFor;

import com.seltatix.apps.stock.AppTests;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data.UserSessionManager;
import io.realm.Realm;
import standin.StandIns;

/** J37 from its screen: the email switch is saved on the stand-in and shown again; the SMS switch follows the server's answer. */
@RunWith(AppTestRunner.class)
public class NotificationPreferencesTest {

    @After
    public void dropStore() {
        // Logs out before deleting the Realm, so the next test starts signed out with no stored
        // member.
        UserSessionManager.getInstance().logout();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void emailAndSmsSwitchesAreSaved() throws Exception {
        StandIns.start();
        String email = "nia" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Nia", "Oh", 0.0);
        // Signed out first, as the app signs in (see DeleteAccountTest).
        AppTests.signIn(email, "s3cret!1");
        NotificationPreferencesActivity prefs = Robolectric.buildActivity(NotificationPreferencesActivity.class).setup().get();

        ((CompoundButton) prefs.findViewById(R.id.settingsRowOneSwitch)).setChecked(true);
        CompoundButton sms = prefs.findViewById(R.id.settingsRowSixSwitch);
        sms.setChecked(true);
        // The SMS switch follows the server's answer, so the wait covers both that switch staying
        // on and the email subscription reaching the current user.
        waitFor(() -> sms.isChecked() && UserSessionManager.getInstance().getCurrentUser().isEmailSubscription());
        assertTrue(sms.isChecked());

        NotificationPreferencesActivity again = Robolectric.buildActivity(NotificationPreferencesActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.settingsRowOneSwitch)).isChecked());
        // login returns the member as the server now holds it, checking the saved value rather
        // than the local cache.
        assertTrue(UserSessionManager.getInstance().login(email, "s3cret!1", "").isEmailSubscription());
    }
}
