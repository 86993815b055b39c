/*
 * Checks the basket's store and the basket contents on Dispatchers.IO and reports the outcome as
 * one-shot TabContentFactory values on cartStateLiveData. loadingStateLiveData is true while a job
 * runs. Both public methods read and change the shared BasketManager singleton. Every result is
 * posted rather than set, because the work runs off the main thread.
 */
package com.seltatix.apps.stock.views.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.ErrorState
import app.cart.IdleState
import app.cart.ProductsFoundResult
import app.cart.StoreFoundResult
import app.cart.SuccessState
import app.cart.TabContentFactory
import app.util3.OneShot
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import app.data.BasketManager
import app.data.MenuManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.rewards.LocationDataSource

class ProceedToCartViewModel(private val storeRepository: LocationDataSource) : ViewModel() {

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private val actionState: MutableLiveData<Any> = MutableLiveData()
    private val cartState: MutableLiveData<OneShot<TabContentFactory>> = MutableLiveData()

    val cartStateLiveData: LiveData<OneShot<TabContentFactory>> get() = cartState
    val loadingStateLiveData: LiveData<Boolean> get() = loadingState

    // Collects the basket products that are missing from the store's menu
    private fun updateCartAvailability() {
        // Membership is tested by productId against every menu product of the basket's store.
        // Example: basket ids 1 and 2 with menu id 1 give one invalid product, id 2. With none
        // missing, ErrorState is posted. A menu result that is not a List<Product> throws, and
        // confirmStore catches it.
        val products = MenuManager.getInstance()
            .getAllProducts(BasketManager.getInstance().basket.store) as List<Product>
        val basket = BasketManager.getInstance().basket.products
        val invalidProducts = mutableListOf<BasketProduct>()
        basket.forEach { basketProduct ->
            if (products.none { it.productId == basketProduct.productId }) {
                invalidProducts.add(basketProduct)
            }
        }
        if (invalidProducts.isNotEmpty()) {
            cartState.postValue(ProductsFoundResult(invalidProducts).build())
        } else {
            cartState.postValue(ErrorState.INSTANCE.createContent())
        }
    }

    fun confirmStore() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            try {
                val basket = BasketManager.getInstance().basket
                if (basket != null) {
                    // A false result posts StoreFoundResult for the basket's store. A true result
                    // leads to the availability check only when the store is confirmed, and
                    // otherwise to IdleState. A null basket posts no cart state, only the loading
                    // toggle.
                    val result = storeRepository.readLocationsSince(basket.store.storeId)
                    if (!result) {
                        cartState.postValue(StoreFoundResult(basket.store).build())
                    } else if (basket.isStoreConfirmed) {
                        updateCartAvailability()
                    } else {
                        cartState.postValue(IdleState.INSTANCE.createContent())
                    }
                }
                loadingState.postValue(false)
            } catch (e: Throwable) {
                Logger.d(e)
                loadingState.postValue(false)
                cartState.postValue(ErrorState.INSTANCE.createContent())
            }
        }
    }

    fun addProductsToBasket(products: List<BasketProduct>) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            try {
                // The given products are removed. An empty basket afterwards means SuccessState,
                // and any remaining product means ErrorState.
                BasketManager.getInstance()
                    .removeProducts(products)
                val basketProducts = BasketManager.getInstance().basket.products
                if (basketProducts.isNotEmpty()) {
                    cartState.postValue(ErrorState.INSTANCE.createContent())
                } else {
                    cartState.postValue(SuccessState.INSTANCE.createContent())
                }
            } catch (e: Throwable) {
                Logger.d(e)
                cartState.postValue(ErrorState.INSTANCE.createContent())
            }
            // This runs after the catch, so loading is cleared even on failure, which posts
            // ErrorState.
            loadingState.postValue(false)
        }
    }
}
