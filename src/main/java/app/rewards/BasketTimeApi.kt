package app.rewards

import app.model.types.FulfillmentType
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.time.LocalDateTime

/**
 * Basket timing: whether the basket's store is open, its schedule, the pickup slots and the time
 * wanted. Implemented by [BasketTimeService].
 */
interface BasketTimeApi {
    suspend fun isStoreOpenNow(): Boolean
    suspend fun isStoreOpenSoon(): Boolean
    fun getOrderDescription(): String
    fun getTimeWanted(): LocalDateTime?
    fun getTimeWantedString(): String?
    suspend fun fetchSchedule(deliveryMode: FulfillmentType): StoreSchedule?
    suspend fun setTimeWanted(time: String?)
    suspend fun loadSchedule(store: Store, deliveryMode: FulfillmentType): StoreSchedule?
    suspend fun getPickupTimes(): ArrayList<LocalDateTime>
    fun getDeliveryMode(): FulfillmentType
}
