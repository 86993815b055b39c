/*
 * Handles store status events by logging only restaurant status changes, with their restaurant id;
 * all other event kinds are ignored.
 */
package com.seltatix.apps.stock.views.dashboard

import logging.Logger
import app.events.StoreStatusEvent

internal object StatusEventLogger : (StoreStatusEvent) -> Unit {
    override fun invoke(event: StoreStatusEvent) {
        when (event) {
            is StoreStatusEvent.RestaurantStatusChange -> {
                // The restaurant id fills the %s placeholder.
                Logger.instance.log(
                    "Dashboard Restaurant Status Event: %s",
                    event.status.restaurantId
                )
            }
            else -> { /* no-op */
            }
        }
    }
}
