/*
 * A ReOrderEvent that carries a store, a product and a list of unavailable modifiers as strings.
 */
package app.orders

import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store

data class UnavailableModifiers(
    val store: Store,
    val product: Product,
    val unavailableModifiers: List<String>
) : ReOrderEvent()
