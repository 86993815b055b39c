/*
 * Shows a fragment container layout and, each time the activity starts, either opens
 * DashboardActivity for a logged-in session or shows a message when launched with the force-logout
 * flag.
 */
package com.seltatix.apps.stock.views.auth

import android.os.Bundle
import ui.dialog.BaseActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import app.ui.binding.FragmentContainerBinding
import ui.helpers.ActivityNavigator
import ui.helpers.DialogUtils
import app.di.StringIds
import app.data.UserSessionManager

class AuthenticationActivity : BaseActivity() {

    private fun showLogoutMessage() {
        DialogUtils
            .showMessage(
                this,
                getString(StringIds.forceLogoutMessage)
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        val sessionManager = UserSessionManager.getInstance()
        // A logged-in session goes straight to the dashboard, so the force-logout check is
        // skipped.
        if (sessionManager.isLoggedIn) {
            ActivityNavigator.openActivity(this, DashboardActivity::class.java)
        } else if (intent != null) {
            // Set when the user was logged out by the app rather than by choice
            if (intent.getBooleanExtra("is_force_logout", false)) {
                // Removing the extra first keeps the message from reappearing on a later onStart
                // with the same intent.
                intent.removeExtra("is_force_logout")
                showLogoutMessage()
            }
        }
    }

    companion object
}
