/*
 * Declares what a cart screen needs from its backing object: read access to the current loyalty
 * reward, note, store and cart id, plus actions that move the order on through checkout and
 * submission, handle a reward offer, or reset the cart and tabs.
 */
package app.cart;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.model.types.FulfillmentType;
import app.rewards2.AppliedRewardOffer;

public interface ProceedToCartContract {

    LoyaltyReward getLoyaltyReward();

    String getCartNote();

    Store getStore();

    long getCartId();

    /**
     * The four boolean flags share one type and are passed by position, so swapping two at a call
     * site still compiles.
     */
    void proceedWithOrder(final boolean checkIsFirstTimeOrDefault,
                          final FulfillmentType fulfillmentType,
                          final boolean proceedWithOrder,
                          final boolean clearCartAndContinueAsGuestOrder,
                          final boolean proceedToMobileOrdering);

    void handleResult(final AppliedRewardOffer appliedRewardOffer);

    void startCheckout(final Store store,
                       final FulfillmentType fulfillmentType,
                       final DeliveryAddress deliveryAddress);

    void submitOrder();
    void clearCart();

    void selectFirstTab();

    void showCartPanels();
}
