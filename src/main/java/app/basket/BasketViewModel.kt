/*
 * Backs a basket screen by reading the shared BasketManager and MenuManager singletons, calling
 * the injected repositories, and publishing results through LiveData. Most public actions launch a
 * coroutine in viewModelScope, usually on Dispatchers.IO, and update state with postValue, so it
 * is safe to call from any thread. Results arrive either as lasting state, such as basket items,
 * reward tiers and store open state, or as OneShot-wrapped events on statusEvents and
 * orderResults. Failures are mostly logged with Timber, and some are also posted to errors.
 * Construction pre-selects a pickup time and reads a remote config message, and two validation
 * actions share checkBasket.
 */
package app.basket

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.data.BasketManager
import app.data.MenuManager
import app.location.BroadcastUtils
import app.location.DateFormats
import app.model.types.AppEvent
import app.model.types.DataSource
import app.model.types.FulfillmentType
import app.models.RewardFeedViewItem
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import app.rewards.BasketTimeApi
import app.rewards.LocationDataSource
import app.rewards.OrderStatusSource
import app.rewards.RewardCatalog
import app.rewards.SessionRepository
import app.rewards.WalletActions
import app.util3.OneShot
import app.util3.RemoteConfigReader
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.User
import com.seltatix.apps.stock.DrabeLioApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.ParseException
import timber.log.Timber

