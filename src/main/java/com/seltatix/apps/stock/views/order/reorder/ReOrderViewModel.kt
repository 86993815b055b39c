/*
 * ViewModel for a reorder screen: it loads saved products and recent orders from WalletActions,
 * matches each item to the menu products of the current basket's store, and publishes the results
 * through LiveData. Each public action launches a coroutine on Dispatchers.IO and posts its
 * outcome. Outcomes are one-shot ReOrderEvent values on errors or savedChoices, a store on
 * productChoices, or an exception on orderErrors. Most actions bracket their work with the shared
 * loading flag. All updates use postValue from background threads, so an observer may see only the
 * last of several quick posts.
 */
package com.seltatix.apps.stock.views.order.reorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper
import com.seltatix.apps.stock.utils.DeliveryOrderResult

import app.model.types.DataSource
import app.analytics2.AnalyticsTracker
import app.rewards.WalletActions
import app.data.BasketManager
import app.data.MenuManager
import app.orders.RecentOrderViewItem
import app.orders.SavedProductEnhanced
import app.orders.OrderProductEnhanced
import app.orders.UnavailableModifiers
import app.orders.QuantityUnavailable
import orders.SavedProductLookup
import app.orders.ProductsAdded
import app.orders.ModifiersChanged
import app.orders.ReOrderEvent
import app.util3.BasketOrderHelper
import app.util3.OneShot

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Every repository call goes through the WalletActions instance passed in, and basket and menu
 * data come from the BasketManager and MenuManager singletons.
 */
