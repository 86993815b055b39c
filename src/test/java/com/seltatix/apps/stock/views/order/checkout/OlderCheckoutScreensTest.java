/*
 * Builds the checkout screens directly with Robolectric, drives them as a user would, and checks
 * what each returns or sets. The signIn and basket helpers create a fresh account and a
 * two-croissant basket, which becomes BasketManager's current basket. The card and gift card tests
 * read each screen's Parceler-wrapped result through result and then submit orders through
 * CheckoutManager. The custom field tests read the basket back from the server. The After method
 * clears the basket and deletes the default Realm between tests.
 */
package com.seltatix.apps.stock.views.order.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.CheckoutManager;
import app.data.StoreLocator;
import app.data.UserSessionManager;
import app.json2.BasketProductModel;
import app.model.types.DataSource;
import app.ui.binding.TwoPanelBinding;
import io.realm.Realm;
import standin.StandIns;

/**
 * J25, the older checkout screens, which nothing in the app starts (they are started by intent):
 * a card typed into Stripe's card widget comes back as the screen's result and pays for the
 * basket; a gift card entered by number and PIN pays for it on the stand-in; the basket's custom
 * fields are filled in and set on the ordering stand-in.
 */
@RunWith(AppTestRunner.class)
public class OlderCheckoutScreensTest {

    private static final long CROISSANT = 2003;

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    @After
    public void drop() {
        BasketManager.getInstance().setBasket(null);
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private static void signIn() throws Exception {
        String email = "olga" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Olga", "Berg", 0.0);
        AppTests.signIn(email, "s3cret!1");
    }

    /** The member's basket of two croissants at the store ($7.17 at College Avenue). */
    private static Basket basket(long storeId) throws Exception {
        // The basket is created with the signed-in session's token; every test that calls this
        // helper runs signIn first.
        Basket basket = BasketApi.createBasket(storeId, UserSessionManager.getInstance().getToken("olo"))
                .toBasket(StoreLocator.getInstance().getStoreById(storeId, DataSource.OriginalData), null);
        basket = BasketApi.addProducts(basket.basketId, new BasketProductModel[]{
                new BasketProductModel(CROISSANT, 2, "", "", "", null)}).withFlags(basket);
        BasketManager.getInstance().setBasket(basket);
        return basket;
    }

    /**
     * Checks the result code before unwrapping, so a screen that finished without RESULT_OK fails
     * here rather than with a null extra. T is inferred from the caller's variable, so a
     * mismatched type shows up as a ClassCastException at that assignment.
     */
    private static <T> T result(Activity screen, String key) {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return Parcels.unwrap(shadowOf(screen).getResultIntent().getParcelableExtra(key));
    }

    @Test
    public void aCardTypedIntoTheWidgetPaysForTheBasket() throws Exception {
        signIn();
        Basket basket = basket(102);
        CheckoutCreditCardActivity screen = Robolectric.buildActivity(CheckoutCreditCardActivity.class).setup().get();
        ((EditText) screen.findViewById(com.stripe.android.R.id.et_card_number)).setText("4242424242424242");
        ((EditText) screen.findViewById(com.stripe.android.R.id.et_expiry_date)).setText("1230");
        ((EditText) screen.findViewById(com.stripe.android.R.id.et_cvc_number)).setText("123");
        // The first save uses a four-digit ZIP and must stop at the ZIP check; only the second
        // click, with five digits, produces a result.
        screen.zipCode.setText("9470");
        screen.saveButton.performClick();
        assertEquals("a four-digit ZIP is refused", screen.getString(com.seltatix.apps.stock.R.string.validateNeedZip), String.valueOf(screen.zipCode.getError()));
        screen.zipCode.setText("94704");
        screen.saveButton.performClick();

        CreditCard card = result(screen, "creditcard");
        assertEquals("Visa ending in 4242", card.getDescription());
        // The expiry typed as "1230" comes back as month 12 and year 2030.
        assertEquals(12, card.getExpirymonth());
        assertEquals(2030, card.getExpiryyear());
        RecentOrder order = CheckoutManager.getInstance().submitCreditCardOrder(basket, card);
        // The order's total must match the basket's to within 0.001, and submitting must also
        // clear BasketManager's basket.
        assertEquals(basket.total, order.getTotal(), 0.001);
        assertNull("the basket is closed", BasketManager.getInstance().getBasket());
    }

    @Test
    public void aCardPassedInOpensForEditingAndComesBackWithItsIndex() {
        CreditCard saved = new CreditCard();
        saved.setCardnumber("5555555555554444");
        saved.setCvv("321");
        saved.setExpirymonth(3);
        saved.setExpiryyear(2031);
        saved.setZip("94105");
        // The card goes in Parceler-wrapped under "creditCard" with index 2, which the screen must
        // hand back unchanged in its result.
        Intent start = new Intent().putExtra("creditCard", Parcels.wrap(saved)).putExtra("cardIndex", 2);
        CheckoutCreditCardActivity screen = Robolectric.buildActivity(CheckoutCreditCardActivity.class, start).setup().get();
        assertEquals(screen.getString(com.seltatix.apps.stock.R.string.creditCardCheckoutSave), screen.saveButton.getText().toString());
        screen.saveButton.performClick();

        CreditCard edited = result(screen, "creditcard");
        assertEquals("MasterCard ending in 4444", edited.getDescription());
        // -1 as the default makes the check fail if the index extra is missing.
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("cardIndex", -1));
    }