class BasketViewModel(
    private val basketRepository: OrderStatusSource,
    private val rewardRepository: RewardCatalog,
    private val timingRepository: BasketTimeApi,
    private val subscriptionsRepository: SessionRepository,
    private val orderRepository: WalletActions,
    private val storeRepository: LocationDataSource,
    private val remoteConfigService: RemoteConfigReader
) : ViewModel() {


    /**
     * Each mutable holder here is private and is exposed as a read-only LiveData. Every write goes
     * through postValue because the writes mostly happen on IO threads.
     */
    private val isLoading = MutableLiveData<Boolean>()
    private val orderResult = MutableLiveData<Any>()
    private val errorResult = MutableLiveData<Throwable?>()
    /**
     * Maps each loyalty status to its lifetimePoints, using 0 when the status is null.
     * distinctUntilChanged then drops repeats, so observers fire only when the count actually
     * changes.
     */
    val userRewards: LiveData<Int> = rewardRepository.observeRewards()
        .asLiveData()
        .map { status -> BasketItemCounter.itemCount(status as LoyaltyStatus2?) }
        .distinctUntilChanged()
    private val redeemedRewards = MutableLiveData<Any>()
    private val isAlteringBasket = MutableLiveData<Boolean>(false)
    val isAlteringBasket1: LiveData<Boolean> = isAlteringBasket
    private val storeResult = MutableLiveData<Any>()
    val storeOpenState: LiveData<Any> = storeResult
    private val simpleAlert = MutableLiveData<Any>()
    val statusEvents: LiveData<Any> = simpleAlert
    private val basketItems = MutableLiveData<List<BasketItem>>()
    val basketItemList: LiveData<List<BasketItem>> = basketItems

    private object BasketItemCounter {
        fun itemCount(status: LoyaltyStatus2?): Int = status?.lifetimePoints ?: 0
    }

    private var remoteMessage: String? = null

    /**
     * fetchTimingSlots finishes before loadRemoteMessage runs, and the loading flag is cleared
     * only after both have completed.
     */
    init {
        viewModelScope.launch {
            isLoading.postValue(true)
            fetchTimingSlots()
            loadRemoteMessage()
            isLoading.postValue(false)
        }
    }


    val loading: LiveData<Boolean>
        get() = isLoading

    val orderResults: LiveData<Any>
        get() = orderResult

    val errors: LiveData<Throwable?>
        get() = errorResult

    val redeemedRewardList: LiveData<Any>
        get() = redeemedRewards


    /**
     * Each getter asks its repository on every read instead of returning a cached value.
     */
    val orderState: WalletActions.GuestCreditCard
        get() = orderRepository.getGuestCard()

    val user: User
        get() = orderRepository.getCurrentUser()

    val location: Location?
        get() = storeRepository.getCurrentLocation()

    val message: String?
        get() = remoteMessage


    /**
     * Delegates to refreshWallet. Nothing in the basket itself is touched here.
     */
    fun clearOrder() {
        orderRepository.refreshWallet()
    }

    /**
     * Delegates to orderRepository.resetState, not to any basket call.
     */
    fun submitOrder() {
        orderRepository.resetState()
    }


    /**
     * syncRewards catches its own errors, so getRewardTiers still runs and its result is posted
     * even when the refresh fails. Errors from getRewardTiers are only logged.
     */
    private suspend fun loadBasketRewards() {

        try {
            withContext(Dispatchers.IO) {
                syncRewards()
                val items = rewardRepository.getRewardTiers()
                redeemedRewards.postValue(items)
            }

        } catch (throwable: Throwable) {
            Timber.d(throwable)
        }
    }

    /**
     * Loading is set to true both before and inside the IO block. The IdleState event is posted
     * whether or not loadLoyaltyRewards threw.
     */
    fun refreshBasketRewards() {
        viewModelScope.launch {
            isLoading.postValue(true)
            withContext(Dispatchers.IO) {
                isLoading.postValue(true)
                try {
                    loadLoyaltyRewards()
                } catch (throwable: Throwable) {
                    Timber.d(throwable)
                }
                isLoading.postValue(false)
                simpleAlert.postValue(OneShot(IdleState.INSTANCE))
            }

        }
    }

    /**
     * Tries the original data source first. If that call or its cast fails, it falls back to the
     * cached source, and every error is logged.
     */
    private suspend fun loadLoyaltyRewards() {
        try {
            val dataSource = (rewardRepository.getLoyaltyConfig(
                DataSource.OriginalData
            ) as List<LoyaltyRewardAndNewsItem>).map { RewardFeedViewItem(it, false) }
        } catch (throwable: Throwable) {
            // fall back to the cached rewards
            try {
                val cachedItems = (rewardRepository.getLoyaltyConfig(
                    DataSource.CachedData
                ) as List<LoyaltyRewardAndNewsItem>).map { RewardFeedViewItem(it, false) }
            } catch (cacheError: Throwable) {
                Timber.d(cacheError)
            }
            Timber.d(throwable)
        }
    }


    /**
     * If a basket is active and the store is closed now but opens soon, the first pickup slot
     * becomes the wanted time. For example, with slots [a, b] it sets a.toString(), and with no
     * slots nothing is set. OneShot(true) is posted whenever no exception occurs; otherwise the
     * throwable goes to errors.
     */
    private suspend fun fetchTimingSlots() {
        try {

            coroutineScope {
                withContext(Dispatchers.IO) {
                    val slots = timingRepository.getPickupTimes()

                    if (basketRepository.hasActiveBasket()) {
                        if (!timingRepository.isStoreOpenNow()) {
                            if (timingRepository.isStoreOpenSoon() && slots.isNotEmpty()) {
                                timingRepository.setTimeWanted(slots[0].toString())
                            }
                        }
                    }

                    orderResult.postValue(OneShot(true))
                }

            }
        } catch (throwable: Throwable) {
            errorResult.postValue(throwable)
        }
    }

    /**
     * Turns each literal two-character backslash-n sequence in the config value into a real
     * newline.
     */
    private fun loadRemoteMessage() {
        remoteMessage = remoteConfigService.getHealthySfCharge().replace("\\n", "\n")

    }

    private suspend fun syncRewards() {
        try {

            rewardRepository.refresh()

        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    /**
     * A missing basket is broadcast as AppEvent.BasketDeleted using the application context, and
     * the check returns false without examining the ASAP slot.
     */
    private suspend fun checkBasket(): Boolean {
        if (BasketManager.getInstance().basket == null) {

            val applicationContext = DrabeLioApplication.getInstance()
            BroadcastUtils.sendEvent(applicationContext, AppEvent.BasketDeleted)
            return false
        }
        return checkAsapSlot()
    }

    fun showAlert() {
        simpleAlert.postValue(OneShot(EmptyState.INSTANCE))
    }


    /**
     * Despite its name, this removes the given product from the basket. reloadBasketItems launches
     * its own coroutine, so loading may be cleared before the refreshed items are posted.
     */
    fun addProduct(basketProduct: BasketProduct) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            try {
                BasketManager.getInstance().removeProduct(basketProduct)
                reloadBasketItems()
            } catch (e: Throwable) {
                Timber.d(e)
                errorResult.postValue(e)
            }
            isLoading.postValue(false)
        }
    }

    /**
     * Returns true without a schedule check when timeWanted is a real value, or when it is the
     * text "null" (any case) and earliestReadyTime is empty. A null timeWanted always goes on to
     * the parse.
     */
    private suspend fun checkAsapSlot(): Boolean {
        val basket = BasketManager.getInstance().basket
            ?: return false

        val timeWanted = basket.timeWanted
        if (timeWanted != null) {
            // a concrete time was chosen, there is no ASAP slot to verify
            if (!timeWanted.equals("null", ignoreCase = true)) return true
            if (basket.earliestReadyTime.isEmpty()) return true
        }

        // An earliestReadyTime that does not match "yyyyMMdd HH:mm", including an empty one when
        // timeWanted is null, throws ParseException. That exception is logged and the method falls
        // through to return true.
        val fmt = DateFormats.newSimpleDateFormat("yyyyMMdd HH:mm")
        try {
            val readyTime = fmt.parse(basket.earliestReadyTime)
            val parsedTime = readyTime

            val deliveryMode = basket.deliveryMode
            val schedule = timingRepository.fetchSchedule(FulfillmentType.fromValue(deliveryMode))
            if (schedule != null) {
                // Fails only when the parsed ASAP time is invalid for the schedule and the store
                // will not open later today. An ErrorState event is posted first.
                if (!schedule.isASAPTimeValid(parsedTime) && !schedule.willOpenToday()) {
                    simpleAlert.postValue(OneShot(ErrorState.INSTANCE))
                    return false
                }
            } else {
                // With no schedule the check cannot run, so the method logs this and still returns
                // true.
                Timber.e("Error pulling store schedule for ASAP check!")
            }
        } catch (e: ParseException) {
            Timber.d(e)
        }
        return true
    }


    /**
     * Pairs each basket product with the menu product that has the same productId, or with null if
     * the store menu has none. With no basket nothing is posted, and menu failures are only
     * logged.
     */
    fun reloadBasketItems() {
        viewModelScope.launch(Dispatchers.IO) {
            val basket = BasketManager.getInstance().basket
            if (basket != null) {
                try {
                    val allProducts = MenuManager.getInstance().getAllProducts(basket.store) as List<Product>

                    val item = basket.products.map { it ->
                        BasketItem(
                            it,
                            allProducts.firstOrNull { p -> p.productId == it.productId })
                    }
                    basketItems.postValue(item)
                } catch (e: Throwable) {
                    Timber.d(e)
                }
            }
        }
    }

    fun redeemReward(loyaltyReward: LoyaltyReward) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            try {

                // The reward's reference is overwritten with its discountChannel before it is
                // applied. orderResult gets OneShot(true) even when applying fails.
                loyaltyReward.reference = loyaltyReward.discountChannel
                BasketManager.getInstance().applyReward(loyaltyReward)
                val list = rewardRepository.getRewardTiers()
                redeemedRewards.postValue(list)
            } catch (t: Throwable) {
                errorResult.postValue(t)
            }
            isLoading.postValue(false)
            orderResult.postValue(OneShot(true))

        }
    }

    /**
     * Removes the products, then posts a LoadingState event when b is true. The event is posted
     * right after reloadBasketItems returns, without waiting for the reload to finish.
     */
    fun addProducts(basketProducts: List<BasketProduct>, b: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            try {
                BasketManager.getInstance().removeProducts(basketProducts)
                reloadBasketItems()
                if (b) {
                    simpleAlert.postValue(OneShot(LoadingState.INSTANCE))
                }
            } catch (e: Throwable) {
                Timber.d(e)
                errorResult.postValue(e)
            }
            isLoading.postValue(false)

        }
    }

    fun loadRewardEligibility() {

        viewModelScope.launch(Dispatchers.IO) {
            try {

                // The two flags are read one after another, and StoreOpenState receives them as
                // (open now, open soon).
                val open = timingRepository.isStoreOpenNow()
                val pick = timingRepository.isStoreOpenSoon()
                storeResult.postValue(StoreOpenState(open,pick))
            } catch (e: Throwable) {
                Timber.d(e)
            }
        }

    }

    /**
     * Posts SuccessState only when checkBasket passes. A failed check has already posted its own
     * event or broadcast.
     */
    fun validateAndNotify() {
        viewModelScope.launch(Dispatchers.IO) {
            if (checkBasket()) {
                simpleAlert.postValue(OneShot(SuccessState.INSTANCE))
            }
        }
    }

    fun removeReward(loyaltyReward: LoyaltyReward) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            try {
                val basket = BasketManager.getInstance().basket
                // Removes the basket's first applied reward, whatever reward was passed in. If no
                // rewards are applied, the index throws, and the error is posted to errors.
                BasketManager.getInstance().removeReward(basket.appliedRewards[0])
                val remove = rewardRepository.redeemReward(loyaltyReward)
                // A true result from redeemReward logs "remove_moa_offer"; false or null logs
                // "remove_moa_reward".
                val action = if (remove == true) {
                    "remove_moa_offer"
                } else {
                    "remove_moa_reward"
                }
                AnalyticsTracker.getInstance()
                    .logRewardEvent(action, loyaltyReward.name)
            } catch (t: Throwable) {
                errorResult.postValue(t)
            }
            isLoading.postValue(false)
            orderResult.postValue(OneShot(true))

        }
    }

    fun canApplyReward(i: Int): Boolean {
        return orderRepository.isItemAvailable(i)
    }

    fun loadRewards() {
        viewModelScope.launch {
            isLoading.postValue(true)
            loadBasketRewards()
            isLoading.postValue(false)

        }
    }

    fun addPaymentCard(
        cardNumber: String,
        expiryDate: String,
        cvv: String,
        zip: String
    ) {
        orderRepository.setGuestCard(cardNumber, expiryDate, cvv, zip)
    }

    fun updateContact(
        first: String,
        last: String,
        email: String,
        phone: String
    ) {
        orderRepository.updateGuestCard(first, last, email, phone)
    }

    /**
     * Collects basket products whose productId is not on the store menu. A non-empty result posts
     * UnavailableItems and stops; an empty result or an error posts LoadingState instead. Nothing
     * is posted when there is no basket.
     */
    fun findUnavailableProducts() {
        viewModelScope.launch(Dispatchers.IO) {
            val basket = BasketManager.getInstance().basket
            if (basket != null) {
                try {
                    val allProducts =
                        MenuManager.getInstance().getAllProducts(BasketManager.getInstance().basket.store) as List<Product>
                    val unavailableProducts = basket.products.filter { it ->
                        allProducts.firstOrNull { p -> p.productId == it.productId } == null
                    }
                    if (unavailableProducts?.isNotEmpty() == true) {
                        simpleAlert.postValue(UnavailableItems(unavailableProducts).build())
                        return@launch
                    }
                } catch (e: Throwable) {
                    Timber.d(e)
                }
                simpleAlert.postValue(OneShot(LoadingState.INSTANCE))
            }
        }
    }

    /**
     * Clears the order error first, then the selection.
     */
    fun resetState() {
        orderRepository.clearError()
        orderRepository.clearSelection()
    }

    /**
     * If the menu still lists this productId, a SubstitutedProduct event is posted. A missing
     * product or any menu error posts UnavailableProduct, and a missing basket posts nothing.
     */
    fun substituteProduct(basketProduct: BasketProduct) {
        viewModelScope.launch(Dispatchers.IO) {
            val basket = BasketManager.getInstance().basket
            if (basket != null) {
                try {
                    val allProducts = MenuManager.getInstance().getAllProducts(basket.store) as List<Product>

                    val p = allProducts.firstOrNull { it.productId == basketProduct.productId }
                    if (p != null) {
                        simpleAlert.postValue(SubstitutedProduct(basketProduct, p).build())
                        return@launch
                    }
                } catch (e: Throwable) {
                    Timber.d(e)
                }
                simpleAlert.postValue(UnavailableProduct(basketProduct).build())
            }

        }
    }

    /**
     * Works the same way as validateAndNotify, but posts ClosedState when checkBasket passes.
     */
    fun verifyBasket() {
        viewModelScope.launch(Dispatchers.IO) {
            if (checkBasket()) {
                simpleAlert.postValue(OneShot(ClosedState.INSTANCE))
            }
        }


    }
}
