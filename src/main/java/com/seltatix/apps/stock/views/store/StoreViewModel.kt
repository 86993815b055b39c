/*
 * Checks on the IO dispatcher whether a store can be selected for a fulfillment type, then posts
 * one built result to resultsLiveData. A loading flag is set before the check and cleared after
 * it, and exceptions are logged and posted as errors instead of a result.
 */
package com.seltatix.apps.stock.views.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.BasketManager
import app.model.types.FulfillmentType
import app.rewards.LocationDataSource
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import result.AvailableStoreResult
import result.BasketNotEmptyResult
import result.ClosedStoreResult
import result.UnsupportedOrderTypeResult

class StoreViewModel(private val storeRepository: LocationDataSource) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Exception>()
    /**
     * Typed as Any so that one stream can carry any of the four built result types.
     */
    private val results = MutableLiveData<Any>()

    val resultsLiveData: LiveData<Any> = results

    fun checkAndSelectStore(store: Store, deliveryMode: FulfillmentType) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used throughout because this block runs off the main thread.
            loading.postValue(true)
            try {
                val isStoreExist = storeRepository.isTakingOrdersAhead(store.storeId)
                // The first true branch wins, so a store that is not taking orders ahead always
                // yields ClosedStoreResult. A store that takes orders ahead and supports the mode,
                // but has a non-null basket, yields BasketNotEmptyResult.
                when {
                    !isStoreExist -> results.postValue(ClosedStoreResult(store).build())
                    !AppUtils.supportsOrderType(store, deliveryMode) -> results.postValue(UnsupportedOrderTypeResult(store).build())
                    BasketManager.getInstance().basket != null -> results.postValue(BasketNotEmptyResult(store).build())
                    else -> results.postValue(AvailableStoreResult(store).build())
                }
            } catch (e: Exception) {
                Timber.d(e)
                error.postValue(e)
            }

            // This line runs after a successful check and after a caught exception, so loading is
            // cleared in both cases.
            loading.postValue(false)
        }
    }
}
