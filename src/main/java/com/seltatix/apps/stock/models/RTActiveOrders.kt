package com.seltatix.apps.stock.models

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import com.seltatix.DrabeLioCoreSDK.Utils.GsonProvider

/**
 * A null list yields an empty list; each access re-serializes every order, so matching happens by
 * JSON field names.
 */
data class RTActiveOrders (
    val recentActiveOrders: List<RTActiveOrder>? = null

) {
    // Converts each active order to a RecentOrderStatus through a JSON round trip.
    val recentOrderStatus: List<RecentOrderStatus>
        get() = recentActiveOrders?.map { GsonProvider.getGson().toJson(it) }?.map { GsonProvider.getGson().fromJson(it, RecentOrderStatus::class.java) } ?: emptyList()
}
