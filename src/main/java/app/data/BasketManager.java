/*
 * Holds the single current Basket in memory and sends every basket edit through BasketService,
 * which returns a new Basket that takes the place of the held one. Most edits then broadcast an
 * AppEvent so other parts of the app can refresh. init must run once before getInstance returns
 * anything but null. Most methods go through requireBasket, so they throw DrabeLioException when
 * no basket is held; setBasket, setStore, startBasketForStore and the two load methods are the
 * ones that set one. replaceBasket carries the delivery-mode and store-confirmed flags forward
 * from each basket to the next. Catalog lookups go through MenuManager, which must also be
 * initialized.
 */
package app.data;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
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

import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;

import drabelio.service.BasketService;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class BasketManager {
    /**
     * Stays null until init runs, and getInstance returns it unchanged, so a caller that runs
     * before init gets null.
     */
    private static BasketManager instance;
    /**
     * The current basket. Null means there is no basket, and every method that calls requireBasket
     * then throws.
     */
    private Basket basket;
    private BasketService service;

    private BasketManager(BasketService service) {
        this.service = service;
    }

    public static BasketManager getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance. Later calls keep the first service and only log a
     * warning.
     */
    public static void init(BasketService service) {
        if (instance != null) {
            timber.log.Timber.w("Instance is already initialized");
            return;
        }

        instance = new BasketManager(service);
    }

    /**
     * Throws DrabeLioException through sneakyThrow, so it reaches callers whose signatures do not
     * declare it.
     */
    private Basket requireBasket() {
        if (basket == null) {
            // sneakyThrow never returns. Writing it as a throw only lets the compiler see that
            // this branch ends here.
            throw sneakyThrow(new DrabeLioException("Could not find a basket"));
        }
        return basket;
    }

    /**
     * Scans every product on the basket's store menu and returns the first one whose id matches,
     * or null. The call may fetch the menu and broadcast MenuDownloaded if it is not cached yet.
     */
    private Product findCatalogProduct(Basket basket, long productId) {
        return (Product) rx.Observable.from(MenuManager.getInstance().getAllProducts(basket.store))
                .filter(p -> ((Product) p).productId == productId)
                .toBlocking()
                .firstOrDefault(null);
    }

    /**
     * For example, if the products have ids 5 and 9 and the menu lists only 5, then 9 is removed
     * through the service and from the local list. Removing through it.remove keeps the loop valid
     * while entries are dropped.
     */
    private void removeUnavailableProducts(Basket basket) {
        Iterator<BasketProduct> it = basket.products.iterator();
        while (it.hasNext()) {
            BasketProduct bp = it.next();
            if (findCatalogProduct(basket, bp.productId) == null) {
                // The basket the service returns is not used here. The local list is trimmed by
                // it.remove on the next line instead.
                service.removeProduct(basket, bp);
                it.remove();
            }
        }
    }

    /**
     * Replaces the basket outright: no flags are carried over and no event is sent. Passing null
     * drops the basket. CheckoutManager calls this after an order is placed.
     */
    public void setBasket(Basket basket) {
        this.basket = basket;
    }

    public void setCustomFields(List customFields) throws OloException, JSONException {
        Basket basket = requireBasket();
        Basket newBasket = service.setCustomFields(basket, customFields);
        // The basket is replaced before the broadcast, so listeners that call getBasket see the
        // new basket.
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    public void setDeliveryMode(FulfillmentType type) throws JSONException {
        Basket basket = requireBasket();
        Basket newBasket = service.setDeliveryMode(basket, type);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        Basket basket = requireBasket();
        Basket newBasket = service.setDeliveryAddress(basket, deliveryAddress);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    /**
     * The contact number is held by the service, not by the basket, so this works even when no
     * basket is held.
     */
    public void setContactNumber(String contactNumber) {
        service.setContactNumber(contactNumber);
    }

    public void setTimeWanted(BasketTimeWanted deliverTime) {
        Basket basket = requireBasket();
        Basket newBasket = service.setTimeWanted(basket, deliverTime);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    /**
     * The basket that service.refreshBasket returns becomes the held basket, and BasketUpdated is
     * then broadcast.
     */
    public void clearBasketItems() {
        Basket basket = requireBasket();
        Basket newBasket = service.refreshBasket(basket);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    /**
     * Sends no BasketUpdated event, so listeners see the tip only when they next read the basket.
     */
    public void setTip(double tip) throws JSONException {
        Basket basket = requireBasket();
        Basket newBasket = service.setTip(basket, tip);
        replaceBasket(newBasket);
    }

    public String[] changeStore(Store newStore) throws JSONException {
        Basket basket = requireBasket();
        // The secondary store is set before the transfer, just as startBasketForStore does before
        // it loads a basket.
        StoreLocator.getInstance().withSecondaryStore(newStore, DataSource.OriginalData);
        BasketTransfer transfer = service.createBasketTransfer(basket, newStore);
        replaceBasket(transfer.basket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketStoreChanged);
        // Returns the items the transfer reports as not carried over to the new store. The event
        // sent is BasketStoreChanged, not BasketUpdated.
        return transfer.itemsNotTransferred;
    }

    /**
     * The first basket is taken as it is. After that, the two local flags are copied onto each
     * incoming basket so that a basket from the service keeps the choices already made. If
     * newBasket is null while a basket is held, the copy step throws NullPointerException.
     */
    public void replaceBasket(Basket newBasket) {
        if (basket == null) {
            basket = newBasket;
        } else {
            newBasket.isDeliveryModeSelected = basket.isDeliveryModeSelected;
            newBasket.setStoreConfirmed(basket.isStoreConfirmed());
            basket = newBasket;
        }
    }

    /**
     * Writes subtotal, tax and total into the held basket in place and sends no event. Does
     * nothing when no basket is held.
     */
    public void applyTotals(BasketSummary totals) {
        if (basket != null) {
            basket.update(totals.subtotal, totals.tax, totals.total);
        }
    }

    public void addProduct(BasketProduct product, int defaultQuantity, List modifierProducts, String comment) throws OloInvalidProductBatchException, JSONException {
        // A null session key is passed, so the result is the same as addProductWithModifiers with
        // no session.
        addProductWithModifiers(product, defaultQuantity, modifierProducts, comment, null);
    }

    public void addProductWithModifiers(BasketProduct product, int defaultQuantity, List modifierProducts, String comment, String sessionKey) throws OloInvalidProductBatchException, JSONException {
        Basket basket = requireBasket();
        Basket newBasket = service.addProduct(basket, product, defaultQuantity, modifierProducts, comment, sessionKey);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    /**
     * Fetches the summary, writes its totals into the held basket through applyTotals, and returns
     * the same summary object.
     */
    public BasketSummary refreshTotals() {
        Basket basket = requireBasket();
        BasketSummary totals = service.getBasketSummary(basket);
        applyTotals(totals);
        return totals;
    }

    public void addCatalogProduct(Product product, int defaultQuantity, List modifierProducts, String comment) throws OloInvalidProductBatchException, JSONException {
        addCatalogProductWithModifiers(product, defaultQuantity, modifierProducts, comment, null);
    }

    public void addCatalogProductWithModifiers(Product product, int defaultQuantity, List modifierProducts, String comment, String sessionKey) throws OloInvalidProductBatchException, JSONException {
        Basket basket = requireBasket();
        Basket newBasket = service.addCatalogProduct(basket, product, defaultQuantity, modifierProducts, comment, sessionKey);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    public void addProductByChainId(ProductByChainId productByChainId) {
        Basket basket = requireBasket();
        Basket newBasket = service.addProductByChainId(basket, productByChainId);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    public void addProductsByChainId(ProductsByChainId productByChainId) throws JSONException {
        Basket basket = requireBasket();
        Basket newBasket = service.addProductsByChainId(basket, productByChainId);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    public void applyReward(LoyaltyReward reward) throws DrabeLioException, JSONException {
        Basket basket = requireBasket();
        Basket newBasket = service.redeemLoyaltyReward(basket, reward);
        replaceBasket(newBasket);

        // Both adding and removing a reward broadcast BasketRewardApplied rather than
        // BasketUpdated.
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketRewardApplied);
    }

    /**
     * Drops the basket and broadcasts BasketDeleted. Unlike discardBasket, it leaves the service
     * untouched.
     */
    public void clear() {
        setBasket(null);
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketDeleted);
    }

    /**
     * The validated basket goes through replaceBasket, so the local flags survive. No event is
     * sent.
     */
    public void normalize() {
        Basket basket = requireBasket();
        Basket validBasket = service.validateBasket(basket);
        replaceBasket(validBasket);
    }

    public List getLoyaltyRewards() {
        Basket basket = requireBasket();
        return service.getLoyaltyRewards(basket);
    }

    /**
     * May return null. Unlike most methods here, it does not throw when no basket is held.
     */
    public Basket getBasket() {
        return basket;
    }

    public DeliveryAddress getDeliveryAddress() {
        Basket basket = requireBasket();
        return service.getDeliveryAddress(basket);
    }

    public String getContactNumber() {
        return service.getContactNumber();
    }

    public Store getStore() {
        if (basket != null) {
            return basket.store;
        }
        return null;
    }

    public List getBasketWarnings() {
        Basket basket = requireBasket();
        return service.getProducts(basket);
    }

    /**
     * Creates a new basket with setBasket, so the flags of any earlier basket are dropped rather
     * than carried over. No event is sent.
     */
    public void setStore(Store store) throws JSONException {
        Basket newBasket = service.createBasket(store);
        setBasket(newBasket);
    }

    public void loadFavoriteOrder(FavoriteOrder order) throws DrabeLioException, JSONException {
        // Products that no longer appear on the store menu are removed before the basket becomes
        // current.
        Basket newBasket = service.createBasketFromFavorite(order);
        removeUnavailableProducts(newBasket);
        setBasket(newBasket);
    }

    public void loadRecentOrder(RecentOrder order, Boolean lenient) throws DrabeLioException, JSONException {
        // lenient goes unchanged to the service. Unavailable products are then removed, as in
        // loadFavoriteOrder.
        Basket newBasket = service.createBasketFromRecent(order, lenient);
        removeUnavailableProducts(newBasket);
        setBasket(newBasket);
    }

    public void startBasketForStore(Store store) throws JSONException {
        StoreLocator.getInstance().withSecondaryStore(store, DataSource.OriginalData);
        Basket basket = service.loadBasket(store);
        setBasket(basket);
    }

    /* ================================================
     * Remove products
     * ================================================
     */

    public void reAddProducts() {
        // Calls removeProduct once for each product. Each call replaces the basket field and
        // broadcasts BasketUpdated, so N products produce N events. The loop walks the list of the
        // basket that was held when it started.
        if(basket!=null && basket.products!=null){
            for(BasketProduct basketProduct: basket.products){
                removeProduct(basketProduct);

            }
        }
    }

    public void removeProduct(BasketProduct product) {
        Basket basket = requireBasket();
        Basket newBasket = service.removeProduct(basket, product);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketUpdated);
    }

    /**
     * A null list does nothing. Each element is cast to BasketProduct, and each removal sends its
     * own BasketUpdated event.
     */
    public void removeProducts(List products) {

        if (products != null) {
            for (BasketProduct product : (List<BasketProduct>) products) {
                removeProduct(product);
            }
        }
    }

    /**
     * Drops the basket without an event, then resets the service. A NotImplementedException from
     * the reset reaches the caller after the basket is already null.
     */
    public void discardBasket() throws NotImplementedException {
        setBasket(null);
        service.initialize();
    }

    public void removeReward(LoyaltyReward reward) {
        Basket basket = requireBasket();
        Basket newBasket = service.removeLoyaltyReward(basket, reward);
        replaceBasket(newBasket);

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketRewardApplied);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler accepts the throw.
        // The cast is erased, so the original checked exception is thrown unchanged.
        throw (T) thrown;
    }
}
