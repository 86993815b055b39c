package drabelio.service;

import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import java.util.List;

import org.json.JSONException;

/**
 * Three placeOrder variants differ in payment: a stored card, a card with the order email, or a store
 * value card.
 */
public interface PaymentService extends BaseService {

    CreditCard getDefaultCreditCard(DataSource ds);

    List getCreditCards(DataSource ds);

    void saveCreditCard(CreditCard card) throws JSONException;

    CreditCard updateCreditCard(CreditCard card) throws JSONException;

    void deleteCreditCard(CreditCard card);

    RecentOrder placeOrder(Basket basket, CreditCard card) throws DrabeLioException, JSONException;

    RecentOrder placeOrderWithCard(Basket basket, CreditCard card, String emailAddress) throws DrabeLioException, JSONException;

    RecentOrder placeOrderWithStoreValueCard(Basket basket, StoreValueCard card) throws DrabeLioException, JSONException;

    /**
     * The tip amount is a double. Basket id, store id, user id and email are passed as plain strings.
     */
    void authorizePayment(CreditCard card, double tipAmount, String basketId, String storeId, String userId, String email) throws JSONException;
}
