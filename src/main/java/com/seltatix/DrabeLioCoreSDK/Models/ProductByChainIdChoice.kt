/*
 * One selected choice, which can hold further choices of the same type, nested to any depth.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class ProductByChainIdChoice(
    val chainchoiceid: Long,
    val quantity: Int,
    val specialinstructions: String = "",
    val customfields: List<CustomChoiceField> = emptyList(),
    var choices: List<ProductByChainIdChoice> = emptyList()
)
