/*
 * Checks that UserSessionManager saves the current user to Realm without the token in plain text,
 * and that restoreSession rebuilds the user and token once the in-memory user is cleared.
 * RealmSetup.init and UserSessionManager.init must run before getInstance. The test then reads the
 * stored row directly and restores the session from the store.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;

import app.data.realm.RealmUser;
import app.data.repositories.MasterAccountAuthService;
import app.location.RealmSetup;
import io.realm.Realm;
import loyalty.UserRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The signed-in user is stored by UserSessionManager and restored from a new Realm instance, tokens kept secret at rest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSessionRestoreTest {

    @After
    public void dropStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void sessionIsRestoredFromTheStore() throws Exception {
        RealmSetup.init(RuntimeEnvironment.getApplication(), "app");
        // As the application sets it up: the session manager lives on in the tests that follow.
        UserSessionManager.init(new MasterAccountAuthService(), new UserRepository(), "examplebrand");
        UserSessionManager session = UserSessionManager.getInstance();
        User user = new User();
        user.setUserId("u-7");
        user.setEmailAddress("ann@example.com");
        user.setFirstName("Ann");
        user.addUserToken(new UserToken("masteraccount", "access-1"));
        // Setting the current user is what writes the RealmUser row that the query below reads.
        session.setCurrentUser(user);

        Realm realm = Realm.getDefaultInstance();
        RealmUser stored = realm.where(RealmUser.class).findFirst();
        // The stored token value differs from "access-1", so the token is not kept as plain text;
        // realmGet$value reads the raw stored field.
        assertFalse("access-1".equals(stored.getTokens().get(0).realmGet$value()));
        // The direct instance is closed before the session reads the store again.
        realm.close();

        // Clearing only the in-memory user makes isLoggedIn false, while the stored row stays
        // behind for restoreSession to read.
        session.assignUser(null);
        assertFalse(session.isLoggedIn());
        session.restoreSession();
        assertTrue(session.isLoggedIn());
        User restored = session.getCurrentUser();
        assertEquals("ann@example.com", restored.getEmailAddress());
        assertEquals("Ann", restored.getFirstName());
        // The restored token equals the original, so restoring undoes whatever was done to the
        // stored value.
        assertEquals("access-1", session.getToken("masteraccount"));
    }
}
