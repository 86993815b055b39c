package com.seltatix.apps.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltatix.DrabeLioCoreSDK.Models.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.data.UserSessionManager;
import standin.StandIns;

/**
 * Robolectric creates DrabeLioApplication from the manifest and runs its onCreate; the managers
 * it wires reach the stand-in servers on this machine through the clients it configures.
 */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    @Test
    public void startedApplicationSignsInThroughItsManagersOnThisMachine() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DrabeLioApplication);
        String email = "start" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!", "Ana", "Diaz", 25.0);

        User user = UserSessionManager.getInstance().login(email, "s3cret!", null);

        assertEquals("Ana", user.getFirstName());
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
    }
}
