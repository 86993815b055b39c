/*
 * Drives the pay screen and the screens it opens. Each test starts from a fresh member with a
 * 12.50 balance and one saved default card. payShowing opens PayActivity and waits until its two
 * text switchers read the expected balance. follow takes the intent the previous screen started,
 * checks its target class and builds that activity from it, so flows chain screen to screen as in
 * the app. cardReceivers counts registered local-broadcast receivers so tests can check that
 * destroyed card screens leave none behind.
 */
package com.seltatix.apps.stock.views.pay;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.checkin.AutoReloadPreferenceActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.pay.merge.CardSettingActivity;
import com.seltatix.apps.stock.views.pay.merge.MergeCardActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.data.CheckoutManager;
import app.data.UserSessionManager;
import app.model.types.AppEvent;
import io.realm.Realm;
import standin.StandIns;

/** J30 from the pay screen: the balance, adding value with the saved card, auto-reload saved and shown again (also from card settings), merging a second card, a failed merge. */
@RunWith(AppTestRunner.class)
public class PayScreenTest {

    @BeforeClass
    public static void servers() {
        // Starts the servers once for the whole class; each test then makes its own member in the
        // @Before method.
        StandIns.start();
    }

    @Before
    public void signInWithASavedCard() throws Exception {
        // As after a sign-out: the start restores an earlier test's member and refreshes its token (getActiveOrders waits for it).
        shadowOf(Looper.getMainLooper()).idle();
        UserSessionManager.getInstance().getActiveOrders();
        UserSessionManager.getInstance().logout();
        // A nanoTime-based address gives every test a new member, so balances and auto-reload
        // settings start clean.
        String email = "pay" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "Secret12", "Pia", "Pay", 12.5);
        UserSessionManager.getInstance().login(email, "Secret12", "");
        CreditCard card = new CreditCard();
        card.setCardnumber("4111111111111111");
        card.setCardType("Visa");
        card.setExpirymonth(12);
        card.setExpiryyear(2031);
        card.setCvv("123");
        card.setZip("94110");
        card.setFirstName("Pia");
        card.setDefault(true);
        // The saved default card is what lets the add-value and card-settings flows proceed
        // without entering a card.
        CheckoutManager.getInstance().saveCard(card);
    }

    @After
    public void dropStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private static String balance(Activity pay) {
        // The dollars come from secondSwitcher and the cents from firstSwitcher. The two texts are
        // joined with nothing between them, so any separator must come from the switcher text
        // itself.
        TextSwitcher dollars = pay.findViewById(R.id.secondSwitcher), cents = pay.findViewById(R.id.firstSwitcher);
        return ((TextView) dollars.getCurrentView()).getText() + "" + ((TextView) cents.getCurrentView()).getText();
    }

    private static PayActivity payShowing(String amount) {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // The balance arrives asynchronously; the assertEquals that follows fails the test if the
        // wait ended without a match.
        waitFor(() -> amount.equals(balance(pay)));
        assertEquals(amount, balance(pay));
        return pay;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // getNextStartedActivity removes the intent from the shadow's queue, and building from it
        // keeps the intent's extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    @Test
    public void addingValueWithTheSavedCardRaisesTheBalance() {
        PayActivity pay = payShowing("12.50");
        pay.findViewById(R.id.primaryButton).performClick();
        AddValueActivity addValue = follow(pay, AddValueActivity.class);
        waitFor(() -> addValue.findViewById(R.id.actionButton).isEnabled());
        ReloadButtonsView amounts = addValue.findViewById(R.id.detail);
        // The third button is $50 in the standard amounts, so the expected balance after the
        // reload is 12.50 + 50 = 62.50.
        amounts.findViewById(R.id.reloadButtonThird).performClick();
        addValue.findViewById(R.id.actionButton).performClick();
        // The add-value screen finishes itself once the reload succeeds.
        waitFor(addValue::isFinishing);
        assertTrue(addValue.isFinishing());
        payShowing("62.50");
    }

    @Test
    public void autoReloadIsSavedAndShownAgain() {
        PayActivity pay = payShowing("12.50");
        ((CompoundButton) pay.findViewById(R.id.toggle)).setChecked(true);
        // Checking the toggle starts AutoReloadPreferenceActivity, which follow then opens.
        AutoReloadPreferenceActivity prefs = follow(pay, AutoReloadPreferenceActivity.class);
        waitFor(() -> prefs.findViewById(R.id.homeActionButton).isEnabled());
        ReloadButtonsView threshold = prefs.findViewById(R.id.reloadButtons), amount = prefs.findViewById(R.id.secondReloadButtons);
        // The second threshold and third amount are picked; these views keep their selections and
        // are compared against a reopened screen below.
        threshold.findViewById(R.id.reloadButtonSecond).performClick();
        amount.findViewById(R.id.reloadButtonThird).performClick();
        prefs.findViewById(R.id.homeActionButton).performClick();
        waitFor(prefs::isFinishing);

        // The balance is still 12.50, because saving auto-reload moves no money.
        PayActivity again = payShowing("12.50");
        waitFor(() -> ((CompoundButton) again.findViewById(R.id.toggle)).isChecked());
        assertEquals(again.getString(R.string.autoReloadOnText), ((TextView) again.findViewById(R.id.toggleTitle)).getText().toString());
        // The screen is built without an intent, so it shows what was saved rather than anything
        // passed in.
        AutoReloadPreferenceActivity reopened = Robolectric.buildActivity(AutoReloadPreferenceActivity.class).setup().get();
        ReloadButtonsView shownThreshold = reopened.findViewById(R.id.reloadButtons), shownAmount = reopened.findViewById(R.id.secondReloadButtons);
        waitFor(() -> reopened.findViewById(R.id.homeActionButton).isEnabled());
        assertEquals(threshold.getSelectedAmount(), shownThreshold.getSelectedAmount(), 0);
        assertEquals(amount.getSelectedAmount(), shownAmount.getSelectedAmount(), 0);
    }

    @Test
    public void cardSettingsTurnAutoReloadOnWithTheSavedCard() {
        PayActivity pay = payShowing("12.50");
        pay.findViewById(R.id.homeBadge).performClick();
        CardSettingActivity settings = follow(pay, CardSettingActivity.class);
        // The arrow becomes visible once the card has loaded; toggling before that could act on an
        // empty screen.
        waitFor(() -> settings.findViewById(R.id.arrow).getVisibility() == View.VISIBLE);
        ((CompoundButton) settings.findViewById(R.id.toggle)).setChecked(true);
        settings.findViewById(R.id.saveButton).performClick();
        waitFor(settings::isFinishing);
        assertTrue(settings.isFinishing());
        PayActivity again = payShowing("12.50");
        waitFor(() -> ((CompoundButton) again.findViewById(R.id.toggle)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle)).isChecked());
    }

    /** Enters a card's number and PIN on the merge form from the pay screen and confirms; returns the form's screen. */
    private static MergeCardActivity merge(String number, String pin) throws Exception {
        // ButterKnife's click debouncer is static: a click in an earlier test leaves it off once that looper is reset.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        // Reflection sets the static flag back to true so the clicks below are not swallowed.
        enabled.setAccessible(true);
        enabled.set(null, true);
        PayActivity pay = payShowing("12.50");
        pay.findViewById(R.id.retryButton).performClick();
        MergeCardActivity merge = follow(pay, MergeCardActivity.class);
        ((TextView) merge.findViewById(R.id.formEmailField)).setText(number);
        ((TextView) merge.findViewById(R.id.formPasswordField)).setText(pin);
        // The email and password fields of the reused form carry the card number and PIN.
        merge.findViewById(R.id.formLoginButton).performClick();
        waitFor(() -> merge.getSupportFragmentManager().findFragmentByTag("MergeCardDetailsDialog") != null);
        androidx.fragment.app.DialogFragment details = (androidx.fragment.app.DialogFragment) merge.getSupportFragmentManager().findFragmentByTag("MergeCardDetailsDialog");
        // The merge only proceeds after the details dialog's continue button is pressed.
        details.requireDialog().findViewById(R.id.continueButton).performClick();
        return merge;
    }

    @Test
    public void mergingASecondCardMovesItsBalanceToTheFirst() throws Exception {
        // sellGiftCard returns the card number at index 0 and its PIN at index 1.
        String[] sold = StandIns.masterAccount.sellGiftCard(25);
        MergeCardActivity merge = merge(sold[0], sold[1]);
        waitFor(() -> merge.getSupportFragmentManager().findFragmentByTag("MergeCardProgressDialog") != null);
        View done = ((androidx.fragment.app.DialogFragment) merge.getSupportFragmentManager().findFragmentByTag("MergeCardProgressDialog")).requireDialog().findViewById(R.id.doneLayout);
        // The done layout is clicked only after it has a click listener, since a click before then
        // would do nothing.
        waitFor(() -> shadowOf(done).getOnClickListener() != null);
        done.performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(merge).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, merge.getSupportFragmentManager().findFragmentByTag("TransferErrorDialog"));
        // The merged card's 25 is added to the first card: 12.50 + 25 = 37.50.
        payShowing("37.50");
    }

    @Test
    public void aFailedMergeShowsTheTransferError() throws Exception {
        String[] sold = StandIns.masterAccount.sellGiftCard(25);
        // The wrong PIN is whichever of "1234" and "4321" differs from the sold PIN, so it can
        // never match by chance.
        String wrongPin = sold[1].equals("1234") ? "4321" : "1234";
        // Two failures are tried in turn: the sold number with the wrong PIN, and a number this
        // test did not sell.
        for (String[] card : new String[][] {{sold[0], wrongPin}, {"6006 4910 0000 0001", "1234"}}) {
            MergeCardActivity merge = merge(card[0], card[1]);
            waitFor(() -> merge.getSupportFragmentManager().findFragmentByTag("TransferErrorDialog") != null);
            assertTrue(merge.getSupportFragmentManager().findFragmentByTag("TransferErrorDialog") != null);
            // Each failed merge leaves the balance at 12.50.
            payShowing("12.50");
        }
    }

    /** How many receivers the app's local broadcasts hold for the card screens' events. */
    private static int cardReceivers() throws Exception {
        // mActions is LocalBroadcastManager's private map from an action string to the receivers
        // registered for it.
        Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        Map<?, ?> byAction = (Map<?, ?>) actions.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()));
        int count = 0;
        for (AppEvent event : new AppEvent[] {AppEvent.CardsUpdated, AppEvent.CreditCardUpdated, AppEvent.DataDownloaded}) {
            List<?> receivers = (List<?>) byAction.get(event.label);
            // A missing entry means no receiver holds that action and adds nothing to the count.
            count += receivers == null ? 0 : receivers.size();
        }
        return count;
    }

    @Test
    public void aClosedCardScreenLeavesNoReceiverBehind() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(PayActivity.class, AddValueActivity.class,
                AutoReloadPreferenceActivity.class, CardSettingActivity.class, PaymentMethodsActivity.class)) {
            int before = cardReceivers();
            // The screen is set up and destroyed at once, so any receiver it registers and keeps
            // raises the count; the screen's name labels the failing case.
            Robolectric.buildActivity(screen).setup().destroy();
            assertEquals(screen.getSimpleName(), before, cardReceivers());
        }
    }
}
