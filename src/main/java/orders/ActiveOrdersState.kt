package orders

import com.seltatix.apps.stock.models.RTActiveOrders

/**
 * What the active-orders hub reports: the connection is up, or the user's active orders.
 */
sealed class ActiveOrdersState {
    object Connected : ActiveOrdersState()

    data class Orders(val orders: RTActiveOrders) : ActiveOrdersState()
}
