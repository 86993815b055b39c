/*
 * Declares basket operations. A basket is created for a store or from a recent or favorite order.
 * Products, loyalty rewards, delivery mode and address, wanted time, tip and custom fields are
 * then changed, and the basket is refreshed, validated, loaded or turned into a transfer. Most
 * mutators take a Basket and return a Basket, so each returned value can be passed into the next
 * call. A contact number sits behind a setter and getter pair, and the lists are raw, so the
 * compiler does not check their element types.
 */
package drabelio.service;

import app.model.types.FulfillmentType;
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductByChainId;
import com.seltatix.DrabeLioCoreSDK.Models.ProductsByChainId;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.BasketSummary;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Exception.OloInvalidProductBatchException;

import java.util.List;

import org.json.JSONException;

public interface BasketService extends BaseService {
    void setContactNumber(String contactNumber);

    Basket createBasket(Store store) throws JSONException;

    Basket createBasketFromRecent(RecentOrder recentOrder, Boolean shouldRemoveLoyalty) throws DrabeLioException, JSONException;

    Basket createBasketFromFavorite(FavoriteOrder favoriteOrder) throws DrabeLioException, JSONException;

    Basket setDeliveryMode(Basket basket, FulfillmentType fulfillmentType) throws JSONException;

    /**
     * Takes a BasketProduct, while addCatalogProduct takes a catalog Product. Both carry a
     * quantity, a raw modifier list and the source menu and tab names, and both declare
     * OloInvalidProductBatchException.
     */
    Basket addProduct(Basket basket, BasketProduct basketProduct, int quantity, List modifierList, String sourceMenuName, String sourceTabName) throws OloInvalidProductBatchException, JSONException;

    Basket addCatalogProduct(Basket basket, Product product, int quantity, List modifierList, String sourceMenuName, String sourceTabName) throws OloInvalidProductBatchException, JSONException;

    Basket removeProduct(Basket basket, BasketProduct basketProduct);

    BasketSummary getBasketSummary(Basket basket);

    Basket setCustomFields(Basket basket, List customFields) throws OloException, JSONException;

    List getProducts(Basket basket);

    Basket setDeliveryAddress(Basket basket, DeliveryAddress address);

    Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted);

    List getLoyaltyRewards(Basket basket);

    DeliveryAddress getDeliveryAddress(Basket basket);

    /**
     * The single-item variant declares no checked exceptions, while addProductsByChainId declares
     * JSONException.
     */
    Basket addProductByChainId(Basket basket, ProductByChainId productByChainId);

    Basket addProductsByChainId(Basket basket, ProductsByChainId productsByChainId) throws JSONException;

    Basket removeLoyaltyReward(Basket basket, LoyaltyReward reward);

    Basket setTip(Basket basket, double amount) throws JSONException;

    Basket redeemLoyaltyReward(Basket basket, LoyaltyReward reward) throws DrabeLioException, JSONException;

    Basket refreshBasket(Basket basket);
    Basket validateBasket(Basket basket);

    BasketTransfer createBasketTransfer(Basket basket, Store store) throws JSONException;

    Basket loadBasket(Store store) throws JSONException;

    String getContactNumber();
}
