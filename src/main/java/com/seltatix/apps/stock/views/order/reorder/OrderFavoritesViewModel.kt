/*
 * Keeps a screen's list of favorite orders, loading it from the repository on IO coroutines and
 * publishing the list, a loading flag and removal errors through LiveData. Creating the model
 * starts a load with OriginalData, while later refreshes default to CachedData. Removing an order
 * deletes it and then reloads the list from cache.
 */
package com.seltatix.apps.stock.views.order.reorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import app.model.types.DataSource
import com.seltatix.apps.stock.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class OrderFavoritesViewModel(private val repository: OrderRepository) :ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading
    private val _favorites = MutableLiveData<List<FavoriteOrder>>()
    val favorites: LiveData<List<FavoriteOrder>> get() = _favorites
    private val _error = MutableLiveData<Exception>()
    val error: LiveData<Exception> get() = _error
    init {
        refresh(DataSource.OriginalData)
    }
    suspend fun loadData(cacheMode: DataSource){
        // postValue is used because these calls run on the IO dispatcher, off the main thread.
        _loading.postValue(true)
        fetchFavoriteOrders(cacheMode)
        _loading.postValue(false)
    }
    suspend fun fetchFavoriteOrders(cacheMode: DataSource) {
        try {
            val orders = repository.getFavoriteOrders(cacheMode)
            _favorites.postValue(orders)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
    fun refresh(dataOrigin: DataSource = DataSource.CachedData) {
        viewModelScope.launch(Dispatchers.IO) {
            loadData(dataOrigin)
        }
    }
    fun removeFavoriteOrder(favoriteOrder: FavoriteOrder) {
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            try {
                repository.removeFavoriteOrder(favoriteOrder)
                // This sits inside the try, so a failed removal skips the reload.
                fetchFavoriteOrders(DataSource.CachedData)
            } catch (e: Exception) {
                Timber.d(e)
                _error.postValue(e)
            }
            // This runs after both success and failure, so the flag always clears.
            _loading.postValue(false)
        }
    }
    fun setLoading(isLoading: Boolean) {
        _loading.postValue(isLoading)
    }

}
