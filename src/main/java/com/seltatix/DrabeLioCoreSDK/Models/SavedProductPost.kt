/*
 * Pairs a name with the product fields in SavedProductPostEntity.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class SavedProductPost(
    val name: String,
    val product: SavedProductPostEntity
)
