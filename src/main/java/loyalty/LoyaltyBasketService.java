/*
 * Carries out basket operations through static BasketApi calls and turns each response back into a
 * Basket. The creation paths (new, loaded, recent, favorite) first resolve a Store and apply its
 * disclaimers; recent and favorite orders also request its menu categories before the order
 * request. Later edits send only basket.basketId and pass the prior basket to withFlags on the
 * response. Loyalty calls pick the scheme whose name contains the configured loyaltyScheme text,
 * using the session token stored under the service name "olo". loyaltyScheme and contactNumber are
 * the only instance state.
 */
package loyalty;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Models.AbstractRecord;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductByChainId;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Models.ProductsByChainId;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.BasketSummary;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Exception.OloInvalidProductBatchException;

import app.api.BasketApi;

import app.data.MenuManager;
import app.data.StoreLocator;
import app.data.UserSessionManager;

import app.json2.BasketCustomFieldModel;
import app.json2.BasketPayload;
import app.json2.BasketProductModel;
import app.json2.DeliveryAddressJson;
import app.json2.FavoriteOrderJson;
import app.json2.FireSchedule;
import app.json2.LoyaltyAccount;
import app.json2.LoyaltyRewardData;
import app.json2.LoyaltyTier2;
import app.json2.RecentOrderJson;
import app.json2.BasketTransferJson;
import app.json2.ChoiceRequest;
import app.json2.UpsellJson;

import app.model.types.DataSource;
import app.model.types.FulfillmentType;

import rx.Observable;


