package com.seltatix.apps.stock.views.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.seltatix.apps.stock.AppTestRunner;

import app.data.UserSessionManager;
import standin.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * J36: in the running app, confirming on the delete-account screen deletes the account at the
 * master-account stand-in, signs out and opens the success screen.
 */
@RunWith(AppTestRunner.class)
public class DeleteAccountTest {

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    @Test
    public void confirmDeletesTheAccountAndOpensTheSuccessScreen() throws Exception {
        String email = "dee" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Dee", "Lee", 0.0);
        UserSessionManager.getInstance().login(email, "s3cret!1", "");
        DeleteAccountDialog screen = Robolectric.buildActivity(DeleteAccountDialog.class).setup().get();

        // The negative button confirms; the positive one cancels.
        screen.getBinding().negativeButton.performClick();

        Intent next = null;
        long deadline = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(DeleteAccountSuccessDialog.class.getName(), next.getComponent().getClassName());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        try {
            UserSessionManager.getInstance().login(email, "s3cret!1", "");
            fail("the deleted account signed in");
        } catch (Exception expected) {
            // refused by the stand-in
        }
    }
}
