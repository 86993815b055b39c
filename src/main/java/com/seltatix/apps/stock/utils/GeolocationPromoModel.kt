/*
 * Holds a promo's title, body, image URL and deeplink, each defaulting to empty.
 */
package com.seltatix.apps.stock.utils

data class GeolocationPromoModel(
    val title: String = "",
    val body: String = "",
    val image_url: String = "",
    val deeplink: String = "",
)
