/*
 * Settings screen with switches for push notifications, email subscription, location and the
 * rowSix subscription. refreshSwitches reads the real state from the system and the current user
 * and applies it with listeners detached; it runs in onResume and after a successful email save.
 * Each toggle handler first reads the switch's new value, then shows a dialog, opens settings or
 * saves. The location and push handlers then use bindSwitch to undo the visual toggle, so those
 * switches only change once the next refresh reads the new state. NotificationPreferencesViewModel
 * LiveData, observed from onCreate, drives row visibility, the rowSix switch and a loading dialog.
 */
package com.seltatix.apps.stock.views.profile

import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils
import app.ui.binding.SettingsBinding
import ui.dialog.LoadingDialog
import ui.helpers.DialogUtils
import ui.helpers.LocationPermissionHelper
import ui.helpers.NotificationStatus
import app.location.LocationHelper
import app.loyalty.onRequestPermissionsResult
import app.loyalty.requestLocationPermission
import app.di.StringIds
import app.data.UserSessionManager
import app.navigation2.MParticleHelper
import app.navigation2.RadarTracker
import app.util3.AppHelper
import app.util3.NetworkUtils

class NotificationPreferencesActivity : Hilt_NotificationPreferencesBaseActivity() {

    private lateinit var binding: SettingsBinding
    private val viewModel: NotificationPreferencesViewModel by viewModels()
    private var locationEnabled = false

    /**
     * Refreshes the switches first. It then pauses Radar tracking when location mode is on, and
     * otherwise prompts the user to turn location on in settings.
     */
    fun syncLocationSettings() {
        refreshSwitches()
        if (LocationHelper.isLocationModeOn(this)) {
            RadarTracker.pauseTracking()
        } else {
            LocationPermissionHelper.promptLocationSettings(this)
        }
    }

    /**
     * Listeners are detached while isChecked is set, because setting it from code would otherwise
     * fire the handlers and open dialogs. For example, a user enables push in system settings and
     * returns; onResume calls this, and pushNotifications turns on without showing the alert.
     * rowSixSwitch only has its listener reset here, because its checked state comes from
     * setMarketingChecked.
     */
    private fun refreshSwitches() {
        // Reset listeners temporarily
        binding.pushNotifications.setOnCheckedChangeListener(null)
        binding.rowOneSwitch.setOnCheckedChangeListener(null)
        binding.enableLocation.setOnCheckedChangeListener(null)
        binding.rowSixSwitch.setOnCheckedChangeListener(null)

        // Update based on current states
        UserSessionManager.getInstance().currentUser?.apply {
            binding.rowOneSwitch.isChecked = this.isEmailSubscription
        }
        binding.pushNotifications.isChecked = NotificationStatus.isEnabled(this)
        binding.enableLocation.isChecked = LocationHelper.isLocationAvailable(this)

        // Restore listeners
        binding.pushNotifications.setOnCheckedChangeListener { _, _ -> showPushNotificationAlert() }
        binding.rowOneSwitch.setOnCheckedChangeListener { _, _ -> onEmailToggled() }
        binding.enableLocation.setOnCheckedChangeListener { _, _ -> showLocationAlert() }
        binding.rowSixSwitch.setOnCheckedChangeListener { _, _ -> viewModel.toggleSubscription() }
        // This uses isLocationAvailable, while showLocationAlert uses isLocationModeOn for the
        // same field.
        locationEnabled = LocationHelper.isLocationAvailable(this)
        // Log Analytics events
        AnalyticsTracker.getInstance().logLocationServices(locationEnabled, "Account Settings")
        AnalyticsTracker.getInstance().updateNotificationUserAttributes()
    }

    /**
     * needsSettings means permission is granted but location mode is off. Example: permission is
     * granted and mode is off, so the button reads as location settings and confirming calls
     * requestLocation. Without permission, the button is Allow and confirming calls
     * requestLocationPermission. Switching off skips the dialog and goes straight to settings.
     */
    private fun showLocationAlert() {
        val hasPermission = LocationHelper.hasLocationPermissions(this)
        locationEnabled = LocationHelper.isLocationModeOn(this)
        val needsSettings = hasPermission && !locationEnabled

        if (binding.enableLocation.isChecked) {
            DialogUtils.showTwoButtonDialog(
                this,
                getString(StringIds.LOCATION_ALERT_TITLE),
                getString(StringIds.LOCATION_ALERT_MESSAGE),
                if (needsSettings) getString(StringIds.LOCATION_SETTINGS_BUTTON) else getString(
                    StringIds.ALLOW_BUTTON
                ),
                { _, _ -> if (needsSettings) requestLocation() else requestLocationPermission() },
                getString(StringIds.CANCEL_BUTTON),
                null,
                true
            )
        } else {
            requestLocation()
        }

        // This runs on every path and flips the switch back to its state before the tap, so the
        // dialog's outcome only shows after a refresh.
        bindSwitch(binding.enableLocation) { showLocationAlert() }
    }

