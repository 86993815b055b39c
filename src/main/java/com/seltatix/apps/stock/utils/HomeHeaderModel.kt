/*
 * Header content where only heading is non-null, and cta defaults to none.
 */
package com.seltatix.apps.stock.utils

data class HomeHeaderModel(
    val heading: String = "",
    val body: String? = "",
    val image_url: String? = "",
    val image_alt_text: String? = "",
    val cta: HomeHeaderCta? = null,
)
