/*
 * Holds one active order. Kotlin callers must pass store, the only field without a default, though
 * its type still allows null.
 */
package com.seltatix.apps.stock.models

data class RTActiveOrder(
    val oloId: String = "",
    val itemCount: Int = 0,
    val message: String = "",
    val lastUpdate: String = "",
    val messageID: String = "",
    val enrolledNotifications: List<String>? = null,
    val store: RTActiveOrderStore?,
    val orderStatus: String = "",
    val zoneID: String = ""
)
