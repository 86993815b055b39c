/*
 * Places a card order through CheckoutManager for a newly registered and signed-in customer.
 * basketWithTwoCroissants creates a basket at store 102, adds two croissants and makes it
 * BasketManager's current basket, so the test can later see whether checkout closed it. The first
 * card must throw a "declined" error and leave that basket current. The second must return a
 * RecentOrder whose total matches the basket, with the current basket cleared.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.api.BasketApi;
import app.json2.BasketProductModel;
import io.realm.Realm;
import standin.StandIns;

/**
 * J24, checking out with a card: a signed-in customer's basket is submitted through
 * CheckoutManager as the basket screen submits it; the order carries the total the ordering
 * stand-in computed and the basket is closed, while a declined card leaves the basket open.
 */
@RunWith(AppTestRunner.class)
public class CheckoutTest {

    // Seeded menu: Butter Croissant 3.25 at College Avenue (tax 10.25 %).
    private static final long CROISSANT = 2003, STORE = 102;

    @After
    public void dropSession() {
        // Deleting the default Realm drops the stored session so it does not carry into other
        // tests.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private static Basket basketWithTwoCroissants() throws Exception {
        Store store = new Store();
        store.setStoreId(STORE);
        // The Store passed to toBasket carries only its id.
        Basket basket = BasketApi.createBasket(STORE, null).toBasket(store, null);
        basket = BasketApi.addProducts(basket.basketId, new BasketProductModel[]{
                new BasketProductModel(CROISSANT, 2, "", "", "", null)}).withFlags(basket);
        // Making it the current basket is what the assertSame and assertNull checks later read
        // back.
        BasketManager.getInstance().setBasket(basket);
        return basket;
    }

    /**
     * Both cards share the same expiry, so the card number is the only thing that differs between
     * the declined and the paid attempt.
     */
    private static CreditCard card(String number) {
        CreditCard card = new CreditCard();
        card.setCardnumber(number);
        card.setExpirymonth(12);
        card.setExpiryyear(2030);
        return card;
    }

    @Test
    public void aPaidBasketBecomesAnOrderAndADeclinedOneStaysOpen() throws Exception {
        StandIns.start();
        String email = "cara" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!", "Cara", "Lind", 0.0);
        UserSessionManager.getInstance().login(email, "s3cret!", null);

        // Each attempt builds its own basket, so the paid order does not reuse the one left open
        // by the decline.
        Basket declined = basketWithTwoCroissants();
        try {
            CheckoutManager.getInstance().submitCreditCardOrder(declined, card("4000000000000002"));
            fail("a declined card placed the order");
        } catch (Exception expected) {
            // The message doubles as the assertion text so any other failure shows its reason.
            // String.valueOf turns a null message into "null" instead of throwing.
            assertTrue(expected.getMessage(), String.valueOf(expected.getMessage()).contains("declined"));
            assertSame("the basket stays open after a decline", declined, BasketManager.getInstance().getBasket());
        }

        Basket basket = basketWithTwoCroissants();
        double subtotal = 2 * 3.25;
        // Tax is rounded to cents: 6.50 × 0.1025 = 0.66625, × 100 = 66.625, rounded to 67, / 100 =
        // 0.67, so the total is 7.17.
        double total = subtotal + Math.round(subtotal * 0.1025 * 100) / 100.0;
        assertEquals(total, basket.total, 0.001);
        RecentOrder order = CheckoutManager.getInstance().submitCreditCardOrder(basket, card("4242424242424242"));
        // The order has to carry the same total the basket showed before submission.
        assertEquals(total, order.getTotal(), 0.001);
        assertNull("the basket is closed", BasketManager.getInstance().getBasket());
    }
}
