package com.seltatix.apps.stock.views.profile;

import com.seltatix.apps.stock.AppTests;
import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.auth.AuthenticationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data.UserSessionManager;
import io.realm.Realm;
import standin.StandIns;

/** J36: delete account, from account settings through its confirmation, removes it on the stand-in and logs out. */
@RunWith(AppTestRunner.class)
public class DeleteAccountTest {

    @After
    public void dropStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void confirmedDeletionRemovesTheAccountAndLogsOut() throws Exception {
        StandIns.start();
        String email = "del" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Del", "Ete", 0.0);
        // Signed out first, as the app signs in: the start restores an earlier test's stored member and
        // refreshes its token on a worker thread (getActiveOrders waits for it); the store keeps the first member saved.
        AppTests.signIn(email, "s3cret!1");
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();

        settings.findViewById(R.id.deleteAccountButton).performClick();
        Intent toConfirm = shadowOf(settings).getNextStartedActivity();
        DeleteAccountDialog confirm = Robolectric.buildActivity(DeleteAccountDialog.class, toConfirm).setup().get();
        confirm.findViewById(R.id.dialogNegativeButton).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent toSuccess = shadowOf(confirm).getNextStartedActivity();
        assertEquals(DeleteAccountSuccessDialog.class.getName(), toSuccess.getComponent().getClassName());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        try {
            UserSessionManager.getInstance().login(email, "s3cret!1", "");
            fail("the deleted account still signs in");
        } catch (Exception expected) {
            // gone from the stand-in
        }

        DeleteAccountSuccessDialog done = Robolectric.buildActivity(DeleteAccountSuccessDialog.class, toSuccess).setup().get();
        done.findViewById(R.id.submitButton).performClick();
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