class ReOrderViewModel (
    private val repository: WalletActions
) : ViewModel() {

    /**
     * Busy flag set true and then false by reloadAll and by each add, remove and favorite action;
     * reorderRecentOrder leaves it untouched.
     */
    private val loading = MutableLiveData<Boolean>()
    private val recentOrders = MutableLiveData<List<RecentOrderViewItem>>()
    private val savedProducts = MutableLiveData<List<SavedProductEnhanced>>()
    private val orderErrors = MutableLiveData<OneShot<Exception>>()
    private val productChoices = MutableLiveData<Result<Store>>()
    /**
     * Despite the name, this also carries the success event ProductsAdded, besides
     * UnavailableModifiers, QuantityUnavailable and ModifiersChanged, for actions on recent-order
     * products.
     */
    private val errors = MutableLiveData<OneShot<ReOrderEvent>>()
    private val errorEvents: LiveData<OneShot<ReOrderEvent>> = errors
    /**
     * Receives UnavailableModifiers or ProductsAdded from addSavedProductToBasket only, so
     * saved-product results stay apart from recent-order results.
     */
    private val savedChoices = MutableLiveData<OneShot<ReOrderEvent>>()
    private val savedChoiceEvents: LiveData<OneShot<ReOrderEvent>> = savedChoices
    private val quickReorderHint = MutableLiveData<Boolean>()
    private val quickReorderHintEvents: LiveData<Boolean> = quickReorderHint

    /**
     * The first load asks for OriginalData, while later refreshData calls default to CachedData;
     * both coroutines run on IO and may finish in either order.
     */
    init {
        refreshData(DataSource.OriginalData)
        observeQuickReorderHint()
    }

    fun getErrors() = errorEvents
    fun getOrderErrors(): LiveData<OneShot<Exception>> = orderErrors
    fun getSavedChoiceEvents() = savedChoiceEvents
    fun getSavedProducts(): LiveData<List<SavedProductEnhanced>> = savedProducts
    fun getLoading(): LiveData<Boolean> = loading
    fun getRecentOrders(): LiveData<List<RecentOrderViewItem>> = recentOrders
    fun getProductChoices(): LiveData<Result<Store>> = productChoices

    private fun observeQuickReorderHint() {
        viewModelScope.launch(Dispatchers.IO) {
            // The default 0 applies when nothing is stored; values 0 and 1 give true and any other
            // value, such as 2, gives false.
            val value = UserDefaultsHelper.getInt("PrefQuickReorderMessage", 0)
            quickReorderHint.postValue(value == 0 || value == 1)
        }
    }

    /**
     * When there is no basket or store the product list is empty, so every SavedProductEnhanced
     * gets a null menu product; on any exception the error is only logged and the previous list
     * stays posted.
     */
    private suspend fun loadSavedProducts(dataOrigin: DataSource) {
        try {
            val basket = BasketManager.getInstance().getBasket()
            val store = basket?.let { it.store }
            val products = if (store == null) emptyList<Product>() else MenuManager.getInstance().getAllProducts(store) as List<Product>
            val savedProducts = repository.getSavedProducts(dataOrigin)

            savedProducts.let {
                this@ReOrderViewModel.savedProducts.postValue( it.map { sp ->
                    val product = products.firstOrNull { sp.product.chainproductid == it.chainProductId.toString() }
                    SavedProductEnhanced(sp, product)
                })
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }


    private suspend fun loadRecentOrders(dataOrigin: DataSource) {
        try {
            // Saved products are always read from cache here, whatever dataOrigin is, and are used
            // only to find the favorite for each order line.
            val savedProducts = repository.getSavedProducts(DataSource.CachedData)
            val basket = BasketManager.getInstance().getBasket()
            val store = basket?.let { it.store }
            val products = if (store == null) emptyList<Product>() else MenuManager.getInstance().getAllProducts(store) as List<Product>
            val cardsFlow = repository.getCardsFlow()
            // The card flow's current value maps oloId to a status; an order with no entry keeps
            // its own status.
            val statusMap: Map<String, RecentOrderStatus> = cardsFlow.value
            val recentOrders = repository.getRecentOrders(dataOrigin)
            val recentOrderItems = recentOrders?.map {
                val status = statusMap[it.oloId]
                // This writes the status onto the RecentOrder object itself, so the change is
                // visible wherever that object is shared.
                it.status = status?.orderStatus ?: it.status
                // Unavailable products are appended after the available ones, so both appear in
                // the view item, each with a menu match or null.
                val orderProductsEn = (it.orderProducts + it.unavailableOrderProducts).map { item ->
                    val product = products.firstOrNull { it.chainProductId == item.chainproductid }
                    val favoriteProduct = SavedProductLookup.getSavedProduct(
                        item,
                        savedProducts
                    )
                    OrderProductEnhanced(item, product, favoriteProduct)
                }
                RecentOrderViewItem(it, orderProductsEn)
            } ?: emptyList()

            // Without menu products for the current store no recent orders are shown
            if (products.isEmpty()) {
                this@ReOrderViewModel.recentOrders.postValue(emptyList())
            } else {
                this@ReOrderViewModel.recentOrders.postValue(recentOrderItems)
            }

        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Runs the two loaders one after the other, saved products first. Both loaders catch their own
     * exceptions, so false is still posted when one of them fails.
     */
    suspend fun reloadAll(dataOrigin: DataSource) {
        loading.postValue(true)
        loadSavedProducts(dataOrigin)
        loadRecentOrders(dataOrigin)
        loading.postValue(false)
    }

    fun refreshData(
        dataOrigin: DataSource = DataSource.CachedData
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            reloadAll(dataOrigin)
            // After the reload, a current value in the orders flow, if any, is passed to
            // handlePayment; a null value skips this step.
            repository.getOrdersFlow().value?.also {
                repository.handlePayment(it)
            }
        }
    }


    /**
     * Deletes the favorite, reloads the saved list and logs analytics with a null source and
     * false. An exception from any step, the analytics call included, goes to orderErrors.
     */
    fun removeSavedProduct(savedProductEn: SavedProductEnhanced) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            try {
                repository.deleteSavedProduct(savedProductEn.favoriteProduct)
                // Saved products are reloaded from cache so the list reflects the deleted item.
                loadSavedProducts(DataSource.CachedData)
                val store = BasketManager.getInstance().getBasket().store
                val category = MenuManager.getInstance()
                    .findCategoryOf(store, savedProductEn.menuProduct)
                AnalyticsTracker.getInstance().logFavoriteItem(
                    savedProductEn.favoriteProduct.product.name,
                    category,
                    null,
                    false
                )
                loading.postValue(false)
            } catch (ex: Exception) {
                orderErrors.postValue(OneShot(ex))
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * Validates the order's delivery address and, on success, posts the basket store as a success
     * Result. An order-volume failure does not post an error; it schedules the order instead.
     */
    fun reorderRecentOrder(order: RecentOrder, callback: BasketOrderHelper.OrderResultCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val deliveryAddress = order.deliveryAddress
                repository.validateAddress(deliveryAddress)

                val store = BasketManager.getInstance().getBasket().store

                productChoices.postValue(Result.success(store))
            } catch(ex: Exception) {
                when {
                    BasketOrderHelper.isOrderVolumeError(ex) -> {
                        // The order is scheduled for the earliest ready time, with a
                        // DeliveryOrderResult built from the order's delivery address.
                        val dateTime = BasketOrderHelper.getEarliestReadyCalendar()
                        val deliveryOrderResult = DeliveryOrderResult(true,null,order.deliveryAddress,null)
                        BasketOrderHelper.scheduleOrder(dateTime,callback,deliveryOrderResult)
                    }
                    else -> orderErrors.postValue(OneShot(ex))
                }

            }
        }
    }

    /**
     * Returns quietly, without any event, when the line has no menu product or there is no basket
     * store. Otherwise addModifiedProduct returns the modifiers that are no longer available: any
     * such modifier blocks the add and their names go out in UnavailableModifiers; when none are
     * returned the product is added, ProductsAdded is posted and analytics is logged with true.
     */
    fun addProductToBasket(orderProductEn: OrderProductEnhanced) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val product = orderProductEn.menuProduct
            val store = BasketManager.getInstance()?.basket?.store
            if(product == null || store == null) {
                loading.postValue(false)
                return@launch
            }
            try {
                val unavailable = repository.addModifiedProduct(orderProductEn.orderProduct, product)
                if (unavailable.isNotEmpty()) {
                    errors.postValue(UnavailableModifiers(store, product, unavailable.map { it.name }).toResult())
                } else {
                    repository.addProduct(orderProductEn.orderProduct)
                    errors.postValue(ProductsAdded.toResult())
                    val cat = MenuManager.getInstance().findCategoryOf(BasketManager.getInstance().basket.store, product)
                    AnalyticsTracker.getInstance().logProductAdded(product, cat, true)
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                orderErrors.postValue(OneShot(ex))
            }

            loading.postValue(false)
        }

        // Logged right away on the caller's thread, before the coroutine runs, so the message
        // appears even when the add later fails.
        Timber.d("Product Add: %s", orderProductEn.orderProduct.name)
    }

    /**
     * Same flow as addProductToBasket, but modifiers are checked with updateSavedProduct, events
     * go to savedChoices and analytics is logged with false.
     */
    fun addSavedProductToBasket(savedProductEn: SavedProductEnhanced) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val product = savedProductEn.menuProduct
            val store = BasketManager.getInstance()?.basket?.store
            if (product == null || store == null) {
                loading.postValue(false)
                return@launch
            }
            try {
                val unavailable = repository.updateSavedProduct(savedProductEn.favoriteProduct, product)
                if (unavailable.isNotEmpty()) {
                    savedChoices.postValue(UnavailableModifiers(store, product, unavailable.map { it.name }).toResult())
                }
                else {
                    repository.addSavedProductToBasket(savedProductEn.favoriteProduct)
                    savedChoices.postValue(ProductsAdded.toResult())
                    // Analytics
                    val cat = MenuManager.getInstance().findCategoryOf(BasketManager.getInstance().basket.store, product)
                    AnalyticsTracker.getInstance().logProductAdded(product, cat, false)
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                orderErrors.postValue(OneShot(ex))
            }
            loading.postValue(false)
        }
    }

    fun reorderProducts(orderProductsEn: List<OrderProductEnhanced>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val store = BasketManager.getInstance()?.basket?.store
            if (store == null) {
                loading.postValue(false)
                return@launch
            }
            try {
                // Lines with no menu product are dropped without notice; an empty result still
                // reaches parseOrders and posts ProductsAdded.
                val pdts = orderProductsEn.filter { it.menuProduct != null }
                // The quantities are summed over the kept lines, so lines with 2 and 3 give
                // isItemAvailable(5).
                if(!repository.isItemAvailable(pdts.sumOf { it.orderProduct.quantity })) {
                    errors.postValue(QuantityUnavailable.toResult())
                    loading.postValue(false)
                    return@launch
                }
                // The first line with unavailable modifiers stops the loop with ModifiersChanged;
                // addModifiedProduct has already been called for the lines before it.
                pdts.forEach {
                    val unavailable = it.menuProduct?.let { product ->
                        repository.addModifiedProduct(it.orderProduct, product)
                    } ?: emptyList()
                    if(unavailable.isNotEmpty()) {
                        errors.postValue(ModifiersChanged.toResult())
                        loading.postValue(false)
                        return@launch

                    }
                }
                // parseOrders runs only when every kept line passed the modifier check.
                repository.parseOrders(pdts.map {it.orderProduct})

                errors.postValue(ProductsAdded.toResult())
            } catch (ex: Exception) {
                Timber.e(ex)
                orderErrors.postValue(OneShot(ex))
            }
            loading.postValue(false)
        }
    }

    fun reorderOrderProduct(orderProductEn: OrderProductEnhanced) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            try {
                // also returns its receiver, so a saved product is only deleted, and createSavedProduct
                // runs only when favoriteProduct is null.
                orderProductEn.favoriteProduct?.also {
                    repository.deleteSavedProduct(it)
                } ?: repository.createSavedProduct(orderProductEn.orderProduct)
                // Recent orders are reloaded from cache so that each line's favorite marker
                // matches the change just made.
                loadRecentOrders(DataSource.CachedData)
                val store = BasketManager.getInstance().getBasket().store
                val cat = MenuManager.getInstance().findCategoryOf(store, orderProductEn.menuProduct)
                // The last argument is true when a saved product was just created and false when
                // one was deleted.
                AnalyticsTracker.getInstance().logFavoriteItem(
                    orderProductEn.orderProduct.name,
                    cat,
                    AnalyticsTracker.FavoriteSource.RECENTS,
                    orderProductEn.favoriteProduct == null
                )
            } catch (ex: Exception) {
                orderErrors.postValue(OneShot(ex))
            } finally {
                loading.postValue(false)
            }
        }
    }

    companion object
}
