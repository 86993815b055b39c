package com.seltatix.apps.stock.views.giftcards.managecards;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.pay.AddCreditCardActivity;
import com.seltatix.apps.stock.views.pay.AddPaymentActivity;
import com.seltatix.apps.stock.views.pay.CreditCardDetailActivity;
import com.seltatix.apps.stock.views.pay.PaymentMethodsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.api.CreditCardApi;
import app.data.CheckoutManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import app.ui.binding.EditFormBinding;
import io.realm.Realm;
import standin.StandIns;
import ui.dialog.LoadingDialog;

/** J29: the payment methods lists, adding a card through the form (and its own checks), removing it. */
@RunWith(AppTestRunner.class)
public class PaymentCardsTest {

    @BeforeClass
    public static void servers() {
        // Started once before any test, so every sign-in and card call in the class has a server
        // to reach.
        StandIns.start();
    }

    @After
    public void dropStore() {
        // Deleting the default Realm after every test lets the next test's cached card counts
        // start from an empty store.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /**
     * Depth-first search that checks the view itself, then each child in order, and returns the
     * first TextView whose text contains the string, or null. Matching uses contains, so searching
     * "1111" finds "**** **** **** 1111".
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        // The instanceof test in the loop condition lets a leaf view skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void signIn(String name) throws Exception {
        // As after a sign-out: the start restores an earlier test's member and refreshes its token (getActiveOrders waits for it).
        shadowOf(Looper.getMainLooper()).idle();
        UserSessionManager.getInstance().getActiveOrders();
        UserSessionManager.getInstance().logout();
        StandIns.masterAccount.createAccount(name + "@example.com", "Secret12", "Cara", "Card", 5);
        UserSessionManager.getInstance().login(name + "@example.com", "Secret12", "");
    }

    /** Taps the card row that shows the digits, once the list has settled. */
    private static void chooseCard(RecyclerView rows, String digits) {
        // The row must exist before the settling pause starts.
        waitFor(() -> withText(rows, digits) != null);
        // The fetch re-caches the cards, whose broadcast reloads the list and selects the default again: let it settle.
        long settled = System.currentTimeMillis() + 1500;
        // A fixed 1.5-second pause, run through waitFor so the pause keeps polling until the clock
        // passes the mark.
        waitFor(() -> System.currentTimeMillis() > settled);
        // The row is looked up again because the reload during the pause may have replaced the
        // views that were found first.
        View row = withText(rows, digits);
        while (row.getParent() != rows) row = (View) row.getParent();
        // Climbing to the RecyclerView's direct child clicks the whole row rather than the inner
        // text view.
        row.performClick();
    }

    /**
     * Fills the card form by putting the number in emailEdit, the expiry in addressEdit, the CVV
     * in phoneEdit, a fixed postal code in notesEdit and the holder in nameEdit. It binds to the
     * first child of android.R.id.content, which is the activity's layout root. It returns the
     * binding so callers can read field errors.
     */
    private static EditFormBinding fill(AddCreditCardActivity form, String number, String expiry, String cvv) {
        EditFormBinding b = EditFormBinding.bind(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        b.emailEdit.setText(number);
        b.addressEdit.setText(expiry);
        b.phoneEdit.setText(cvv);
        b.notesEdit.setText("94110");
        b.nameEdit.setText("Cara Card");
        // The tests wait for the cache to hold the card after this click, so they rely on
        // cancelButton to send the form.
        b.cancelButton.performClick();
        return b;
    }

    @Test
    public void aCardAddedFromTheListShowsThereAndCanBeRemoved() throws Exception {
        // The nanoTime suffix makes the member unique to this run.
        signIn("cards" + System.nanoTime());
        ManagePaymentMethodActivity list = Robolectric.buildActivity(ManagePaymentMethodActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.paymentMethodsList);
        // The list fills asynchronously, so the add row is awaited before it is clicked.
        waitFor(() -> withText(rows, "Add a card") != null);
        withText(rows, "Add a card").performClick();
        // Robolectric only records the started intent, so the test builds each next activity
        // itself from that intent.
        Intent toForm = shadowOf(list).getNextStartedActivity();
        assertEquals(AddCreditCardActivity.class.getName(), toForm.getComponent().getClassName());

        // The add-payment entry hands its opening source on to the same form.
        AddPaymentActivity entry = Robolectric.buildActivity(AddPaymentActivity.class, new Intent().putExtras(toForm)).setup().get();
        entry.findViewById(R.id.toolbar).performClick();
        // getIntExtra defaults to 0, so the check fails if the entry drops openingFrom, unless the
        // list itself sent 0.
        assertEquals(toForm.getExtras().getInt("openingFrom"), shadowOf(entry).getNextStartedActivity().getIntExtra("openingFrom", 0));
        AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class, toForm).setup().get();
        fill(form, "4111111111111111", "12/31", "123");
        // Waiting on the cached count first; the server-backed count read next must then also be
        // one.
        waitFor(() -> CheckoutManager.getInstance().getCards(DataSource.CachedData).size() == 1);
        assertEquals(1, CheckoutManager.getInstance().getCards(DataSource.OriginalData).size());

        // A new list instance is built so it loads the saved card from scratch.
        list = Robolectric.buildActivity(ManagePaymentMethodActivity.class).setup().get();
        RecyclerView shown = list.findViewById(R.id.paymentMethodsList);
        // The card shows its holder and its masked number.
        waitFor(() -> withText(shown, "**** **** **** 1111") != null);
        assertNotNull(withText(shown, "Cara Card"));
        View row = withText(shown, "**** **** **** 1111");
        while (row.getParent() != shown) row = (View) row.getParent();
        row.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        CreditCardDetailActivity detail = Robolectric.buildActivity(CreditCardDetailActivity.class, toDetail).setup().get();
        detail.findViewById(R.id.formValue).performClick();
        // The latest dialog is the removal confirmation, and its positive button confirms the
        // removal.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        // The detail screen finishes only after the removal, so the server now holds no cards.
        assertEquals(0, CheckoutManager.getInstance().getCards(DataSource.OriginalData).size());
    }

