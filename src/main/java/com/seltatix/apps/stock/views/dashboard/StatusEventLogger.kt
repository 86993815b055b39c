package com.seltatix.apps.stock.views.dashboard

import logging.Logger
import status.StatusEvent

internal object StatusEventLogger : (StatusEvent) -> Unit {
    override fun invoke(event: StatusEvent) {
        // Only restaurant status events are logged, with the restaurant id; every other event is
        // ignored.
        when (event) {
            is StatusEvent.RestaurantStatus -> {
                Logger.instance.log(
                    "Dashboard Restaurant Status Event: %s",
                    event.restaurant().restaurantId
                )
            }
            else -> { /* no-op */
            }
        }
    }
}
