/*
 * A named, dated saved product that pairs an ID with its stored entity.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class SavedProduct(
    val name: String,
    val datecreated: String,
    val id: String,
    val product: SavedProductEntity
)
