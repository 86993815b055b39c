/*
 * Searches product modifier categories depth-first and returns the first modifier that matches the
 * predicate. Categories are checked in list order. Within each category, every modifier is tested
 * before its nested modifiers are searched, as long as includeNested is true.
 */
package app.util3

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

fun ProductModifierCategory.findModifier(
    includeNested: Boolean,
    predicate: (ProductModifier) -> Boolean,
): ProductModifier? {
    // Check direct modifiers of the category
    modifiers?.forEach { m ->
        if (predicate(m)) return m
        // When includeNested is false, only the direct modifiers of each category are checked.
        if (includeNested) {
            // Check nested modifiers
            m.findModifierRecursive(predicate = predicate, includeNested = includeNested)?.let { return it }
        }
    }
    return null
}

fun List<ProductModifierCategory>.findModifierInList(
    includeNested: Boolean = true,
    predicate: (ProductModifier) -> Boolean,
): ProductModifier? {
    // The return inside forEach is a non-local return from the whole function, so the search stops
    // at the first category that produces a match.
    forEach { cat ->
        cat.findModifier(includeNested = includeNested, predicate = predicate)?.let { return it }
    }
    return null
}
