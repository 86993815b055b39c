/*
 * Product fields for SavedProductPost; recipient and instructions cannot be null, and choices
 * defaults to an empty list.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class SavedProductPostEntity(
    val chainproductid:String,
    val recipient:String,
    val specialinstructions:String,
    val quantity:Int,
    val choices: List<SavedProductChoice> = emptyList(),
)
