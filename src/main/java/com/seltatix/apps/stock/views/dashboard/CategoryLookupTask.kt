/*
 * Finds a store's menu category by id and, on a match, opens it in the dashboard on the main
 * thread. The categories for the basket's store come from the shared menu manager and are scanned
 * in order. The first one whose numeric id equals the parsed identifier wins, and later duplicates
 * are never reached.
 */
package com.seltatix.apps.stock.views.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import app.data.MenuManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CategoryLookupTask(
    private val basketData: Basket,
    private val categoryIdentifier: String,
    private val activity: DashboardActivity,
) : suspend (CoroutineScope) -> Unit? {

    // Returns null when the store has no category with the requested id.
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        @Suppress("UNCHECKED_CAST")
        val categories: List<ProductCategory> =
            MenuManager.getInstance()
                .getMenuCategories(basketData.store) as List<ProductCategory>
        var matchingCategory: ProductCategory? = null

        for (element in categories) {
            // The string id is parsed on every pass; a non-numeric value throws
            // NumberFormatException out of invoke.
            if (element.productCategoryId == categoryIdentifier.toLong()) {
                matchingCategory = element
                break
            }
        }

        if (matchingCategory == null) {
            return null
        } else {
            val category: ProductCategory = matchingCategory
            withContext(Dispatchers.Main) {
                activity.openProductCategory(category, basketData.store.name)
            }
        }
        return Unit
    }
}
