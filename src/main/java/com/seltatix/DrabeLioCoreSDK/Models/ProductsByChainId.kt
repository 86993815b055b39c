/*
 * Wraps a list of chain-ID products in a single object.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class ProductsByChainId(
    val products: List<ProductByChainId>
)
