/*
 * Fills in the dashboard's user location once: when the view model has none, it asks the location
 * helper for the current position and hands it to the view model.
 */
package com.seltatix.apps.stock.views.dashboard

import kotlinx.coroutines.CoroutineScope
import app.location.LocationHelper

internal class LastLocationLoader(
    private val activity: DashboardActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.dashboardViewModel.getUserLocation() == null) {
            try {
                val location = LocationHelper.getCurrentLocation(activity)
                activity.dashboardViewModel.getUserLat(location)
            } catch (e: Exception) {
                // A failed location lookup leaves the view model unchanged.
            }
        }
    }
}
