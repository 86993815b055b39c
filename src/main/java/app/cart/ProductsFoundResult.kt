package app.cart

import app.util3.OneShot
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

/**
 * Basket products the store's menu no longer has; NewOrderActivity lists their names.
 */
class ProductsFoundResult(val products: List<BasketProduct>) : TabContentFactory() {
    fun build(): OneShot<TabContentFactory> = createContent()
}
