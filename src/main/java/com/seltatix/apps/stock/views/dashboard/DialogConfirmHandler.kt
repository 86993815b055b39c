/*
 * On confirmation, dismisses the dialog, records the unavailable-coffeebar analytics event, then
 * has the dashboard start a new order with stores.
 */
package com.seltatix.apps.stock.views.dashboard

import app.analytics2.AnalyticsTracker
import ui.dialog.ToolkitDialog

internal class DialogConfirmHandler(private val activity: DashboardActivity) : (ToolkitDialog) -> Unit {
    override fun invoke(dialog: ToolkitDialog) {
        dialog.dismiss()
        AnalyticsTracker.getInstance().logCoffeebarUnavailableChange()
        activity.startNewOrderWithStores()
    }
}
