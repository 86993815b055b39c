/*
 * Declares the wallet, cart, saved-product, store and order operations that an implementation
 * supplies to its callers. Suspend functions cover work that may suspend, such as menu fetches,
 * order parsing and saved-product edits, while the plain functions read or set state directly.
 * State is shared through the returned MutableStateFlow objects, which let any holder both collect
 * and assign values. The nested GuestCreditCard holds the card fields for a guest checkout.
 */
package app.rewards

import app.menu.MenuSnapshot
import app.model.types.DataSource
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductChoice
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.User
import com.seltatix.apps.stock.models.RTActiveOrders
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException

/**
 * Wallet, cart and order operations. Implemented by CartRepositoryImpl.
 */
interface WalletActions {
    /**
     * Returns a mutable flow, so any caller holding it can also write the snapshot; its value may
     * be null.
     */
    fun getOrdersFlow(): MutableStateFlow<MenuSnapshot?>
    /**
     * Mutable flow of RecentOrderStatus values keyed by String, writable by any caller that holds
     * it.
     */
    fun getCardsFlow(): MutableStateFlow<Map<String, RecentOrderStatus>>
    fun getUserPoints(): Int
    fun setUserPoints(points: Int)
    suspend fun fetchStoreMenu(storeId: Store, loginId: Long): Product?
    fun isItemAvailable(id: Int): Boolean 

    /**
     * parseOrders and getSavedProducts declare JSONException so Java callers must handle it.
     */
    suspend fun getRecentOrders(dataSource: DataSource): List<RecentOrder>
    suspend fun addProduct(product: OrderProduct)
    suspend fun addModifiedProduct(newItem: OrderProduct, oldItem: Product): List<OrderChoice>
    suspend fun createSavedProduct(product: OrderProduct): SavedProduct
    suspend fun validateAddress(address: DeliveryAddress)
    @Throws(JSONException::class)
    suspend fun parseOrders(orderList: List<OrderProduct>)
    
    @Throws(JSONException::class)
    suspend fun getSavedProducts(dataSource: DataSource): List<SavedProduct>
    
    suspend fun deleteSavedProduct(item: SavedProduct)
    suspend fun updateSavedProduct(savedProductId: SavedProduct, oldItem: Product): List<SavedProductChoice>
    suspend fun addSavedProductToBasket(product: SavedProduct)

    fun getCurrentUser(): User
    fun canCheckout(): Boolean
    fun hasPendingOrder(): Boolean
    fun hasSavedProducts(): Boolean
    fun isGuest(): Boolean
    fun updateActiveOrders(payload: RTActiveOrders)
    fun logout()
    fun clearCart()

    fun getGuestCard(): GuestCreditCard
    fun updateGuestCard(cardNumber: String, expiryDate: String, cvv: String, zip: String)
    fun setGuestCard(cardNumber: String, expiryDate: String, cvv: String, zip: String)
    fun clearSelection()
    fun refreshWallet()
    fun resetState()

    fun setRewards(rewards: List<RecentOrderStatus>)
    fun setAutoRefresh(enabled: Boolean)
    fun getStoresFlow(): MutableStateFlow<Boolean>
    fun clearError()
    fun handlePayment(selectedStore: MenuSnapshot?)
    fun setOrderEnabled(isEnabled: Boolean)
    fun setLoading(isLoading: Boolean)

    /**
     * Suspends until it returns a non-null MenuSnapshot, unlike the nullable value held by
     * getOrdersFlow.
     */
    suspend fun selectStore(selectedStore: Store): MenuSnapshot
    
    /**
     * All four fields are var with empty-string defaults, so a card can be built with no arguments
     * and edited in place; equality compares all four fields.
     */
    data class GuestCreditCard(
        var cardNumber: String = "",
        var expiryDate: String = "",
        var cvv: String = "",
        var zip: String = ""
    )
}
