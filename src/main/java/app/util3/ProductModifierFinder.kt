/*
 * Tests a modifier and then searches its nested categories, recursing back and forth with
 * findModifierInList until a match is found.
 */
package app.util3

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier

fun ProductModifier.findModifierRecursive(
    includeNested: Boolean,
    predicate: (ProductModifier) -> Boolean,
): ProductModifier? {
    if (predicate(this)) return this
    // When the modifier has no categories, the null-safe call gives null.
    return modifierCategories?.findModifierInList(includeNested, predicate)
}
