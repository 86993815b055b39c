/*
 * Pairs a call-to-action link with its label, both empty by default.
 */
package com.seltatix.apps.stock.utils

data class HomeHeaderCta(
    val link: String = "",
    val label: String = "",
)