    /**
     * Turning the switch on needs confirmation before the registration is logged and updated.
     * Turning it off does both at once. Either way, the visual toggle is undone below.
     */
    private fun showPushNotificationAlert() {
        if (binding.pushNotifications.isChecked) {
            DialogUtils.showTwoButtonDialog(
                this,
                getString(StringIds.PUSH_ALERT_TITLE),
                getString(StringIds.PUSH_ALERT_MESSAGE),
                getString(StringIds.LOCATION_SETTINGS_BUTTON),
                { _, _ ->
                    AnalyticsTracker.getInstance().logPushNotification(true)
                    updatePushRegistration(true)
                },
                getString(StringIds.LATER_BUTTON),
                null,
                true
            )
        } else {
            AnalyticsTracker.getInstance().logPushNotification(false)
            updatePushRegistration(false)
        }

        bindSwitch(binding.pushNotifications) { showPushNotificationAlert() }
    }

    /**
     * pushData starts as false in the view model, so these three rows stay hidden until it posts
     * true.
     */
    private fun setLocationVisible(visible: Boolean) {
        binding.rowSevenLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.rowSixLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.firstItem.root.visibility = if (visible) View.VISIBLE else View.GONE

    }

    /**
     * When offline, the wireless settings dialog is shown, but the save is still attempted.
     */
    private fun onEmailToggled() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
        }
        saveEmailSubscription()
    }

    private fun updatePushRegistration(enabled: Boolean) {
        NotificationStatus.register(this)
    }

    fun onLocationRequested() {
        requestLocation()
    }

    fun resetState() {
    }

    /**
     * Uses the same detach, set and reattach pattern, so applying the server's value does not call
     * toggleSubscription again and start another request.
     */
    private fun setMarketingChecked(checked: Boolean) {
        binding.rowSixSwitch.setOnCheckedChangeListener(null)
        binding.rowSixSwitch.isChecked = checked
        binding.rowSixSwitch.setOnCheckedChangeListener { _, _ -> viewModel.toggleSubscription() }
    }

    /**
     * The background task copies rowOneSwitch's state into the current user, saves it and updates
     * the opt-in. The callback gets a null error on success, then logs the event and refreshes;
     * any other error is shown to the user. The loading dialog is dismissed in both cases.
     */
    private fun saveEmailSubscription() {
        LoadingDialog.show(this)
        BackgroundTaskUtils.execute({
            val userSession = UserSessionManager.getInstance()
            val user = userSession.currentUser
            user.isEmailSubscription = binding.rowOneSwitch.isChecked
            userSession.updateUser(user)
            MParticleHelper.setEmailOptIn(user.isEmailSubscription)
        }, { error ->
            LoadingDialog.dismiss()
            if (error == null) {
                AnalyticsTracker.getInstance().logEmailNotification(binding.rowOneSwitch.isChecked)
                refreshSwitches()
            } else {
                AppHelper.showError(this, error)
            }
        })
    }

    private fun showSettingsViews() {
        binding.rowFourLayout.visibility = View.VISIBLE
        binding.rowThreeLabel.visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        viewModel.pushData.observe(this) { setLocationVisible(it) }
        viewModel.subscriptionData.observe(this) { setMarketingChecked(it) }
        // marketingData is true only while a subscription request is running.
        viewModel.marketingData.observe(this) { isLoading: Boolean ->
            if (isLoading) LoadingDialog.show(
                this
            ) else LoadingDialog.dismiss()
        }
    }

    /**
     * Example: the switch was off and the user taps it, so isChecked becomes true and the handler
     * reads true. This method then sets it back to false with the listener detached, so the reset
     * does not call the action again.
     */
    private fun bindSwitch(
        switch: androidx.appcompat.widget.SwitchCompat,
        action: () -> Unit
    ) {
        switch.setOnCheckedChangeListener(null) // Prevent recursive trigger
        switch.isChecked = !switch.isChecked // Undo the user's toggle until the action handles it
        switch.setOnCheckedChangeListener { _, _ -> action() }
    }

    /**
     * With permission granted, it opens the device location settings. Without it, it opens the
     * app's settings page, where the permission can be granted.
     */
    private fun requestLocation() {
        if (LocationHelper.hasLocationPermissions(this)) {
            LocationPermissionHelper.openLocationSettings(this)
        } else {
            LocationPermissionHelper.openAppSettings(this)
        }
    }

    /**
     * The binding must be inflated before observeViewModel, because the observers write to its
     * views. The switches are first filled by refreshSwitches in onResume, which runs after this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitle(getString(StringIds.SETTINGS_TITLE))
        locationEnabled = LocationHelper.isLocationAvailable(this)
        showSettingsViews()
        AnalyticsTracker.getInstance().logPersonalSettings()

        observeViewModel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the imported helper that pairs with requestLocationPermission.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        refreshSwitches()
    }

    companion object

}
