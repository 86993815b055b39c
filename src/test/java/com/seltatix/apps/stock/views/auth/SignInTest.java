/*
 * Drives the welcome, log-in, sign-up, profile-completion and preload screens against the StandIns
 * servers, which start once per class. signedOut clears the UserSessionManager singleton's session
 * before each test, so every test begins signed out. Each test creates its own account with a
 * distinct email and reaches form fields through the activity's private binding field by
 * reflection. waitFor polls the main looper until the next started activity or dialog appears, and
 * the assertions then check which activity came next and the session state.
 */
package com.seltatix.apps.stock.views.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterToken;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.dataloader.PreloadMetaDataActivity;
import com.seltatix.apps.stock.views.store.StoresActivity;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.auth.MasterAccountClient;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.di.ResourceIds;
import app.model.types.DataSource;
import app.ui.binding.CheckoutFormBinding2;
import app.ui.binding.FormBinding3;
import app.ui.binding.ScrollBinding;
import app.ui.binding.ScrollableContentBinding;
import standin.StandIns;

/** J3 welcome, J4 log-in (and its refusals), J5 sign-up, J6 completing the profile, J7 preload, forced logout. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void signedOut() {
        UserSessionManager.getInstance().clearSession();
    }

    /**
     * Returns as soon as the supplier gives a non-null value. Between tries it idles the main
     * looper and yields, so background responses can post their callbacks. After 10 seconds it
     * returns null, and the caller's assertion then fails.
     */
    private static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 10_000;
        T v = value.get();
        while (v == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
            v = value.get();
        }
        return v;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call moves on to the next
     * intent the activity started.
     */
    private static Intent next(Activity activity) {
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    private static String nextName(Activity activity) {
        Intent intent = next(activity);
        // Returns null when nothing started within the wait, so the assertEquals in the caller
        // fails cleanly instead of throwing NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Picks a date in the platform date picker the field opens. */
    private static void pickBirthday(FormBinding3 form) {
        // Clicking the field opens a DatePickerDialog, which is read back as the latest dialog;
        // the cast fails if some other dialog opened last.
        form.notesField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 1990, 2, 5 is 5 March 1990, which the tests expect
        // back as "1990-03-05".
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before the form is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void welcomeOffersSignUpLogInAndGuestOrdering() {
        AuthenticationActivity welcome = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // nextName consumes each intent as it reads it, so the clicks and assertions must stay
        // paired in this order.
        welcome.findViewById(ResourceIds.cardTertiaryButton).performClick();
        assertEquals(SignUpActivity.class.getName(), nextName(welcome));
        welcome.findViewById(ResourceIds.cardSecondaryButton).performClick();
        assertEquals(LogInActivity.class.getName(), nextName(welcome));
        welcome.findViewById(ResourceIds.cardPrimaryButton).performClick();
        assertEquals(StoresActivity.class.getName(), nextName(welcome));
    }

    private static LogInActivity logIn(String email, String password) {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // searchField receives the email argument and emailField the password, as the callers'
        // arguments show.
        CheckoutFormBinding2 form = ReflectionHelpers.getField(login, "binding");
        form.searchField.setText(email);
        form.emailField.setText(password);
        // Returns right after the click without waiting; callers wait for the outcome through
        // next, nextName or waitFor.
        form.actionButton.performClick();
        return login;
    }

    @Test
    public void logInLandsOnTheDashboard() {
        StandIns.masterAccount.createAccount("lena@example.com", "Secret12", "Lena", "Log", 0);
        assertEquals(DashboardActivity.class.getName(), nextName(logIn("lena@example.com", "Secret12")));
        // The session's current user carries the first name given when the account was created.
        assertEquals("Lena", UserSessionManager.getInstance().getCurrentUser().getFirstName());
    }

    @Test
    public void wrongPasswordShowsTheAppsErrorAndEmptyOrMalformedEmailIsRefusedBeforeAnyCall() throws Exception {
        StandIns.masterAccount.createAccount("wrong@example.com", "Secret12", "Walt", "Wrong", 0);
        LogInActivity wrong = logIn("wrong@example.com", "Secret99");
        // A wrong password must show the app's own message and must leave no session behind.
        assertNotNull(waitFor(ShadowAlertDialog::getLatestAlertDialog));
        assertEquals("Incorrect email or password.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        // The forgot-password link opens the website's reset page in a custom tab.
        ((CheckoutFormBinding2) ReflectionHelpers.getField(wrong, "binding")).titleText.performClick();
        String reset = next(wrong).getDataString();
        // The custom tab's URL must equal the string held under StringIds.loginSuccessMessage.
        assertEquals(wrong.getString(app.di.StringIds.loginSuccessMessage), reset);
        // Fetches that URL and checks the page served there is the reset page.
        assertTrue(new String(new java.net.URL(reset).openStream().readAllBytes(), "UTF-8").contains("<title>Forgot password</title>"));

        LogInActivity empty = logIn("", "Secret12");
        CheckoutFormBinding2 emptyForm = ReflectionHelpers.getField(empty, "binding");
        // With an empty email the button stays disabled, so the click inside logIn did nothing.
        assertFalse(emptyForm.actionButton.isEnabled());
        LogInActivity malformed = logIn("wrong@example", "Secret12");
        CheckoutFormBinding2 form = ReflectionHelpers.getField(malformed, "binding");
        // A malformed email makes footerRow visible.
        assertEquals(View.VISIBLE, form.footerRow.getVisibility());
        // Idles first so any request started by the clicks has a chance to start an activity
        // before the null checks run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(malformed).getNextStartedActivity());
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void signUpCreatesTheAccountAndLandsSignedIn() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The sign-up form is the header of a ScrollableContentBinding; confirmField and
        // phoneField take the first and last names here.
        FormBinding3 form = ((ScrollableContentBinding) ReflectionHelpers.getField(signUp, "binding")).header;
        form.confirmField.setText("Sam");
        form.phoneField.setText("Signup");
        form.emailField.setText("sam@example.com");
        form.passwordField.setText("Secret12");
        pickBirthday(form);
        form.rememberCheckBox.setChecked(true);
        // Submit must be enabled once every field, the birthday and the checkbox are set.
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();

        assertEquals(DashboardActivity.class.getName(), nextName(signUp));
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
        assertEquals("1990-03-05", UserSessionManager.getInstance().getCurrentUser().getBirthday());
        // Sign-up must also give the user a loyalty account number.
        assertNotNull(UserSessionManager.getInstance().getCurrentUser().getLoyaltyAccountNumber());
    }

    @Test
    public void signUpAfterGuestCheckoutStartsFromTheGuestsDetails() {
        User guest = new User();
        guest.setFirstName("Gus");
        guest.setLastName("Guest");
        guest.setEmailAddress("gus@example.com");
        guest.setPassword("Secret12");
        // The guest's birthday is in display form; the session must end up holding the same date
        // as "1990-03-05".
        guest.setBirthday("Mar 05, 1990");
        AuthenticationActivity from = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        SignUpActivity.launch(from, guest);
        // Builds the sign-up screen from the intent that launch started, so the guest's details
        // travel in its extras.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next(from)).setup().get();
        FormBinding3 form = ((ScrollableContentBinding) ReflectionHelpers.getField(signUp, "binding")).header;
        assertEquals("gus@example.com", form.emailField.getText().toString());
        // Only the checkbox is set here; every other field comes prefilled from the guest.
        form.rememberCheckBox.setChecked(true);
        form.submitButton.performClick();
        assertEquals(DashboardActivity.class.getName(), nextName(signUp));
        assertEquals("1990-03-05", UserSessionManager.getInstance().getCurrentUser().getBirthday());
    }

    @Test
    public void logInWithoutAProfileCompletesItThenPreloadsTheDashboard() {
        // For an account without a profile, log-in leads to CompleteSignUpActivity rather than the
        // dashboard.
        StandIns.masterAccount.createAccountWithoutProfile("cora@example.com", "Secret12", "Cora", "Complete");
        Intent complete = next(logIn("cora@example.com", "Secret12"));
        assertEquals(CompleteSignUpActivity.class.getName(), complete.getComponent().getClassName());

        CompleteSignUpActivity profile = Robolectric.buildActivity(CompleteSignUpActivity.class, complete).setup().get();
        // On this screen the form is the includedToolbar of a ScrollBinding.
        FormBinding3 form = ((ScrollBinding) ReflectionHelpers.getField(profile, "binding")).includedToolbar;
        pickBirthday(form);
        form.acceptCheckBox.setChecked(true);
        form.submitButton.performClick();
        assertEquals(DashboardActivity.class.getName(), nextName(profile));
        assertTrue(UserSessionManager.getInstance().isLoggedIn());

        // Built on its own after sign-in, the preload screen must also end on the dashboard and
        // keep the completed birthday.
        PreloadMetaDataActivity preload = Robolectric.buildActivity(PreloadMetaDataActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), nextName(preload));
        assertEquals("1990-03-05", UserSessionManager.getInstance().getCurrentUser().getBirthday());
    }

    @Test
    public void authFailureWhileSignedInReturnsToTheWelcomeScreen() throws Exception {
        StandIns.masterAccount.createAccount("fred@example.com", "Secret12", "Fred", "Forced", 0);
        // Signs in through the session manager directly, skipping the log-in screen.
        UserSessionManager.getInstance().login("fred@example.com", "Secret12", "");
        // A running dashboard is needed to receive the local "AuthFailure" broadcast.
        Robolectric.buildActivity(DashboardActivity.class).setup();

        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("AuthFailure"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        // The welcome screen is started from the application context, so it is read from the
        // application's shadow.
        Intent welcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), welcome.getComponent().getClassName());
        // Building the welcome screen from that intent is what shows the signed-out notice checked
        // below.
        Robolectric.buildActivity(AuthenticationActivity.class, welcome).setup();
        assertEquals("You have been signed out. Please log in again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSignsOut() throws Exception {
        StandIns.masterAccount.createAccount("gil@example.com", "Secret12", "Gil", "Gone", 0);
        UserSessionManager.getInstance().login("gil@example.com", "Secret12", "");
        // The server has ended the session: it answers the session's token as unauthorized.
        MasterToken token = ReflectionHelpers.getField(MasterAccountClient.getInstance(), "masterToken");
        token.setAccessToken("ended");
        try {
            // Any authenticated call will do; its exception is ignored, because only the sign-out
            // it triggers is checked.
            StoreValueCardManager.getInstance().getCards(DataSource.OriginalData);
        } catch (Exception expected) {
        }
        // Runs the posted sign-out and the start of the welcome screen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
