/*
 * Holds a store together with its menu category sections and a product category that may be null.
 */
package app.menu

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.Store

class MenuSnapshot(
	val store: Store,
	val menuProductItems: List<CategorySection>,
	val productCategory: ProductCategory?
)
