/*
 * Drives AddValueActivity for a member created fresh on the master-account server. signIn clears
 * any restored session, creates a member with the given balance, signs in and loads the member's
 * stored-value cards, so the activity finds that state when it opens. Without a saved credit card,
 * the action button must stay disabled and the header must open AddCreditCardActivity. With a card
 * saved and a 490 balance, pressing the action button must raise an alert, leave the screen open
 * and keep the server balance at 490.
 */
package com.seltatix.apps.stock.views.pay;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.CheckoutManager;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import io.realm.Realm;
import standin.StandIns;

/** J30's add-value rules on its screen: no saved card leaves saving off and offers to add one; a reload past the card's maximum is refused. */
@RunWith(AppTestRunner.class)
public class AddValueRulesTest {

    @BeforeClass
    public static void servers() {
        // Runs once for the class, so both tests talk to the same started servers.
        StandIns.start();
    }

    @After
    public void dropStore() {
        // Deleting the default Realm means the next test finds no stored member or cards from this
        // one.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private static void signIn(double balance) throws Exception {
        // As after a sign-out: the start restores an earlier test's member and refreshes its token (getActiveOrders waits for it).
        shadowOf(Looper.getMainLooper()).idle();
        UserSessionManager.getInstance().getActiveOrders();
        UserSessionManager.getInstance().logout();
        // nanoTime makes each address unique, so createAccount never meets an account an earlier
        // test already made.
        String email = "rules" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "Secret12", "Rae", "Rule", balance);
        UserSessionManager.getInstance().login(email, "Secret12", "");
        // Fetches the cards from the server (OriginalData), so they are cached before the activity
        // opens.
        StoreValueCardManager.getInstance().getCards(DataSource.OriginalData);
    }

    @Test
    public void withoutASavedCardSavingIsOffAndAddingACardIsOffered() throws Exception {
        signIn(12.5);
        AddValueActivity addValue = Robolectric.buildActivity(AddValueActivity.class).setup().get();
        // There is no state change to wait for, because the button is expected to stay disabled.
        // The test instead lets 1.5 s of wall time pass, so that loading which might enable the
        // button has run before the assertion.
        long settled = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertFalse(addValue.findViewById(R.id.actionButton).isEnabled());
        addValue.findViewById(R.id.headerTitleText).performClick();
        assertEquals(AddCreditCardActivity.class.getName(), shadowOf(addValue).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReloadPastTheCardMaximumIsRefused() throws Exception {
        signIn(490);
        CreditCard card = new CreditCard();
        card.setCardnumber("5555555555554444");
        card.setCardType("Mastercard");
        card.setExpirymonth(6);
        card.setExpiryyear(2032);
        card.setCvv("321");
        card.setZip("10001");
        card.setFirstName("Rae");
        CheckoutManager.getInstance().saveCard(card);

        AddValueActivity addValue = Robolectric.buildActivity(AddValueActivity.class).setup().get();
        // The button becomes enabled only once the saved card has loaded, so the click waits for
        // that.
        waitFor(() -> addValue.findViewById(R.id.actionButton).isEnabled());
        addValue.findViewById(R.id.actionButton).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(addValue.isFinishing());
        // A fresh server read still shows 490.0 (within 0.001), so the refused reload charged
        // nothing.
        assertEquals(490.0, StoreValueCardManager.getInstance().getCards(DataSource.OriginalData).get(0).getBalance(), 0.001);
    }
}
