/*
 * Loads recent orders through OrderRepository and exposes them, together with a loading flag,
 * errors, a temporary basket and a store result, as LiveData. Work runs in viewModelScope on
 * Dispatchers.IO, so every update uses postValue. Construction starts an OriginalData load, while
 * later refresh calls default to CachedData.
 */
package com.seltatix.apps.stock.views.order.reorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.types.DataSource
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.data.BasketManager
import com.seltatix.apps.stock.repository.OrderRepository
import app.util3.BasketOrderHelper
import com.seltatix.apps.stock.utils.DeliveryOrderResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class OrderRecentsViewModel(private val repository: OrderRepository) : ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    private val _recentOrders = MutableLiveData<List<RecentOrder>>()
    private val _errors = MutableLiveData<Exception>()
    private val _basket = MutableLiveData<Basket>()
    private val _store = MutableLiveData<Result<Store>>()

    val loading: LiveData<Boolean>
        get() = _loading
    val recentOrders: LiveData<List<RecentOrder>>
        get() = _recentOrders
    val errors: LiveData<Exception>
        get() = _errors
    val store: LiveData<Result<Store>>
        get() = _store
    val basket: LiveData<Basket>
        get() = _basket

    /**
     * The load begins as soon as the ViewModel is built, so observers can see loading before any
     * explicit refresh.
     */
    init {
        refresh(DataSource.OriginalData)
    }

    fun createTempBasket(order: RecentOrder){
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            try {
                _basket.postValue(repository.createTempBasket(order))
               } catch (e: Exception) {
                _errors.postValue(e)
            }
            // Runs after both success and a caught failure, so loading is cleared either way.
            _loading.postValue(false)
       }
    }

    private suspend fun fetchRecentOrders(dataOrigin: DataSource) {
        try {
            _recentOrders.postValue(repository.getRecentOrders(dataOrigin))
        } catch (e: Exception) {
            // Fetch failures are logged and posted to errors; recentOrders keeps its previous value.
            Timber.d(e)
            _errors.postValue(e)
        }
    }

    /**
     * Because fetchRecentOrders suspends until it is done, loading stays true until the list or
     * the error has been posted.
     */
    suspend fun loadData(dataOrigin: DataSource) {
        _loading.postValue(true)
        fetchRecentOrders(dataOrigin)
        _loading.postValue(false)
    }

    fun refresh(dataOrigin: DataSource = DataSource.CachedData) {
        viewModelScope.launch(Dispatchers.IO) {
            loadData(dataOrigin)
        }
    }

    fun removeRecipientNames() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.removeRecipientNames()
            } catch (e: Exception) {
                // Failures here are only logged; nothing is posted to errors or loading.
                Timber.d(e)
            }
        }
    }

    fun setDeliveryAddress(order: RecentOrder, callback: BasketOrderHelper.OrderResultCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.setDeliveryAddress(order.deliveryAddress)
                // The store is read from the shared BasketManager basket after the repository call
                // returns.
                _store.postValue(Result.success(BasketManager.getInstance().basket.store))
            } catch (e: Exception) {
                // An order volume error goes to the callback as a DeliveryOrderResult carrying
                // true and the order's address, instead of to errors.
                if (BasketOrderHelper.isOrderVolumeError(e)) {
                    callback.onResult(DeliveryOrderResult(true, null, order.deliveryAddress, null))
                } else {
                    _errors.postValue(e)
                }
            }
        }
    }

    /**
     * postValue lets this be called from any thread, but the value reaches observers later, on the
     * main thread.
     */
    fun setLoading(isLoading: Boolean) {
        _loading.postValue(isLoading)
    }

}
