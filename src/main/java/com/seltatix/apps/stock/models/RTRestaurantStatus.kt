/*
 * Holds one restaurant's status. Text fields default to empty, restaurantId to -1 and eightySixed
 * to null, while the six ZonedDateTime timestamps have no defaults, so every one must be supplied.
 */
package com.seltatix.apps.stock.models

import java.time.ZonedDateTime

data class RTRestaurantStatus(
    val restaurantId: Long = -1,
    val storeNumber: String = "",
    val restaurantName: String = "",
    val oloStatus: String = "",
    val oloDetailedStatus: String = "",
    val posStatus: String = "",
    val eightySixed: List<Long>? = null,
    val lastUpdatedLocation: ZonedDateTime,
    val lastUpdatedMenu: ZonedDateTime,
    val lastUpdatedMetadata: ZonedDateTime,
    val lastUpdatedOlo: ZonedDateTime,
    val lastUpdatedPos: ZonedDateTime,
    val lastUpdatedEightySixed: ZonedDateTime,
)
