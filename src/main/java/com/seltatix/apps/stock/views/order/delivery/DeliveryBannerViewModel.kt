/*
 * Decides whether to show a delivery banner for a store and publishes the answer through
 * showBanner. refreshBanner works off the main thread and checks three things in turn. First it
 * asks whether the banner is needed at all, then whether the store itself offers the default
 * delivery mode. Otherwise it asks whether any store found around the device position offers it,
 * using the store's position when the device position cannot be read.
 */
package com.seltatix.apps.stock.views.order.delivery

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationHelper
import app.model.types.FulfillmentType
import app.rewards.LocationDataSource
import app.util3.BasketOrderHelper
import app.util3.StoreLocator
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class DeliveryBannerViewModel(
    private val storeRepository: LocationDataSource,
) : ViewModel() {

    /**
     * Starts at false, so observers see a hidden banner until the first refresh posts a value.
     */
    private val mutableShowBanner = MutableLiveData(false)

    /**
     * Builds a Location holding only the store's coordinates, used as the search centre when the
     * device position cannot be read.
     */
    fun storeToLocation(store: Store): Location {
        return Location("ExampleProvider").apply {
            longitude = store.longitude
            latitude = store.latitude
        }
    }

    companion object {}

    val showBanner = mutableShowBanner as LiveData<Boolean>

    fun refreshBanner(store: Store, deliveryMode: FulfillmentType) {
        viewModelScope.launch(Dispatchers.IO) {
            val defaultDeliveryMode = BasketOrderHelper.defaultDeliveryMode
            when {
                // The when branches are tried in order, so a licensed partner store hides the
                // banner even if it offers the default mode.
                deliveryMode == defaultDeliveryMode || store.isStoreLicensedPartner -> {
                    mutableShowBanner.postValue(false)
                }
                StoreLocator.isServiceAvailable(store, defaultDeliveryMode) -> {
                    mutableShowBanner.postValue(true)
                }
                else -> {
                    try {
                        // Fall back to the store's position when the device location is unavailable
                        val currentLocation = try {
                            LocationHelper.getCurrentLocation(DrabeLioApplication.getInstance())
                        } catch (e: Throwable) {
                            // A location failure is logged and turned into null, so the search
                            // falls back to the store's coordinates instead of hiding the banner.
                            Logger.instance.d(e)
                            null
                        }
                        val storeList = if (currentLocation != null)
                            storeRepository.insertLocationWithAccuracy(currentLocation, 15.0)
                        else
                            storeRepository.insertLocationWithAccuracy(storeToLocation(store), 15.0)
                        val storeResult =
                        StoreLocator.filterStores(storeList, defaultDeliveryMode)
                        mutableShowBanner.postValue(storeResult.isNotEmpty())
                    } catch (e: Exception) {
                        Logger.instance.d(e)
                        mutableShowBanner.postValue(false)
                    }
                }
            }
        }
    }
}
