/*
 * Pairs a saved product with its menu Product; the adapters render a null menuProduct as
 * unavailable.
 */
package app.orders

import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct

data class SavedProductEnhanced(
    val favoriteProduct: SavedProduct,
    val menuProduct: Product?
)
