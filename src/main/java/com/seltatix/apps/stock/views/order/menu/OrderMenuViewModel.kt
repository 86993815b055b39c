/*
 * Coordinates the order menu screen. It keeps the basket held by BasketManager in step with the
 * store, reward, product and category the screen asks for, and publishes results through LiveData,
 * most of them wrapped in OneShot. The store path is central: loadStoreData selects the store in
 * WalletActions, passes the snapshot to handlePayment and records the store in selectedStore.
 * Later calls compare selectedStore against the basket's store to decide whether to reload.
 * Category lookups are ordered after the store-loading job, while rewards go through RewardCatalog
 * and BasketManager's loyalty reward list.
 */
package com.seltatix.apps.stock.views.order.menu

import app.analytics2.AnalyticsTracker
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.data.BasketManager
import app.data.MenuManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.rewards2.AppliedRewardOffer
import app.rewards.LocationDataSource
import app.rewards.RewardCatalog
import app.rewards.WalletActions
import app.util3.AppHelper
import app.util3.OneShot

class OrderMenuViewModel(
    private val repository: WalletActions,
    private val storeRepository: LocationDataSource,
    private val rewardRepository: RewardCatalog,
) : ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    private val pendingResult = MutableLiveData<Any?>()
    private val _basket = MutableLiveData<Basket?>()
    /**
     * The current value of this orders flow decides whether selectCategory reloads the store, and
     * commitPendingSelection passes it to handlePayment.
     */
    val basketFlow = repository.getOrdersFlow()
    private val _storeResult = MutableLiveData<OneShot<Store>?>()
    private val _categoryResult = MutableLiveData<OneShot<Boolean>?>()
    /**
     * Holds the store from the last successful loadStoreData, or null after clearSelectedStore; it
     * stays unchanged when loading fails.
     */
    private val selectedStore = MutableLiveData<Store?>()
    private val _rewardResult = MutableLiveData<OneShot<AppliedRewardOffer>?>()
    private val _basketError = MutableLiveData<OneShot<ProductCategory>?>()
    private val _productResult = MutableLiveData<OneShot<Product>?>()
    private val _partnerFlag = MutableLiveData<Boolean>()

    fun getRewardResult(): LiveData<OneShot<AppliedRewardOffer>?> = _rewardResult
    fun getBasket(): LiveData<Basket?> = _basket
    fun getLoading(): LiveData<Boolean> = _loading
    val storeResult: LiveData<OneShot<Store>?> = _storeResult
    val basketError: LiveData<OneShot<ProductCategory>?> = _basketError
    fun getPartnerFlag(): LiveData<Boolean> = _partnerFlag
    fun getProductResult(): LiveData<OneShot<Product>?> = _productResult
    val categoryResult: LiveData<OneShot<Boolean>?> = _categoryResult
    /**
     * Each read asks storeRepository again; nothing is cached here.
     */
    val location: Location?
        get() = storeRepository.getCurrentLocation()

    /**
     * The loading flag is cleared, and the store is added to recently viewed, even when
     * selectStore or handlePayment throws. A failure only triggers analytics error messaging, and
     * selectedStore keeps its old value.
     */
    private suspend fun loadStoreData(store: Store) {
        _loading.postValue(true)
        try {
            val snapshot = repository.selectStore(store)
            repository.handlePayment(snapshot)
            selectedStore.postValue(snapshot.store)
        } catch (e: Exception) {
            AnalyticsTracker.getInstance().engageErrorMessaging()
        }

        AppHelper.addRecentlyViewedStore(store)

        _loading.postValue(false)
    }

    private fun findCategory(categoryId: String) {
        // The lookup runs in its own coroutine, so a caller's join waits only for the store load,
        // not for this lookup to finish.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val basket = BasketManager.getInstance().basket
                val categories =
                    MenuManager.getInstance().getMenuCategories(basket?.store) as List<ProductCategory>
                // For example, "12" matches the category whose id is 12L. A non-numeric id throws
                // NumberFormatException, which is caught and logged below. When nothing matches,
                // nothing is posted.
                val category = categories.firstOrNull { it.productCategoryId == categoryId.toLong() }
                if (category != null) {
                    _basketError.postValue(OneShot(category))
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    /**
     * Exactly one outcome is chosen. With a basket, it loads the store and then the reward,
     * product and category. With no basket but a store, it posts storeResult. With neither, it
     * posts categoryResult false.
     */
    fun applyBasketChanges(
        store: Store?,
        reward: LoyaltyReward?,
        productId: Long,
        categoryId: String?,
    ) {
        viewModelScope.launch {
            _basket.postValue(BasketManager.getInstance().basket)

            if (BasketManager.getInstance().basket != null) {
                // The reward and product requests below start without waiting for this store load.
                val job = viewModelScope.launch(Dispatchers.IO) {
                    loadStoreData(BasketManager.getInstance().basket.store)
                }
                reward?.let { applyReward(it) }
                // -1 means no product was requested
                if (productId != -1L) {
                    loadProductById(productId)
                }

                // Category lookup needs the store data loaded first
                viewModelScope.launch {
                    // This keeps findCategory from reading the menu before the store for the
                    // basket has been selected.
                    job.join()
                    if (categoryId != null) {
                        findCategory(categoryId)
                    }
                }
            } else if (store != null) {
                _storeResult.postValue(OneShot(store))
            } else {
                _categoryResult.postValue(OneShot(false))
            }
        }
    }

    fun selectCategory(categoryId: String?) {
        val basket = BasketManager.getInstance().basket
        // The store is reloaded only when the orders flow has no value yet or the basket's store
        // differs from selectedStore. Otherwise only the basket is republished.
        if (basket != null && (basketFlow.value == null || selectedStore.value != basket.store)) {
            val job = viewModelScope.launch(Dispatchers.IO) {
                loadStoreData(basket.store)
            }

            viewModelScope.launch {
                // With a null categoryId the job is not joined and this coroutine does nothing.
                if (categoryId != null) {
                    job.join()
                    findCategory(categoryId)
                }
            }
        }
        _basket.postValue(BasketManager.getInstance().basket)
    }

    fun commitPendingSelection() {
        viewModelScope.launch {
            if (basketFlow.value != null) {
                // This runs on the main dispatcher, unlike the store loads, which use IO.
                repository.handlePayment(basketFlow.value!!)
            }
            _basket.postValue(BasketManager.getInstance().basket)
        }
    }

    fun refreshStoreForBasket() {
        viewModelScope.launch(Dispatchers.IO) {
            val basket = BasketManager.getInstance().basket
            if (basket != null) {
                loadStoreData(basket.store)
            }
        }
    }

    fun clearSelectedStore() {
        // This reads selectedStore.value, which reflects only posts already delivered on the main
        // thread.
        if (selectedStore.value != null) {
            repository.handlePayment(null)
            selectedStore.postValue(null)
        }
    }

    fun setHoldOrder(hold: Boolean) {
        repository.setAutoRefresh(hold)
    }

    fun setLoading(value: Boolean) {
        _loading.postValue(value)
    }

    /**
     * This only logs a feature-item view for analytics when a store is selected. The basket is not
     * changed.
     */
    fun addProduct(product: Product) {
        if (selectedStore.value != null) {
            AnalyticsTracker.getInstance().logViewFeatureItem(
                product,
                selectedStore.value
            )
        }
    }

    fun loadProductById(productId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The coroutine ends silently when there is no basket. A null menu result posts
                // nothing.
                val store = BasketManager.getInstance()?.basket?.store ?: return@launch
                val result = repository.fetchStoreMenu(store, productId)
                result?.let { _productResult.postValue(OneShot(it)) }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    fun applyReward(loyaltyReward: LoyaltyReward, showResult: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            val basket = BasketManager.getInstance().basket
            // For a licensed partner store, it posts the partner flag and stops before any
            // redemption, so no reward result is posted.
            if (basket != null && basket.store.isStoreLicensedPartner) {
                _partnerFlag.postValue(true)
                return@launch
            }

            val result = rewardRepository.redeemReward(loyaltyReward)
            // result == true treats both false and null as the Reward type.
            val rewardType = if (result == true) {
                RewardCatalog.RewardType.Offer
            } else {
                RewardCatalog.RewardType.Reward
            }

            try {
                // Items with a null reference never match. A null loyaltyRewards throws here and is
                // reported as a failed result when showResult is set.
                val item = (BasketManager.getInstance().loyaltyRewards as List<LoyaltyReward>?)!!
                    .firstOrNull { it.reference != null && it.reference == loyaltyReward.discountChannel }

                // When no loyalty reward matches, nothing is posted, even when showResult is set.
                if (item != null) {
                    // This check keeps the same reward from being applied twice. A success result
                    // is still posted when the reward was already applied.
                    val alreadyApplied =
                        BasketManager.getInstance().basket.appliedRewards
                            .any { it.reference == loyaltyReward.discountChannel }
                    if (!alreadyApplied) {
                        BasketManager.getInstance().applyReward(item)
                    }

                    if (showResult) {
                        _rewardResult.postValue(
                            OneShot(AppliedRewardOffer(loyaltyReward, rewardType, true))
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.d(e)
                if (showResult) {
                    _rewardResult.postValue(
                        OneShot(AppliedRewardOffer(loyaltyReward, rewardType, false))
                    )
                }
            }
        }
    }
}
