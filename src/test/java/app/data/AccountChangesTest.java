/*
 * Drives UserSessionManager's account flows against the StandIns master-account service. Before
 * each test, signIn registers a new account and logs into it. Each test then signs up, saves
 * settings, changes the password or deletes the account, and checks the result by reading the
 * current user or by signing in again. dropStore deletes the default Realm after every test so
 * that no stored session carries over.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;


import com.seltatix.DrabeLioCoreSDK.Models.User;

import io.realm.Realm;
import standin.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.profile.AccountSettingsActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * J4, J5, J34, J35 and J36: signing in, signing up, saving account settings, changing the password
 * and deleting the account through UserSessionManager, against the master-account stand-in.
 */
@RunWith(AppTestRunner.class)
public class AccountChangesTest {

    private UserSessionManager session;
    private String email;

    @Before
    public void signIn() throws Exception {
        // The service has to be running before createAccount and login can reach it.
        StandIns.start();
        session = UserSessionManager.getInstance();
        email = "ana" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Ana", "Diaz", 25.0);
        // A non-null push token takes the password grant; an empty one registers no device.
        session.login(email, "s3cret!1", "");
    }

    @After
    public void dropStore() {
        // Deleting the default Realm removes the persisted user and tokens, so the next test's
        // signIn starts from an empty store.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /**
     * Any Exception from login counts as a refusal. fail throws an AssertionError, which is an
     * Error and not an Exception, so it escapes the catch and fails the test.
     */
    private void assertLoginRefused(String password) {
        try {
            session.login(email, password, "");
            fail("login with " + password + " succeeded");
        } catch (Exception expected) {
            // refused by the stand-in
        }
    }

    @Test
    public void signInLoadsTheProfileAndToken() {
        User user = session.getCurrentUser();
        assertEquals(email, user.getEmailAddress());
        assertEquals("Ana", user.getFirstName());
        // isTokenValid confirms that the service recognises the access token the session keeps
        // under "masteraccount".
        assertTrue(StandIns.masterAccount.isTokenValid(session.getToken("masteraccount")));
    }

    @Test
    public void signUpCreatesTheAccountAndSignsIn() throws Exception {
        User form = new User();
        form.setFirstName("Bo");
        form.setLastName("Li");
        form.setEmailAddress("bo" + System.nanoTime() + "@example.com");
        form.setPassword("p4ssWord!");

        // Calling updateProfile with a new user's form while Ana is signed in leaves the session
        // on the new account, as the current-user checks show.
        User user = session.updateProfile(form);

        assertEquals(form.getEmailAddress(), session.getCurrentUser().getEmailAddress());
        assertEquals("Bo", session.getCurrentUser().getFirstName());
        assertTrue(StandIns.masterAccount.isTokenValid(user.getUserToken("masteraccount")));
    }

    @Test
    public void accountSettingsAreSavedOnTheServer() throws Exception {
        User user = session.getCurrentUser();
        user.setFirstName("Anna");
        user.setContactNumber("5550101234");
        user.setEmailSubscription(true);

        session.updateUser(user);

        assertEquals("Anna", session.getCurrentUser().getFirstName());
        // Signing in again returns the user from the service, so these assertions show the changes
        // were saved there and not only in the local copy.
        User again = session.login(email, "s3cret!1", "");
        assertEquals("Anna", again.getFirstName());
        assertEquals("5550101234", again.getContactNumber());
        assertTrue(again.isEmailSubscription());
    }

    @Test
    public void aBirthdayPickedInAccountSettingsIsSaved() throws Exception {
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settings.findViewById(R.id.birthdayInput).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March, which matches the expected
        // "1990-03-05".
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date-set callback run before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.submitButton).performClick();
        // The test waits until the screen is finishing after submit, then checks the saved
        // birthday through a fresh login.
        AppTests.waitFor(settings::isFinishing);

        assertEquals("1990-03-05", session.login(email, "s3cret!1", "").getBirthday());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        session.changePassword("s3cret!1", "n3wPass!2");

        assertLoginRefused("s3cret!1");
        User user = session.login(email, "n3wPass!2", "");
        assertEquals(email, user.getEmailAddress());
    }

    @Test
    public void wrongCurrentPasswordChangesNothing() throws Exception {
        try {
            session.changePassword("wrong!1", "n3wPass!2");
            fail("password changed with a wrong current password");
        } catch (Exception expected) {
            // refused by the stand-in
        }
        // Had the refused change touched anything, this login with the original password would
        // fail.
        assertEquals(email, session.login(email, "s3cret!1", "").getEmailAddress());
    }

    @Test
    public void deletedAccountCanNoLongerSignIn() throws Exception {
        session.deleteAccount();

        assertLoginRefused("s3cret!1");
    }
}
