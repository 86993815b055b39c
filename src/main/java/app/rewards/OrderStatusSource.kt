package app.rewards

/**
 * Tells whether an order is under way (a basket is open).
 */
interface OrderStatusSource {
    fun hasActiveBasket(): Boolean
}
