/*
 * Extension helpers that turn order and saved-product models into ProductByChainId basket
 * payloads, name a saved product from its choices and test a category for the display metadata
 * tag. Null choice lists become empty lists.
 */
package app.rewards

import app.util3.AppConstants
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.ProductByChainId
import com.seltatix.DrabeLioCoreSDK.Models.ProductByChainIdChoice
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct

fun ProductCategory.isFilteredCategory(): Boolean = metaDataList?.contains(AppConstants.displayMeta) == true

// Joins choice names, taking only as many as fit in 128 characters (each counted with 2 extra for the separator)
fun List<OrderChoice>.joinChoiceNames(): String {
    var usedLen = 0
    return takeWhile { choice ->
        usedLen += choice.name.length + 2
        // Forty 3-letter names cost 5 each, so 25 fit (125) and the 26th (130) stops the list; a
        // later shorter name is never reconsidered.
        usedLen <= 128
    }
        .joinToString(", ") { it.name }
}

fun OrderProduct.toChainProduct(quantity: Int): ProductByChainId = ProductByChainId(
    chainproductid = chainproductid,
    quantity = quantity,
    choices = choices?.map {
        ProductByChainIdChoice(
            chainchoiceid = it.chainchoiceid,
            quantity = it.quantity
        )
    } ?: emptyList()
)

fun SavedProduct.savedToChainProduct(): ProductByChainId = ProductByChainId(
    chainproductid = this.product.chainproductid.toLong(),
    quantity = 1,
    choices = this.product.choices?.map {
        ProductByChainIdChoice(
            chainchoiceid = it.chainchoiceid.toLong(),
            quantity = it.quantity
        )
    } ?: emptyList()
)
