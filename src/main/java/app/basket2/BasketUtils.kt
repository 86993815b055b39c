/*
 * Finds an existing basket line for a product with a given modifier selection: name, product id
 * and choices must agree, and the excluded line is skipped. Nested selections can be flattened
 * depth-first.
 */
package app.basket2

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected

fun ArrayList<BasketChoice>.choicesMatchModifiers(modifiers: List<ProductModifierSelected>): Boolean {
    // Equal counts are required before checking that each choice has a modifier with the same id
    // and quantity.
    if (size != modifiers.size) return false
    for (choice in this) {
        if (!modifiers.any { it.productModifier.modifierId == choice.optionId && it.quantity == choice.quantity })
            return false
    }
    return true
}

fun List<ProductModifierSelected>.flattenModifiers():List<ProductModifierSelected> {
    val list = arrayListOf<ProductModifierSelected>()
    forEach {
        if(it.productModifier.hasChildren()) {
            it.productModifier.modifierCategories.forEach {
                list.addAll(it.selectedModifiers.flattenModifiers())
            }
        }
        // The parent follows its nested selections, so for A with child B the result is [B, A].
        list.add(it)
    }
    return list
}

fun Basket.findMatchingProduct(product: Product, exclude: BasketProduct?, modifiers:List<ProductModifierSelected>) = products.firstOrNull {
    it.name == product.productName &&
            it.productId == product.productId &&
            !(exclude != null && it.basketProductId == exclude.basketProductId)
    && it.choices.choicesMatchModifiers(modifiers)
}
