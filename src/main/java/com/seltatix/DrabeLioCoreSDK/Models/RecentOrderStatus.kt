/*
 * Holds the status of a recent order in mutable fields, and derives a completion status and a
 * licensed-partner flag from those fields each time they are read.
 */
package com.seltatix.DrabeLioCoreSDK.Models

import com.seltatix.apps.stock.models.RTActiveOrderStore

class RecentOrderStatus {

    var message: String = ""
    var messageID: String = ""
    var orderStatus: String = ""
    var lastUpdate: String? = null
    var zoneID: String = ""
    /**
     * Compares the status text ignoring case; any value other than Confirmed or Ready, including
     * empty, gives Expired.
     */
    val completionStatus: OrderStatus
        get() =
            if (orderStatus.equals("Confirmed", ignoreCase = true)) {
                OrderStatus.Confirmed
            } else {
                if (orderStatus.equals("Ready", ignoreCase = true)) {
                    OrderStatus.Ready
                } else {
                    OrderStatus.Expired
                }

            }
    var itemCount: Int = 0
    var store: RTActiveOrderStore? = null
    var oloId: String? = null
    var enrolledNotifications: List<String>? = null

    /**
     * False when store is null; otherwise true only if storeType equals "LP" exactly.
     */
    val isLicensedPartner: Boolean
        get() = store?.storeType.equals("LP")
}
