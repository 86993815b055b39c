package app.rewards

import app.data.BasketManager

/**
 * Reads the basket state from [BasketManager].
 */
class OrderStatusSourceImpl : OrderStatusSource {
    override fun hasActiveBasket(): Boolean = BasketManager.getInstance().basket != null
}
