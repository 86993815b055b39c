package app.events

import com.seltatix.apps.stock.models.RTRestaurantStatus

/**
 * What the store-status hub reports: the connection is up, or a store's status changed.
 */
sealed class StoreStatusEvent {
    object Connected : StoreStatusEvent()

    data class RestaurantStatusChange(val status: RTRestaurantStatus) : StoreStatusEvent()
}
