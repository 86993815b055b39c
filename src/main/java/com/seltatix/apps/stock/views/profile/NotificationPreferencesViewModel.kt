/*
 * Holds the subscription state, the push flag and a loading flag as LiveData for the settings
 * screen. toggleSubscription sends the inverse of the current subscription to SessionRepository on
 * the IO dispatcher. It posts the state the server reports, and raises the loading flag for the
 * whole call.
 */
package com.seltatix.apps.stock.views.profile

import app.analytics2.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.rewards.SessionRepository

class NotificationPreferencesViewModel(
    private val subscriptionsRepository: SessionRepository,
) : ViewModel() {
    /**
     * Starts at false, so the first toggle asks the repository for true.
     */
    private val _subscription = MutableLiveData(false)
    val subscriptionData: LiveData<Boolean> = _subscription
    
    private val _push = MutableLiveData<Boolean>()
    val pushData: LiveData<Boolean> = _push

    private val _marketingOptInLoading = MutableLiveData<Boolean>()
    val marketingData: LiveData<Boolean> = _marketingOptInLoading

    init {
        // Posting false makes the screen hide the rows that depend on it.
        _push.postValue(false)
    }

    fun toggleSubscription() {
        val subscriptionValue = _subscription.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            _marketingOptInLoading.postValue(true)
            try {
                val response =
                    subscriptionsRepository.updateSubscription(
                        !subscriptionValue,
                    )
                // The posted value is the server's answer, not the requested one. If true was
                // requested but the response is inactive, the switch shows off.
                _subscription.postValue(response.isActive())
                AnalyticsTracker.getInstance().logSmsNotification(response.isActive(), "personal settings")
            } catch (e: Throwable) {
                Logger.d(e)
            } finally {
                // Runs on success and on failure, so the loading dialog is always dismissed.
                _marketingOptInLoading.postValue(false)
            }
        }
    }
}
