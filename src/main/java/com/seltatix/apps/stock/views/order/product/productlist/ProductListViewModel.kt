/*
 * Holds the product-list screen state for one chosen category. selectCategory posts that category
 * together with the disclaimers and basket read from the BasketManager singleton. loadCategories
 * refreshes the category from MenuManager's menu for the basket's store, on an IO coroutine. Every
 * update goes through postValue, so the background coroutine can write to the LiveData and
 * observers receive the values on the main thread.
 */
package com.seltatix.apps.stock.views.order.product.productlist

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.data.BasketManager
import app.data.MenuManager
import app.rewards.LocationDataSource
import app.ui.product.NullProductListState
import app.util3.AppConstants
import app.util3.OneShot
import app.ui.product.ProductListState

class ProductListViewModel(private val storeRepository: LocationDataSource) : ViewModel() {

    /**
     * Set true at the start of loadCategories and back to false on both its success path and its
     * failure path.
     */
    private val loading = MutableLiveData<Boolean>()
    private val categoryUnused = MutableLiveData<ProductCategory>()
    private val emptyStateSource = MutableLiveData<OneShot<ProductListState>>()
    private val emptyStateLiveData: LiveData<OneShot<ProductListState>> = emptyStateSource

    private val currentCategory = MutableLiveData<ProductCategory>()

    /**
     * Falls back to an empty list when there is no basket or the basket has no store.
     */
    private fun getStoreDisclaimers(): List<Disclaimer> {
        val basket = BasketManager.getInstance().basket
        return basket?.store?.disclaimers ?: emptyList()
    }

    private val disclaimers = MutableLiveData<List<Disclaimer>>()

    private val basket = MutableLiveData<Basket?>()

    fun getBasket(): LiveData<Basket?> {
        return basket
    }

    val selectedCategory: LiveData<ProductCategory>
        get() = currentCategory

    fun getDisclaimers(): LiveData<List<Disclaimer>> {
        return disclaimers
    }

    val emptyState: LiveData<OneShot<ProductListState>>
        get() = emptyStateLiveData

    val location: Location?
        get() {
        return storeRepository.getCurrentLocation()
    }

    /**
     * A null category is ignored, so none of the three LiveData change. When the category's
     * metadata list contains AppConstants.NO_DISCLAIMERS_META_DATA, the disclaimers become an
     * empty list. A null metadata list makes the == true check false, so the store disclaimers are
     * posted.
     */
    fun selectCategory(category: ProductCategory?) {
        if (category == null) return

        val metaDataList = category.metaDataList
        val hideDisclaimers = metaDataList?.contains(AppConstants.NO_DISCLAIMERS_META_DATA) == true

        disclaimers.postValue(
            if (hideDisclaimers) emptyList()
            else getStoreDisclaimers()
        )

        currentCategory.postValue(category)
        basket.postValue(BasketManager.getInstance().basket)
    }

    // Reloads the menu and re-selects the current category, or posts the empty state when it is gone.
    fun loadCategories() {

        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)

            try {
                val menuCategories = MenuManager.getInstance()
                    .getMenuCategories(BasketManager.getInstance().basket.store) as List<ProductCategory>?

                val foundCategory = menuCategories!!.firstOrNull {
                    it.productCategoryId == currentCategory.value?.productCategoryId
                }
                if (foundCategory != null) {
                    currentCategory.postValue(foundCategory)
                }
                if (foundCategory == null) {
                    emptyStateSource.postValue(NullProductListState.instance.create())
                }

                loading.postValue(false)

            } catch (e: Throwable) {
                Logger.d(e)
                // After a failure, the empty state is posted only when the basket has no store;
                // otherwise the previously posted category stays as it is.
                if (BasketManager.getInstance().basket?.store == null) {
                    emptyStateSource.postValue(NullProductListState.instance.create())
                }
                loading.postValue(false)
            }

        }

    }
}