    @Test
    public void choosingAnotherSavedCardMakesItTheDefault() throws Exception {
        signIn("choose" + System.nanoTime());
        // The cards are added one at a time, and each save is awaited before the next, so the
        // cached count goes from one to two.
        fill(Robolectric.buildActivity(AddCreditCardActivity.class).setup().get(), "4111111111111111", "12/31", "123");
        waitFor(() -> CheckoutManager.getInstance().getCards(DataSource.CachedData).size() == 1);
        fill(Robolectric.buildActivity(AddCreditCardActivity.class).setup().get(), "5555555555554444", "06/32", "321");
        waitFor(() -> CheckoutManager.getInstance().getCards(DataSource.CachedData).size() == 2);

        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get();
        RecyclerView rows = methods.findViewById(R.id.recyclerView);
        // Both rows must be shown before a choice is made.
        waitFor(() -> withText(rows, "4444") != null && withText(rows, "1111") != null);
        chooseCard(rows, "4444");
        String chosen = methods.selectedCard.getCardnumber();
        // The chosen card must differ from the current default, so saving it is a real change.
        assertNotEquals(methods.defaultCard.getCardnumber(), chosen);
        methods.findViewById(R.id.actionButton).performClick();
        waitFor(methods::isFinishing);
        assertTrue(methods.isFinishing());
        // After the screen closes, the server's default card must be the chosen one.
        assertEquals(chosen, CheckoutManager.getInstance().getDefaultCard(DataSource.OriginalData).getCardnumber());
    }

    @Test
    public void aSaveThatFailsLeavesTheScreenOpenWithoutItsSpinner() throws Exception {
        signIn("gone" + System.nanoTime());
        fill(Robolectric.buildActivity(AddCreditCardActivity.class).setup().get(), "4111111111111111", "12/31", "123");
        waitFor(() -> CheckoutManager.getInstance().getCards(DataSource.CachedData).size() == 1);
        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get();
        RecyclerView rows = methods.findViewById(R.id.recyclerView);
        chooseCard(rows, "1111");
        // The card is removed elsewhere, so the server refuses the save.
        String number = methods.selectedCard.getCardnumber();
        // The delete runs on its own thread and is joined, so the card is gone on the server
        // before the save is tried.
        Thread removed = new Thread(() -> CreditCardApi.deleteCard(number));
        removed.start();
        removed.join();
        methods.findViewById(R.id.actionButton).performClick();
        // The spinner appears as soon as the save starts; the test then waits for it to hide and
        // checks the screen stayed open.
        assertTrue(LoadingDialog.isShowing());
        waitFor(() -> !LoadingDialog.isShowing());
        assertFalse(LoadingDialog.isShowing());
        assertFalse(methods.isFinishing());
    }

    /**
     * Fills a new form, asserts that the given field shows an error, and pauses 1.5 seconds so any
     * save that did slip through would reach the server. The count message names the three values,
     * so a failure shows which case let a card through.
     */
    private static void refused(String number, String expiry, String cvv, java.util.function.Function<EditFormBinding, TextView> field) {
        EditFormBinding b = fill(Robolectric.buildActivity(AddCreditCardActivity.class).setup().get(), number, expiry, cvv);
        assertNotNull(field.apply(b).getError());
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(number + " " + expiry + " " + cvv, 0, CheckoutManager.getInstance().getCards(DataSource.OriginalData).size());
    }

    @Test
    public void badNumberCvvOrExpiryIsRefusedBeforeAnyCall() throws Exception {
        signIn("bad" + System.nanoTime());
        // Each case changes one field from the accepted values: the last digit of the number, a
        // two-digit CVV, then an earlier expiry, and each expects the error on that field.
        refused("4111111111111112", "12/31", "123", b -> b.emailEdit);
        refused("4111111111111111", "12/31", "12", b -> b.phoneEdit);
        refused("4111111111111111", "01/20", "123", b -> b.addressEdit);
    }
}
