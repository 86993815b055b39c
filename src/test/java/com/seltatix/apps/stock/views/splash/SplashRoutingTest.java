/*
 * Resets shared state before each test (the Realm configuration, the cached preferences, the
 * session manager with no user and the forced-update flag), then starts SplashActivity and reads
 * which screen it launched. The first test starts it three times in a row and expects onboarding,
 * then the authentication screen, then the dashboard once a user with a token is set, with the
 * deep link carried over. The second sets the forced-update flag and expects no launch and a
 * dialog on screen.
 */
package com.seltatix.apps.stock.views.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.auth.AuthenticationActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.data.UserSessionManager;
import app.data.repositories.MasterAccountAuthService;
import app.location.RealmSetup;
import io.realm.Realm;
import loyalty.UserRepository;
import splashpresenter.SplashPresenter;

/** J1: where the launcher screen sends the app (first run, signed out, signed in, required update). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashRoutingTest {

    @Before
    public void signedOutFirstRun() {
        RealmSetup.init(RuntimeEnvironment.getApplication(), "app");
        // Nulling the helper's static prefs field drops any preferences object cached by an
        // earlier test.
        ReflectionHelpers.setStaticField(UserDefaultsHelper.class, "prefs", null);
        UserSessionManager.init(new MasterAccountAuthService(), new UserRepository(), "examplebrand"); // as the application does
        // A null user makes each test begin signed out.
        UserSessionManager.getInstance().assignUser(null);
        // The static flag outlives a test within the process, so it is reset here after the second
        // test sets it.
        ReflectionHelpers.setStaticField(DrabeLioApplication.class, "forceUpdateRequired", false);
    }

    @After
    public void dropStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /**
     * Each routed launch is expected to finish the splash screen; the intent it started is
     * returned, or null if it started none.
     */
    private static Intent afterSplash(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunThenSignedOutThenSignedIn() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The same launch intent is reused; only the state the first start leaves behind changes
        // where the second one goes.
        assertEquals(OnBoardingActivity.class.getName(), afterSplash(launch).getComponent().getClassName());
        // The onboarding shows once: still signed out, the next start goes to the welcome screen.
        assertEquals(AuthenticationActivity.class.getName(), afterSplash(launch).getComponent().getClassName());

        // A user holding a master-account access token is expected to count as signed in for
        // routing.
        User user = new User();
        user.setUserId("u-1");
        user.addUserToken(new UserToken("masteraccount", "access-1"));
        UserSessionManager.getInstance().setCurrentUser(user);
        // The deepLink extra on the launch intent is expected to reach the dashboard unchanged.
        Intent dashboard = afterSplash(new Intent().putExtra("deepLink", "rewards"));
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("rewards", dashboard.getStringExtra("deepLink"));
    }

    @Test
    public void aRequiredUpdateStopsAtTheSplashScreen() {
        ReflectionHelpers.setStaticField(DrabeLioApplication.class, "forceUpdateRequired", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No started activity and a dialog on screen show the required update halts routing at the
        // splash screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
