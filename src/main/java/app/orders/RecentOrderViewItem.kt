/*
 * Pairs a recent order with the product entries prepared for its display.
 */
package app.orders

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

data class RecentOrderViewItem(
    val recentOrder: RecentOrder,
    val viewProducts: List<OrderProductEnhanced>
)
