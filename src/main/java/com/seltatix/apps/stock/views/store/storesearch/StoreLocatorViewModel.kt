/*
 * Fetches a store list from the location data source on the IO dispatcher and publishes it through
 * nearbyStoresLiveData.
 */
package com.seltatix.apps.stock.views.store.storesearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewards.LocationDataSource
import com.seltatix.DrabeLioCoreSDK.Models.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class StoreLocatorViewModel(private val storeRepository: LocationDataSource) : ViewModel() {
    private val nearbyStores = MutableLiveData<List<Store>?>()
    val nearbyStoresLiveData: LiveData<List<Store>?> = nearbyStores
    fun loadNearbyStores() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val time = storeRepository.getLastLocation()
                // The list returned by getLastLocation is posted as the nearby store list, and it
                // may be null.
                nearbyStores.postValue(time)
            } catch (e: Throwable) {
                // Errors are only logged, so the LiveData keeps its previous value.
                Timber.d(e)
            }
        }
    }
}
