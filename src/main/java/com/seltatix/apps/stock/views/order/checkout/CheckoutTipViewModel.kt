/*
 * A ViewModel that finds the store for the device's current location and publishes it through the
 * read-only store LiveData, backed by a private MutableLiveData.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.location.LocationHelper
import app.rewards.LocationDataSource

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.Logger

class CheckoutTipViewModel(private val storeRepository: LocationDataSource) : ViewModel() {
    private val mutableStore: MutableLiveData<Store> = MutableLiveData<Store>()
    val store: LiveData<Store> get() = mutableStore


    /**
     * Runs on the IO dispatcher in viewModelScope, so the work is cancelled when the ViewModel is
     * cleared. postValue is used because this runs off the main thread. A null store leaves the
     * previous value in place, and any throwable is only logged, so observers see no change.
     */
    fun fetchStore() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val location =
                    LocationHelper.getCurrentLocation(DrabeLioApplication.getInstance())
                storeRepository.replaceLocation(location)?.let { store ->
                    mutableStore.postValue(store)
                }
            } catch (throwable: Throwable) {
                Logger.d(throwable)
            }
        }
    }
}
