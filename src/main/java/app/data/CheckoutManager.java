/*
 * Wraps PaymentService as a singleton for card storage, payment authorization and order placement.
 * Each submit method places the order through the service, then clears the basket held by
 * BasketManager and broadcasts BasketSubmitted, so BasketManager must be initialized as well. If
 * placing the order throws, neither step runs and the basket stays held. Card methods pass
 * straight through to the service.
 */
package app.data;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;

import drabelio.service.PaymentService;
import timber.log.Timber;

import java.util.List;

import org.json.JSONException;

public class CheckoutManager {
    private static CheckoutManager instance;
    private PaymentService service;

    private CheckoutManager(PaymentService service) {
        this.service = service;
    }

    /**
     * Only the first call sets the service. Later calls log a warning, and getInstance returns
     * null until the first call.
     */
    public static void init(PaymentService service) {
        if (instance != null) {
            Timber.w("Instance is already initialized");
            return;
        }

        instance = new CheckoutManager(service);
    }

    public static CheckoutManager getInstance() {
        return instance;
    }

    /**
     * Returns the card that updateCreditCard produces rather than the argument.
     */
    public CreditCard saveCard(CreditCard card) throws JSONException {
        return service.updateCreditCard(card);
    }

    /**
     * A gift card entered at checkout is not kept by the payment service: an order paid with it
     * carries its number and PIN (placeOrderWithStoreValueCard), so it is handed back as entered.
     */
    public StoreValueCard saveCard(StoreValueCard card) {
        return card;
    }

    public void deleteCard(CreditCard card) {
        service.deleteCreditCard(card);
    }

    public List getCards(DataSource ds) {
        return service.getCreditCards(ds);
    }

    public CreditCard getDefaultCard(DataSource ds) {
        return service.getDefaultCreditCard(ds);
    }

    /**
     * Resets only the payment service. The basket held by BasketManager is untouched.
     */
    public void reset() throws NotImplementedException {
        service.initialize();
    }

    /* ================================================
     * Order Place USE CASE
     * ================================================
     */
    public RecentOrder submitCreditCardOrder(Basket basket, CreditCard card) throws DrabeLioException, JSONException {
        // If placeOrder throws, the lines below are skipped, so the basket is not cleared and no
        // event is sent.
        RecentOrder order = service.placeOrder(basket, card);

        // The basket is cleared through setBasket, which sends no BasketDeleted event.
        // BasketSubmitted is the only signal listeners get.
        BasketManager.getInstance().setBasket(null);
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketSubmitted);

        return order;
    }

    public RecentOrder submitStoreValueCardOrder(Basket basket, StoreValueCard card) throws DrabeLioException, JSONException {
        RecentOrder order = service.placeOrderWithStoreValueCard(basket, card);

        BasketManager.getInstance().setBasket(null);
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketSubmitted);

        return order;
    }

    public RecentOrder submitCreditCardOrderWithCode(Basket basket, CreditCard card, String emailAddress) throws DrabeLioException, JSONException {
        // The email address goes to placeOrderWithCard. The steps after the order match those of
        // the other submit methods.
        RecentOrder order = service.placeOrderWithCard(basket, card, emailAddress);

        BasketManager.getInstance().setBasket(null);
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketSubmitted);

        return order;
    }

    /**
     * Passes the ids and tip to the service as given. Nothing changes in BasketManager and no
     * event is sent.
     */
    public void authorizeCard(CreditCard card, double tipAmount, String basketId, String storeId, String userId, String email) throws JSONException {
        service.authorizePayment(card, tipAmount, basketId, storeId, userId, email);
    }

    /**
     * Calls saveCreditCard and returns nothing, unlike the CreditCard overload of saveCard, which
     * calls updateCreditCard and returns its result.
     */
    public void updateCard(CreditCard card) throws JSONException {
        service.saveCreditCard(card);
    }
}
