/*
 * One product line keyed by chain product ID; optional text fields default to empty.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class ProductByChainId(
    val chainproductid: Long,
    val quantity: Int,
    val specialinstructions: String = "",
    var recipient: String = "",
    val customdata: String = "",
    val choices: List<ProductByChainIdChoice> = emptyList()
)