import drabelio.service.BasketService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LoyaltyBasketService implements BasketService {

    /**
     * Substring matched against loyalty scheme names in findLoyaltyScheme; set once by a
     * constructor.
     */
    private String loyaltyScheme;
    private String contactNumber;

    public LoyaltyBasketService(final String loyaltyScheme) {
        this.loyaltyScheme = loyaltyScheme; }

    /**
     * Defaults the scheme filter to "Rewards", so only schemes whose name contains that text are
     * used.
     */
    public LoyaltyBasketService() {
        this("Rewards");
    }

    @Override
    public void initialize()
            throws NotImplementedException {
        // Every call throws; none of the other methods depend on this one having run.
        throw new NotImplementedException();
    }

    @Override
    public String getServiceName() {
        // Also the key given to UserSessionManager.getToken by every method that sends a token, so
        // changing it changes which session token is sent.
        return "olo"; }

    @Override
    public void setContactNumber(final String contactNumber) {
        this.contactNumber = contactNumber; }

    @Override
    public Basket createBasket(final Store store)
            throws JSONException {
        // Creates an anonymous basket by passing a null token, unlike loadBasket, which sends the
        // current session token.
        return createBasketForStore(store, null);
    }

    @Override
    public Basket loadBasket(final Store store)
            throws JSONException {
        final String token = UserSessionManager.getInstance().getToken(getServiceName());
        return createBasketForStore(store, token);
    }

    /**
     * Shared by createBasket and loadBasket; token may be null. toBasket gets a null favorite
     * order here, as only createBasketFromFavorite passes one.
     */
    private Basket createBasketForStore(final Store store, final String token)
            throws JSONException {

        // Store disclaimers are loaded and applied before the basket request. The list is
        // not used again in this method.
        List disclaimers = StoreLocator.getInstance().getStoreDisclaimers(store, DataSource.OriginalData);
        store.applyDisclaimers(disclaimers);

        return BasketApi.createBasket(store.getStoreOrderId(), token).toBasket(store, null);
    }

    @Override
    public Basket createBasketFromRecent(final RecentOrder order, final Boolean usePastPrice)
            throws DrabeLioException, JSONException {

        // Recent orders resolve their store from cached data, while favorites use original data; a
        // null store stops before any basket request.
        Store store = StoreLocator.getInstance().getStoreForRecentOrder(order, DataSource.CachedData);
        if (store == null)
            throw new DrabeLioException("Store not found.");

        List disclaimers = StoreLocator.getInstance().getStoreDisclaimers(store, DataSource.OriginalData);
        store.applyDisclaimers(disclaimers);

        // The returned categories are not used here; only the call itself, made before the order
        // request, matters.
        MenuManager.getInstance().getMenuCategories(store);

        RecentOrderJson req = new RecentOrderJson();
        req.orderId = order.orderId;

        String token = UserSessionManager.getInstance().getToken(getServiceName());
        final Basket basket = BasketApi.createOrder(req, usePastPrice, token).toBasket(store, null);
        // A reordered basket that allows tips and carries a positive tip gets a second request
        // resetting it, so a tip of 2.5 comes back as 0.0; otherwise the basket is returned as
        // created.
        if (basket.allowsTip && basket.tip > 0)
            return setTip(basket, 0.0);

        return basket;
    }

    @Override
    public Basket createBasketFromFavorite(final FavoriteOrder order)
            throws DrabeLioException, JSONException {

        Store store = StoreLocator.getInstance().getStoreForFavoriteOrder(order, DataSource.OriginalData);
        if (store == null)
            throw new DrabeLioException("Store not found.");

        List disclaimers = StoreLocator.getInstance().getStoreDisclaimers(store, DataSource.OriginalData);
        store.applyDisclaimers(disclaimers);

        MenuManager.getInstance().getMenuCategories(store);

        FavoriteOrderJson req = new FavoriteOrderJson();
        req.id = order.favoriteOrderId;

        String token = UserSessionManager.getInstance().getToken(getServiceName());
        // Passes the favorite order to toBasket, where the other creation paths pass null.
        return BasketApi.createFavoriteBasket(req, token).toBasket(store, order);
    }

    @Override
    public Basket addProductsByChainId(final Basket basket, final ProductsByChainId productsByChainId)
            throws JSONException {
        return BasketApi.addProductsByChainId(basket.basketId, productsByChainId).withFlags(basket);
    }

    @Override
    public Basket addProductByChainId(final Basket basket, final ProductByChainId productByChainId) {
        return BasketApi.addProductByChainId(basket.basketId, productByChainId).withFlags(basket);
    }

    @Override
    public Basket refreshBasket(final Basket basket) {
        // Refreshing is done through the clearTimeWanted request; its response, passed through
        // withFlags, is the refreshed basket.
        return BasketApi.clearTimeWanted(basket.basketId).withFlags(basket);
    }

    @Override
    public Basket addCatalogProduct(final Basket basket, final Product newProduct, final int quantity,
                                    final List modifiers, final String specialInstructions, final String recipient)
            throws OloInvalidProductBatchException, JSONException {

        final ChoiceRequest[] selections = toModifierArray(modifiers);

        // A one-element batch keyed by the catalog productId, sent to addProducts.
        final BasketProductModel[] req = new BasketProductModel[] {
            new BasketProductModel(newProduct.productId, quantity, null, specialInstructions, recipient, selections) };

        return BasketApi.addProducts(basket.basketId, req).withFlags(basket);
    }

    @Override
    public Basket addProduct(final Basket basket, final BasketProduct productToEdit, final int quantity,
                             final List modifiers, final String specialInstructions, final String recipient)
            throws OloInvalidProductBatchException, JSONException {

        final ChoiceRequest[] selections = toModifierArray(modifiers);

        // Unlike addCatalogProduct, the line is keyed by basketProductId and sent to
        // updateProducts, so an existing basket line is edited.
        final BasketProductModel[] req = new BasketProductModel[] {
            new BasketProductModel(productToEdit.basketProductId, quantity, null, specialInstructions, recipient, selections) };

        return BasketApi.updateProducts(basket.basketId, req).withFlags(basket);
    }

    /**
     * Flattens the selected modifiers into one ChoiceRequest array. For each modifier, the choices
     * from its child categories come first (recursively, via collectModifiers), then the modifier
     * itself; a modifier A with one selected child B gives [B, A]. An empty list gives an empty
     * array, and any element that is not a ProductModifierSelected fails with ClassCastException.
     */
    private ChoiceRequest[] toModifierArray(final List modifiers) {
        final List list = new ArrayList();
        for (final ProductModifierSelected modifier : (List<ProductModifierSelected>) modifiers)
        {
            if (modifier.productModifier.hasChildren())
                list.addAll(collectModifiers(modifier.productModifier.modifierCategories));

            list.add(new ChoiceRequest(modifier.productModifier.modifierId, modifier.quantity, null));
        }

        return (ChoiceRequest[]) list.toArray(new ChoiceRequest[list.size()]);
    }

    /**
     * Same child-first order as toModifierArray, applied to every selected modifier of every
     * category, recursing as deep as the modifier tree goes.
     */
    private List collectModifiers(final List categories) {
        final List result = new ArrayList();
        for (final ProductModifierCategory category : (List<ProductModifierCategory>) categories)
        {
            for (final ProductModifierSelected modifier : category.getSelectedModifiers())
            {
                if (modifier.productModifier.hasChildren())
                    result.addAll(collectModifiers(modifier.productModifier.modifierCategories));

                result.add(new ChoiceRequest(modifier.productModifier.modifierId, modifier.quantity, null));
            }
        }

        return result;
    }

    @Override
    public Basket removeProduct(final Basket basket, final BasketProduct productToRemove) {
        return BasketApi.deleteProduct(basket.basketId, productToRemove.basketProductId).withFlags(basket);
    }

    @Override
    public Basket setDeliveryAddress(final Basket basket, final DeliveryAddress deliveryAddress) {
        return BasketApi.setDispatchAddress(basket.basketId, new DeliveryAddressJson(deliveryAddress)).withFlags(basket);
    }

    @Override
    public DeliveryAddress getDeliveryAddress(Basket basket) {
        return BasketApi.getDeliveryAddress(basket.basketId).toDeliveryAddress();
    }

    @Override
    public Basket setCustomFields(final Basket basket, final List customFields)
            throws OloException, JSONException {

        // Each field goes out in its own request, in list order. Only the last response is kept,
        // so the result reflects the state after all fields are set. If one request throws, the
        // remaining fields are skipped and earlier requests are not undone here.
        BasketPayload result = null;
        for (final BasketCustomField field : (List<BasketCustomField>) customFields)
        {
            BasketCustomFieldModel model = new BasketCustomFieldModel(field.getId(), field.isRequired(), field.getLabel(), field.getScope(), field.getValidationRegex(), field.getValue());

            result = BasketApi.setCustomField(basket.basketId, model);
        }

        // An empty list sends nothing and throws OloException with code 126 instead of returning
        // the basket unchanged.
        if (result == null)
            throw new OloException("No custom fields to set", 126);

        return result.withFlags(basket);
    }

    @Override
    public Basket validateBasket(final Basket basket) {
        // Validation here is a plain fetch of the basket; getBasketSummary is the method that
        // calls BasketApi.validate.
        return BasketApi.getBasket(basket.basketId).withFlags(basket);
    }

    @Override
    public Basket setTip(final Basket basket, final double tip)
            throws JSONException {

        // The local basket is updated first and its tip field, not the argument, is sent, so
        // whatever value Basket.setTip stores is what goes out.
        basket.setTip(tip);
        return BasketApi.setTip(basket.basketId, basket.tip).withFlags(basket);
    }

    @Override
    public List getLoyaltyRewards(Basket basket) {

        // This method declares no checked exceptions, so those from the scheme lookup leave
        // through rethrow unchanged and unwrapped.
        try
        {
            String token = UserSessionManager.getInstance().getToken(getServiceName());

            LoyaltyTier2 tier = findLoyaltyScheme(basket.basketId, token);

            LoyaltyAccount account = tier.membership;
            if (account == null)
                throw new DrabeLioException("Invalid loyalty scheme membership");

            // Each account reward is converted with toLoyaltyReward. toList emits one list even
            // for no rewards, so that case returns an empty list.
            return (List) Observable.from(account.rewards)
                    .map(reward -> reward.toLoyaltyReward())
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<LoyaltyReward>());
        }
        catch (Throwable E)
        {
            throw rethrow(E);
        }
    }

    @Override
    public Basket setTimeWanted(final Basket basket, final BasketTimeWanted time) {
        // Copies the manual-fire flag and each date and time part into the request as they are.
        final FireSchedule ft = new FireSchedule(time.isManualFire, time.year, time.month, time.day, time.hour, time.minute);

        return BasketApi.setTimeWanted(basket.basketId, ft).withFlags(basket);
    }

    @Override
    public Basket redeemLoyaltyReward(final Basket basket, final LoyaltyReward reward)
            throws DrabeLioException, JSONException {

        String token = UserSessionManager.getInstance().getToken(getServiceName());
        LoyaltyTier2 tier = findLoyaltyScheme(basket.basketId, token);
        LoyaltyAccount account = tier.membership;
        if (account == null)
            throw new DrabeLioException("Invalid loyalty scheme membership");

        // Before the new reward is added, each reward already in appliedRewards goes through
        // removeLoyaltyReward. Those results are discarded, and the final request uses the basket
        // passed in.
        if (basket.appliedRewards != null)
        {
            // Each applied reward is removed with its own request, one by one, before the
            // reference check below runs.
            for (LoyaltyReward applied : basket.appliedRewards)
                removeLoyaltyReward(basket, applied);
        }

        // Because this check comes after the removals, a reward without a reference still clears
        // the already applied rewards before this throws.
        if (reward.getReference() == null)
            throw new DrabeLioException("Loyalty reward is missing reference ID");

        // The account id from the matched scheme's membership and the reward's reference identify
        // what is added.
        return BasketApi.addLoyaltyByReference(basket.basketId, account.id, reward.getReference()).withFlags(basket);
    }

    @Override
    public Basket removeLoyaltyReward(final Basket basket, final LoyaltyReward reward) {
        // Removal is keyed by getRewardId, while redeeming is keyed by getReference.
        return BasketApi.removeLoyaltyByReference(basket.basketId, reward.getRewardId()).withFlags(basket);
    }

    @Override
    public Basket setDeliveryMode(Basket basket, FulfillmentType type)
            throws JSONException {
        // The fulfillment type is sent as its label text.
        return BasketApi.setDeliveryMode(basket.basketId, type.label).withFlags(basket);
    }

    @Override
    public BasketSummary getBasketSummary(Basket basket) {
        return BasketApi.validate(basket.basketId).toSummary();
    }

    @Override
    public BasketTransfer createBasketTransfer(final Basket basket, final Store store)
            throws JSONException {

        List disclaimers = StoreLocator.getInstance().getStoreDisclaimers(store, DataSource.OriginalData);
        store.applyDisclaimers(disclaimers);

        // The transfer request goes out first; basket.store is changed only after it returns, so a
        // failed request leaves the basket's store as it was.
        final BasketTransferJson result = BasketApi.transfer(basket.basketId, store.getStoreOrderId());

        basket.store = store;

        // The basket now carries the new store when it is turned into the transfer result.
        return result.toBasketTransfer(basket);
    }
    @Override
    public String getContactNumber() {
        // Returns whatever was last passed to setContactNumber, or null until it is called.
        return contactNumber; }
    @Override
    public List getProducts(Basket basket) {

        return (List) Observable.just(BasketApi.getUpsell(basket.basketId))
                .map(upsell -> extract((UpsellJson) upsell))
                .toList()
                .toBlocking()
                .firstOrDefault(null);
    }

    // Upsell entries have no model conversion; any entry fails here.
    private AbstractRecord extract(final UpsellJson upsell) {
        throw new NullPointerException();
    }

    /**
     * Returns the first scheme, in the order the API lists them, whose name contains
     * loyaltyScheme. The match is a case-sensitive substring test, so "Rewards" matches "Gold
     * Rewards Plus" but not "rewards".
     */
    private LoyaltyTier2 findLoyaltyScheme(final String basketId, String token)
            throws DrabeLioException, JSONException {

        // A scheme with a null name throws NullPointerException in the filter. No match gives
        // null, which is turned into DrabeLioException below.
        LoyaltyTier2 result = (LoyaltyTier2) Observable.from(BasketApi.getLoyaltySchemes(basketId, token))
                .filter(new rx.functions.Func1() {
                    // The raw Func1 returns Object; call hands off to matches, and its Boolean
                    // decides whether the scheme passes the filter.
                    @Override
                    public Object call(final Object scheme) {
                        return matches((LoyaltyTier2) scheme);
                    }

                    public Boolean matches(final LoyaltyTier2 scheme) {
                        return scheme.name.contains(loyaltyScheme);
                    }
                })
                .toBlocking()
                .firstOrDefault(null);

        if (result == null)
            throw new DrabeLioException("No loyalty scheme found");

        return result;
    }

    /**
     * Throws any Throwable without wrapping it. At a call site with no throws clause, T is
     * inferred as RuntimeException, so checked exceptions pass undeclared. The return type lets
     * callers write throw rethrow(e) so the branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T) exception;
    }
}
