/*
 * Loads a store's pickup schedule on the IO dispatcher and posts it to pickupTimeLiveData, whose
 * value may be null.
 */
package com.seltatix.apps.stock.views.store.storedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.types.FulfillmentType
import app.rewards.BasketTimeApi
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class StoreDetailViewModel(private val orderTimingRepository: BasketTimeApi) : ViewModel() {
    private val pickupTime = MutableLiveData<StoreSchedule?>()
    val pickupTimeLiveData: LiveData<StoreSchedule?> = pickupTime
    fun loadPickupTime(store: Store) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The fulfillment type is fixed to Pickup, whatever store is passed.
                val time = orderTimingRepository.loadSchedule(store, FulfillmentType.Pickup)
                pickupTime.postValue(time)
            } catch (e: Throwable) {
                // Failures are only logged, so observers keep whatever schedule was posted before.
                Timber.d(e)
            }
        }
    }
}
