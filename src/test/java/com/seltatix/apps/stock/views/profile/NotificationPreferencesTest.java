package com.seltatix.apps.stock.views.profile;

import static com.seltatix.apps.stock.AppTests.waitFor;

import com.seltatix.apps.stock.AppTests;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data.UserSessionManager;
import app.rewards.SmsSubscriptionAdapter;
import io.realm.Realm;
import standin.StandIns;

/** J37 from its screen: the email switch is saved on the stand-in and shown again; the SMS switch shows the
 * stand-in's status as the screen opens and follows the server's answer. */
@RunWith(AppTestRunner.class)
public class NotificationPreferencesTest {

    @After
    public void dropStore() {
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
        // SMS is on at the stand-in beforehand: the screen reads it back as it opens.
        new SmsSubscriptionAdapter().updateSubscription(true);
        NotificationPreferencesActivity prefs = Robolectric.buildActivity(NotificationPreferencesActivity.class).setup().get();
        CompoundButton sms = prefs.findViewById(R.id.settingsRowSixSwitch);
        waitFor(sms::isChecked);
        assertTrue(sms.isChecked());

        ((CompoundButton) prefs.findViewById(R.id.settingsRowOneSwitch)).setChecked(true);
        sms.setChecked(false);
        waitFor(() -> UserSessionManager.getInstance().getCurrentUser().isEmailSubscription()
                && !new SmsSubscriptionAdapter().getSubscription().isActive());
        assertFalse(new SmsSubscriptionAdapter().getSubscription().isActive());
        assertFalse(sms.isChecked());

        NotificationPreferencesActivity again = Robolectric.buildActivity(NotificationPreferencesActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.settingsRowOneSwitch)).isChecked());
        assertTrue(UserSessionManager.getInstance().login(email, "s3cret!1", "").isEmailSubscription());
    }
}
