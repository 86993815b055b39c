package app.promo

import com.seltatix.apps.stock.utils.GeolocationPromoModel

/**
 * Told when the promo tile is tapped.
 */
interface PromoListener {
    fun onClick(promo: GeolocationPromoModel)
}
