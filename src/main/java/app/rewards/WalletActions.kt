package app.rewards

import app.menu.MenuSnapshot
import app.model.types.DataSource
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.User
import com.seltatix.apps.stock.models.RTActiveOrders
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException

/**
 * Wallet, cart and order operations. Most suspend calls return Any?, so callers must cast the
 * results.
 */
interface WalletActions {
    fun getOrdersFlow(): MutableStateFlow<Any?>
    fun getUserPoints(): Int
    fun setUserPoints(points: Int)
    /**
     * Takes a whole Store despite the parameter name.
     */
    suspend fun fetchStoreMenu(storeId: Store, loginId: Long): Any?
    fun isItemAvailable(id: Int): Boolean 

    /**
     * guestCard may be null. parseOrders and placeOrder declare JSONException so Java callers must
     * handle it.
     */
    suspend fun submitOrder(guestCard: DataSource?): Any?
    suspend fun addProduct(product: OrderProduct): Any?
    suspend fun addModifiedProduct(newItem: OrderProduct, oldItem: Product): Any?
    suspend fun removeProduct(product: OrderProduct): Any?
    suspend fun validateAddress(address: DeliveryAddress): Any?
    @Throws(JSONException::class)
    suspend fun parseOrders(orderList: List<Any?>): Any?
    
    @Throws(JSONException::class)
    suspend fun placeOrder(guestCard: DataSource?): Any?
    
    suspend fun addSavedProduct(item: SavedProduct): Any?
    suspend fun updateSavedProduct(savedProductId: SavedProduct, oldItem: Product): Any?
    suspend fun removeSavedProduct(product: SavedProduct): Any?

    val currentUser: User
    fun canCheckout(): Boolean
    fun hasPendingOrder(): Boolean
    fun hasSavedProducts(): Boolean
    fun isGuest(): Boolean
    fun updateActiveOrders(payload: RTActiveOrders)
    fun logout()
    fun clearCart()

    val guestCard: GuestCreditCard
    /**
     * All four card fields are plain strings, and these signatures enforce no format.
     */
    fun updateGuestCard(cardNumber: String, expiryDate: String, cvv: String, zip: String)
    fun setGuestCard(cardNumber: String, expiryDate: String, cvv: String, zip: String)
    fun clearSelection()
    fun refreshWallet()
    fun resetState()

    fun getRewardsFlow(): MutableStateFlow<Any?>
    fun setRewards(rewards: List<Any?>)
    fun setAutoRefresh(enabled: Boolean)
    fun getStoresFlow(): MutableStateFlow<Any?>
    fun clearError()
    /**
     * selectedStore may be null.
     */
    fun handlePayment(selectedStore: MenuSnapshot?)
    fun setOrderEnabled(isEnabled: Boolean)
    fun setIsLoading(isLoading: Boolean)

    suspend fun selectStore(selectedStore: Store): Any?
    
    data class GuestCreditCard(
        var cardNumber: String = "",
        var expiryDate: String = "",
        var cvv: String = "",
        var zip: String = ""
    )
}
