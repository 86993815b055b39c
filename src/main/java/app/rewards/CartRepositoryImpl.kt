/*
 * Implements WalletActions by passing basket, menu, saved-product and recent-order work to the
 * singleton BasketManager, MenuManager and RecentOrdersManager. Suspend methods convert
 * OrderProduct and SavedProduct data with the extension mappers before handing it to those
 * managers, and storeRepository is used only to check recent orders' stores. Active order statuses
 * arrive through updateActiveOrders or setRewards, are published as a map in a state flow, switch
 * ordering on and fire a broadcast. The other members are in-memory flags, a shared User, a guest
 * card and a count persisted through UserDefaultsHelper.
 */
package app.rewards

import app.data.BasketManager
import app.data.MenuManager
import app.data.RecentOrdersManager
import app.data.UserSessionManager
import app.location.BroadcastUtils
import app.menu.CategoryGrouper
import app.menu.MenuSnapshot
import app.model.types.AppEvent
import app.model.types.DataSource
import app.util3.findModifierInList
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductsByChainId
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductChoice
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductPost
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductPostEntity
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.User
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.models.RTActiveOrders
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import logging.Logger

class CartRepositoryImpl(
    private val timingRepository: BasketTimeApi,
    private val storeRepository: LocationDataSource
) : WalletActions {

    /**
     * Holds the latest active order statuses keyed by oloId, replaced as a whole map on each
     * setRewards call; callers get this same mutable flow from getCardsFlow.
     */
    private val _activeOrdersByOloId =
        MutableStateFlow<Map<String, RecentOrderStatus>>(emptyMap())

    /**
     * Set by refreshWallet, cleared by clearSelection and read by hasPendingOrder.
     */
    private var pendingOrder = false
    /**
     * Turned on only by clearCart and off only by clearError; isGuest reports it.
     */
    private var guestMode = false
    private var orderEnabled = false
    /**
     * Starts true and is what hasSavedProducts returns until setAutoRefresh changes it.
     */
    private var autoRefresh = true
    /**
     * One instance for the repository's lifetime: updateGuestCard edits it in place and
     * getCurrentUser returns it.
     */
    private var user = User()
    /**
     * Replaced with a fresh card on logout, otherwise edited field by field in setGuestCard.
     */
    private var guestCard = WalletActions.GuestCreditCard()

    override fun updateActiveOrders(activeOrders: RTActiveOrders) {
        setRewards(activeOrders.recentOrderStatus)
    }

    override fun getCardsFlow(): MutableStateFlow<Map<String, RecentOrderStatus>> {
        return _activeOrdersByOloId
    }

    private val _storesFlow = MutableStateFlow<Boolean>(false)
    override fun getStoresFlow(): MutableStateFlow<Boolean> = _storesFlow
    private val _ordersFlow = MutableStateFlow<MenuSnapshot?>(null)
    override fun getOrdersFlow() = _ordersFlow

    override suspend fun selectStore(store: Store): MenuSnapshot {
        val rawCategories = MenuManager.getInstance().getMenuCategories(store) as List<ProductCategory>
        // Logged-in users keep every category; other users lose those whose metadata contains the
        // display tag.
        val filteredCategories = rawCategories
            .filter { UserSessionManager.getInstance().isLoggedIn || !it.isFilteredCategory() }
        val parsed = ProductCategory.getParsedProductCategories(filteredCategories)

        val categoryGrouper = CategoryGrouper()
        // Grouping gets both the parsed and the filtered raw list.
        val groups = categoryGrouper.groupCategories(parsed, filteredCategories)
        val metaCategory = categoryGrouper.findCategoryWithMetaData(parsed)

        return MenuSnapshot(
            store = store,
            menuProductItems = groups,
            productCategory = metaCategory
        )
    }

    override suspend fun addProduct(product: OrderProduct) {
        // Always adds a single unit, whatever quantity the OrderProduct carries.
        val chainProduct = product.toChainProduct(1)
        BasketManager.getInstance().addProductByChainId(chainProduct)
    }

    override suspend fun createSavedProduct(product: OrderProduct): SavedProduct {
        // The saved product is named after its choices, trimmed to the 128-character budget of
        // joinChoiceNames.
        val name = product.choices.joinChoiceNames()
        val savedProduct = MenuManager.getInstance().createSavedProduct(
            SavedProductPost(
                name,
                SavedProductPostEntity(
                    chainproductid = product.chainproductid.toString(),
                    recipient = "",
                    specialinstructions = "",
                    quantity = 1,
                    choices = product.choices.map {
                        SavedProductChoice(
                            chainchoiceid = it.chainchoiceid.toString(),
                            quantity = it.quantity
                        )
                    }
                )
            )
        )
        return savedProduct
    }

    override suspend fun addModifiedProduct(
        orderProduct: OrderProduct,
        product: Product
    ): List<OrderChoice> {
        val productsOptions =
            MenuManager.getInstance().getProductOptionsFiltered(product, true, false) as List<ProductModifierCategory>

        // Adds nothing to the basket: it returns the order's choices whose modifier is either
        // absent from the filtered options or marked disabled, so an empty list means every choice
        // can still be used.
        val missingModifiers = orderProduct.choices.filter { choice ->
            val modifier = productsOptions.findModifierInList { modifier ->
                modifier.chainModifierId == choice.chainchoiceid
            }
            modifier == null || modifier.availability?.isDisabled == true
        }
        return missingModifiers
    }

    override suspend fun updateSavedProduct(
        product: SavedProduct,
        product1: Product
    ): List<SavedProductChoice> {
        val productsOptions =
            MenuManager.getInstance().getProductOptionsFiltered(product1, true, false) as List<ProductModifierCategory>

        val missingModifiers = product.product.choices?.filter { choice ->
            val modifier = productsOptions.findModifierInList { modifier ->
                modifier.chainModifierId.toString() == choice.chainchoiceid
            }
            modifier == null || modifier.availability?.isDisabled == true
        } ?: emptyList()

        return missingModifiers
    }

    @Throws(JSONException::class)
    override suspend fun getSavedProducts(dataSource: DataSource): List<SavedProduct> {
        val savedProducts = MenuManager.getInstance().getSavedProducts(dataSource) as List<SavedProduct>

        return savedProducts
    }

    override suspend fun addSavedProductToBasket(product: SavedProduct) {
        val chainProduct = product.savedToChainProduct()
        BasketManager.getInstance().addProductByChainId(chainProduct)
    }

    override suspend fun deleteSavedProduct(product: SavedProduct) {
        MenuManager.getInstance().deleteSavedProduct(product)
    }

    @Throws(JSONException::class)
    override suspend fun parseOrders(orderProducts: List<OrderProduct>) {
        val basketManager = BasketManager.getInstance()
        // Unlike addProduct, each product keeps its own quantity, and all of them go to the basket
        // in one batch call.
        val chainProducts = orderProducts.map {
            it.toChainProduct(it.quantity)
        }
        basketManager.addProductsByChainId(
            ProductsByChainId(
                chainProducts
            )
        )
    }

    override suspend fun getRecentOrders(dataSource: DataSource): List<RecentOrder> {
        val recentOrders = mutableListOf<RecentOrder>()
        val recentOrdersManager = RecentOrdersManager.getInstance()
        val orders = recentOrdersManager.getCachedOrders(dataSource) as List<RecentOrder>
        // Keep only orders whose store can still be loaded
        orders.forEach {
            // A lookup that throws is logged and drops only that order; the loop continues with
            // the rest.
            try {
                val store = storeRepository.readLocationById(it.storeId)
                if (store != null) {
                    recentOrders.add(it)
                }
            } catch (e: Throwable) {
                Logger.d(e)
            }
        }

        return recentOrders
    }

    override suspend fun validateAddress(address: DeliveryAddress) {
        BasketManager.getInstance().setDeliveryAddress(address)
    }

    override fun logout() {
        guestCard = WalletActions.GuestCreditCard()
    }

    override fun resetState() {
        // Resets the persisted count to 0 and the loading flow to false.
        setUserPoints(0)
        setLoading(false)
    }

    override fun clearError() {
        guestMode = false
    }

    override fun clearSelection() {
        pendingOrder = false
    }

    override fun setOrderEnabled(enabled: Boolean) {
        orderEnabled = enabled
    }

    override fun isGuest(): Boolean {
        return guestMode
    }

    override fun handlePayment(menu: MenuSnapshot?) {
        // Publishes the given menu, or null, on the orders flow.
        _ordersFlow.value = menu
    }

    override fun refreshWallet() {
        pendingOrder = true
    }

    override suspend fun fetchStoreMenu(
        store: Store,
        chainProductId: Long
    ): Product? {
        val products = MenuManager.getInstance().getAllProducts(store) as List<Product>
        // Returns the first product with that chainProductId in the store's full product list, or
        // null if none matches.
        return products.find { it.chainProductId == chainProductId }
    }

    override fun getCurrentUser(): User {
        return user
    }

    override fun setLoading(loading: Boolean) {
        _storesFlow.value = loading
    }

    override fun updateGuestCard(
        first: String,
        last: String,
        email: String,
        phone: String
    ) {
        // Writes into the shared user object, so anyone holding getCurrentUser's result sees the
        // change.
        user.setFirstName(first)
        user.setLastName(last)
        user.setEmailAddress(email)
        user.setContactNumber(phone)
    }

    override fun setGuestCard(
        cardNumber: String,
        expiryDate: String,
        cvv: String,
        zip: String
    ) {
        guestCard.cardNumber = cardNumber
        guestCard.expiryDate = expiryDate
        guestCard.cvv = cvv
        guestCard.zip = zip
    }

    override fun getGuestCard(): WalletActions.GuestCreditCard {
        return guestCard
    }

    override fun hasPendingOrder(): Boolean {
        return pendingOrder
    }

    override fun hasSavedProducts(): Boolean {
        return autoRefresh
    }

    override fun setAutoRefresh(autoRefresh: Boolean) {
        this.autoRefresh = autoRefresh
    }

    override fun setUserPoints(i: Int) {
        // Persisted through UserDefaultsHelper, so the value outlives this instance; getUserPoints
        // reads the same key with 0 as the default.
        UserDefaultsHelper.putInt("PrefQuickReorderMessage", i)
    }

    override fun getUserPoints(): Int {
        return UserDefaultsHelper.getInt("PrefQuickReorderMessage", 0)
    }

    override fun canCheckout(): Boolean {
        return orderEnabled
    }

    override fun clearCart() {
        guestMode = true
    }

    override fun isItemAvailable(i: Int): Boolean {
        // Counts units, not lines: a basket with one product of quantity 4 counts as 4.
        val currentBasketCount = BasketManager.getInstance().basket.products.sumOf { it.quantity }
        // With 7 units already in the basket, i = 3 gives 10 and passes, while i = 4 gives 11 and
        // fails; an empty basket allows up to 10.
        return currentBasketCount + i <= 10
    }

    override fun setRewards(recentOrderStatuses: List<RecentOrderStatus>) {
        // Statuses without an oloId share the empty-string key, and when keys repeat the later
        // status replaces the earlier one, so two statuses with null oloId leave only the second.
        _activeOrdersByOloId.value = recentOrderStatuses.associateBy { it.oloId ?: "" }
        // Any incoming status list, even an empty one, switches ordering on.
        setOrderEnabled(true)
        // The flow is updated before the broadcast goes out, so receivers reading getCardsFlow see
        // the new map.
        BroadcastUtils.sendEvent(DrabeLioApplication.getInstance(), AppEvent.ActiveOrdersUpdated)
    }
}
