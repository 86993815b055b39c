/*
 * One saved-product image; only isdefault cannot be null.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class SavedProductImage(
    val groupname:String?,
    val description:String?,
    val isdefault:Boolean,
    val filename:String?
)
