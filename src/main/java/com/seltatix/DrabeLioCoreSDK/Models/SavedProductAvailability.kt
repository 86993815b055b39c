/*
 * Flags whether a saved product is available and whether it is deleted.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class SavedProductAvailability(
    val available: Boolean,
    val isdeleted: Boolean
)
