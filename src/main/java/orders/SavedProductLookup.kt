package orders

import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductChoice

/**
 * Finds the saved (favourite) product that is the same as an ordered product: the same chain
 * product and the same set of chosen options, nested choices included.
 */
object SavedProductLookup {
    @JvmStatic
    fun getSavedProduct(orderProduct: OrderProduct, savedProducts: List<SavedProduct>?): SavedProduct? {
        val orderChoices = orderProduct.choices.orEmpty().map { it.chainchoiceid.toString() }.toSet()
        return savedProducts?.firstOrNull { saved ->
            saved.product.chainproductid == orderProduct.chainproductid.toString() &&
                flatten(saved.product.choices).map { it.chainchoiceid }.toSet() == orderChoices
        }
    }

    private fun flatten(choices: List<SavedProductChoice>?): List<SavedProductChoice> =
        choices.orEmpty().flatMap { listOf(it) + flatten(it.choices) }
}