    @Test
    public void aGiftCardPaysForTheBasketUntilItsBalanceIsTooLow() throws Exception {
        signIn();
        Basket basket = basket(102);
        // The gift card is sold with a balance of 10.00; element 0 is used as its number and
        // element 1 as its PIN.
        String[] giftCard = StandIns.masterAccount.sellGiftCard(10.0);
        CheckoutGiftCardActivity screen = Robolectric.buildActivity(CheckoutGiftCardActivity.class).setup().get();
        // Typed key by key as printed, 19 characters with the spaces between the groups.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(giftCard[0].replaceAll("(\\d{4})(?=\\d)", "$1 ").toCharArray())) {
            // The number is fed in as key events rather than through setText, so the field handles
            // it as typed. The regex puts a space after every group of four digits that has
            // another digit after it, so no space trails the last group.
            screen.cardNumber.dispatchKeyEvent(key);
        }
        screen.cardPin.setText(giftCard[1]);
        screen.saveButton.performClick();
        AppTests.waitFor(screen::isFinishing);

        StoreValueCard entered = result(screen, "giftcard");
        // The first order spends 7.17 of the 10.00, leaving 2.83, which is too little for a second
        // 7.17 basket.
        CheckoutManager.getInstance().submitStoreValueCardOrder(basket, entered);
        assertNull("the basket is closed", BasketManager.getInstance().getBasket());
        try {
            // basket(102) builds and sets a new basket, and this second submit must throw. fail
            // raises an AssertionError, which catch (Exception) does not take, so a submit that
            // succeeds still fails the test.
            CheckoutManager.getInstance().submitStoreValueCardOrder(basket(102), entered);
            fail("the $2.83 left paid for a second $7.17 basket");
        } catch (Exception expected) {
            // String.valueOf turns a null message into the text "null", so the contains check
            // fails instead of throwing.
            assertTrue(expected.getMessage(), String.valueOf(expected.getMessage()).contains("gift card balance is too low"));
        }
    }

    @Test
    public void theCustomFieldsAreSetOnTheBasket() throws Exception {
        signIn();
        Basket basket = basket(103);
        CheckoutCustomFieldsActivity screen = Robolectric.buildActivity(CheckoutCustomFieldsActivity.class).setup().get();
        TwoPanelBinding views = TwoPanelBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // The left panel's first child holds the input for the basket's first custom field.
        MaterialEditText field = (MaterialEditText) views.leftPanel.getChildAt(0).findViewById(app.di.ResourceIds.customFieldInput);
        assertEquals("Name for the pickup shelf", String.valueOf(field.getHint()));
        field.setText("Olga");
        views.actionButton.performClick();
        // The comparison is by reference, so the wait ends when the screen replaces
        // BasketManager's basket with a new object, not when a value inside it changes.
        AppTests.waitFor(() -> BasketManager.getInstance().getBasket() != basket); // the stand-in's basket replaces it

        // The basket is fetched again from the server by id, so the check sees what was set there
        // rather than the local copy.
        BasketCustomField set = (BasketCustomField) BasketApi.getBasket(basket.basketId).withFlags(basket).customFields.get(0);
        assertEquals("Olga", set.getValue());
    }

    @Test
    public void anOptionalFieldLeftEmptyDoesNotStopTheForm() throws Exception {
        signIn();
        Basket basket = basket(103);
        // A second field, empty and added only to the local basket, goes after the first one; only
        // the first input is filled before the button is pressed.
        basket.customFields.add(new BasketCustomField(32, false, "Gift note", "pickup", "", ""));
        CheckoutCustomFieldsActivity screen = Robolectric.buildActivity(CheckoutCustomFieldsActivity.class).setup().get();
        TwoPanelBinding views = TwoPanelBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        ((MaterialEditText) views.leftPanel.getChildAt(0).findViewById(app.di.ResourceIds.customFieldInput)).setText("Olga");
        views.actionButton.performClick();
        AppTests.waitFor(() -> BasketManager.getInstance().getBasket() != basket);

        // The first field still reaches the server as "Olga", showing that the empty second field
        // did not stop the submission.
        BasketCustomField set = (BasketCustomField) BasketApi.getBasket(basket.basketId).withFlags(basket).customFields.get(0);
        assertEquals("Olga", set.getValue());
    }
}
