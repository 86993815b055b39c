/*
 * Collects maps of recent order statuses and updates the dashboard's order-status views, but only
 * while the home tab is selected.
 */
package com.seltatix.apps.stock.views.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.OrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import kotlinx.coroutines.flow.FlowCollector

internal class OpenOrdersCollector(private val activity: DashboardActivity) :
    FlowCollector<Map<*, RecentOrderStatus>> {

    override suspend fun emit(value: Map<*, RecentOrderStatus>) {
        handleOrderMap(value)
    }

    private fun handleOrderMap(map: Map<*, RecentOrderStatus>) {
        // Updates arriving while home is not selected are ignored.
        if (activity.isHomeSelected) {
            val statuses = map.values.filterNot { it.completionStatus == OrderStatus.Expired }

            // Expired orders are dropped first; for example, three orders with one expired leave
            // two, so the single view hides and the multi-order list shows both.
            when (statuses.size) {
                0 -> {
                    activity.hideSingleOrderStatus()
                    activity.hideMultipleOrderStatus()
                }
                1 -> {
                    activity.hideMultipleOrderStatus()
                    activity.showSingleOrderStatus(statuses.first())
                }
                else -> {
                    activity.hideSingleOrderStatus()
                    activity.showOrderStatuses(statuses)
                }
            }
        }
    }
}
