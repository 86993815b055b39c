/*
 * Pairs one ordered product with its menu product and its saved product, either of which may be
 * null.
 */
package app.orders

import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct

data class OrderProductEnhanced(
    val orderProduct: OrderProduct,
    val menuProduct: Product?,
    val favoriteProduct: SavedProduct?
)
