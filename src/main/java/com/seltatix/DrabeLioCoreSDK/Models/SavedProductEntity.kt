/*
 * A saved product with its quantity and availability; recipient, instructions, choices and images
 * may be null.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class SavedProductEntity(
    val name: String,
    val chainproductid: String,
    val recipient: String?,
    val specialinstructions: String?,
    val quantity: Int,
    val choices: List<SavedProductChoice>?,
    val availability: SavedProductAvailability,
    val imagePath: List<SavedProductImage>?
)
