/*
 * Backs the home dashboard. On creation it loads the user name, recent orders, stored-value
 * balance and three Lottie progress dials on the IO dispatcher. It then reads header and reorder
 * settings from remote config and, for a logged-in guest, counts reorder-pitch sessions. Results
 * reach the screen through private MutableLiveData exposed as read-only LiveData, plus LiveData
 * and Flow values mapped from repository streams. reloadDashboard repeats most of the startup
 * loading, and actions such as applying a reward, tipping or reordering each launch a coroutine
 * that posts a result object.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.DrabeLioCoreSDK.Models.User
import com.seltatix.apps.stock.utils.DashboardReorderState
import app.data.BasketManager
import app.data.CheckoutManager
import app.data.UserSessionManager
import app.location.DateFormats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.types.DataSource
import app.rewards2.AppliedRewardOffer
import app.rewards2.CoverageLevel
import navigation.NoAppliedReward
import app.rewards2.ReOrderStartOrder
import navigation.ReorderStoreClosed
import app.rewards2.RewardApplied
import navigation.RewardApplyFailed
import navigation.RewardsUpdated
import app.rewards2.TipErrorDialog
import navigation.TipSuccessDialog
import app.rewards.LocationDataSource
import app.rewards.RewardCatalog
import app.rewards.StoreStatusHub
import app.rewards.WalletActions
import app.util3.NetworkUtils
import app.util3.LottieMarkers
import app.util3.OneShot
import app.util3.RemoteConfigReader
import app.util3.ScrollStateListeners
import app.util3.AppHelper
import actions.ScrollToTopAction
import androidx.lifecycle.asFlow
import app.rewards.WalletData
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2
import com.seltatix.apps.stock.utils.HomeHeaderModel
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import kotlinx.coroutines.flow.Flow

class DashboardViewModel(
    private val orderRepository: WalletActions,
    private val rewardRepository: RewardCatalog,
    private val userService: UserSessionManager,
    private val creditCardService: CheckoutManager,
    private val checkoutService: BasketManager,
    private val signalRRepository: StoreStatusHub,
    private val storeRepository: LocationDataSource,
    private val remoteConfigService: RemoteConfigReader,
    private val context: Context
) : ViewModel() {

    // --- UI State Flags ---
    private var reachedBottom = false
    private var trackingEnabled = false

    // --- LiveData Holders ---

    // Recent orders
    private val _recentOrders = MutableLiveData<List<RecentOrder>>()
    /**
     * Filled by fetchOrderLists, first from cache and then from the fresh source; lastRecentOrder
     * and hasRecentOrders are derived from it.
     */
    val recentOrders: LiveData<List<RecentOrder>> = _recentOrders

    // Orders
    val ordersFlow = orderRepository.getCardsFlow()

    // Store
    private val _storeDetail = MutableLiveData<Store>()
    val storeLiveData: LiveData<Store> = _storeDetail

    // Rewards & Loyalty
    @Suppress("UNCHECKED_CAST")
    val pointsLiveData: LiveData<Int?> = (rewardRepository.observeRewards() as Flow<LoyaltyStatus2?>).asLiveData().map { it?.lifetimePoints }

    // User Data
    private val _profileUpdateFlag = MutableLiveData<DashboardUserData>()
    /**
     * distinctUntilChanged compares DashboardUserData by data-class equality, so reposting the
     * same first name and account number does not notify observers again.
     */
    val userData: LiveData<DashboardUserData> = _profileUpdateFlag.distinctUntilChanged()

    // Stored-value balance as whole dollars and cents
    private val _balance = MutableLiveData<Pair<String, String>>()
    /**
     * Posted by loadBalance as a dollars string and a cents string with its leading dot, for
     * example ("12", ".50").
     */
    val balanceLiveData: LiveData<Pair<String, String>> = _balance

    private val _appliedReward = MutableLiveData<Any>()
    private val appliedReward: LiveData<Any> = _appliedReward

    private val _creditCards = MutableLiveData<Any?>()
    val creditCards: LiveData<Any?> = _creditCards

    private val _rewardApplied = MutableLiveData<Any>()
    val rewardApplied: LiveData<Any> = _rewardApplied

    private val _rewardsUpdated = MutableLiveData<Any>()
    val rewardsUpdated: LiveData<Any> = _rewardsUpdated

    private val _selectedStore = MutableLiveData<Store?>()
    val selectedStore: LiveData<Store?> = _selectedStore

    private val _pendingFuelState = MutableLiveData<OneShot<Boolean>>()
    /**
     * Carries true when the fresh recent-order list fetched at startup or on reload is non-empty,
     * false when it is empty or could not be loaded.
     */
    val loyaltyLiveData: LiveData<OneShot<Boolean>> = _pendingFuelState

    private val _pointsProgress = MutableLiveData<OneShot<Int>>()
    val pointsProgress: LiveData<OneShot<Int>> = _pointsProgress

    private val _tipResult = MutableLiveData<Any>()
    val tipResult: LiveData<Any> = _tipResult

    private val _reorderEvent = MutableLiveData<Any>()
    val reorderEvent: LiveData<Any> = _reorderEvent

    private val _isPitchFlow = MutableLiveData<HomeHeaderModel?>()
    val loyaltyUserData: LiveData<HomeHeaderModel?> = _isPitchFlow

    val orderStatusLiveData = signalRRepository.orderStatusUpdates.asLiveData()

    // Dials
    private val _nextDial = MutableLiveData<List<DialComposition>>()
    val dialCompositions: LiveData<List<DialComposition>> = _nextDial

    val orderUpdatesFlow = orderRepository.getOrdersFlow()

    // Refresh & Reorder State
    private val _reorderState = MutableLiveData<DashboardReorderState?>()
    /**
     * Set in init from remote config; applySessionStarts reads its app_session_starts, so it must
     * be assigned before that call.
     */
    val fuelState: LiveData<DashboardReorderState?> = _reorderState

    val connectionStateLiveData = signalRRepository.connectionState.asLiveData()

    private val _issueData = MutableLiveData<Boolean>()
    /**
     * True while fetchRewardCatalog runs; reset to false in its finally block even when both
     * catalog loads fail.
     */
    val issueData: LiveData<Boolean> = _issueData

    // The latest recent order, for the reorder banner, and whether there is any
    val lastRecentOrder: LiveData<RecentOrder?> = recentOrders.map { it.firstOrNull() }
    /**
     * lastRecentOrder is null for an empty list, and this Flow emits false in that case.
     */
    val hasRecentOrders: Flow<Boolean> = recentOrders.map { it.isNotEmpty() }.asFlow()

    // One-shot actions for the rewards lists (scroll to top)
    private val _actionEvents = MutableLiveData<OneShot<Any>>()
    val actionEvents: LiveData<OneShot<Any>> = _actionEvents

    // Result code of a catalog redemption, handed to the catalog list
    private val _redeemResult = MutableLiveData<OneShot<Int>>()
    val redeemLiveData: LiveData<OneShot<Int>> = _redeemResult

    /**
     * Set to animate the points dial on its next change.
     */
    var isFlagSet: Boolean = false
        private set

    private var reorderPosition = CoverageLevel.NONE

    init {
        // Runs on viewModelScope's main dispatcher; the loading is moved to IO, and the LiveData
        // assignments after it happen back on main.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // loadTiers starts its own coroutine and returns at once, so the dials load
                // alongside the steps below and are not awaited here.
                loadTiers(context)
                loadUserName()

                // The cached list is posted inside fetchOrderLists; only the returned fresh list
                // decides the flag posted next.
                val resultList = fetchOrderLists()
                _pendingFuelState.postValue(OneShot(!resultList.isNullOrEmpty()))

                syncOrdersFromCache()
                // A balance failure is only logged, so it cannot cancel the main-thread steps that
                // follow.
                try {
                    loadBalance()
                } catch (e: Throwable) {
                    timber.log.Timber.d(e)
                }
            }

            // Main thread updates
            _isPitchFlow.postValue(remoteConfigService.getHomeHeader())
            // Assigned with .value rather than postValue so it is already readable when
            // applySessionStarts runs a few lines later; a posted value could still be pending.
            _reorderState.value = remoteConfigService.getDashboardReorderState()

            // Logged-in guests go through the session counter, while other logged-in users get
            // auto-refresh turned on. Nothing happens when logged out.
            if (userService.isLoggedIn) {
                if (orderRepository.isGuest()) {
                    applySessionStarts()
                } else {
                    orderRepository.setAutoRefresh(true)
                }
            }
        }
    }

    // Shows the reorder pitch only for the configured number of app sessions
    private fun applySessionStarts() {
        // The count stored through getUserPoints and setUserPoints serves as a session counter
        // against this limit, which defaults to 2 when no reorder state is set. With a limit of 2:
        // count 0 shows the pitch and stores 1, count 1 shows it and stores 2, and count 2 or any
        // negative count hides it and stores nothing.
        val sessionStarts = _reorderState.value?.app_session_starts ?: 2
        viewModelScope.launch(Dispatchers.IO) {
            val count = orderRepository.getUserPoints()
            if (count in 0 until sessionStarts) {
                orderRepository.setLoading(true)
                orderRepository.setUserPoints(count + 1)
            } else {
                orderRepository.setLoading(false)
            }
        }
    }

    private fun submitTip(card: CreditCard, store: Store, amount: Double, user: User) {
        try {
            // Runs on IO from payTip. Any Exception from authorization becomes an error dialog
            // carrying its message, or an empty string when the message is null, and is not
            // rethrown.
            creditCardService.authorizeCard(card, amount, null, store.storeNumber, user.userId, user.emailAddress)
            _tipResult.postValue(TipSuccessDialog.toEvent())
        } catch (e: Exception) {
            _tipResult.postValue(TipErrorDialog(e.message ?: "").asAction())
        }
    }

    private fun syncOrdersFromCache() {
        // The active orders from the session singleton are pushed into the repository only when
        // checkout is not possible; a null list leaves the repository untouched.
        if (!orderRepository.canCheckout()) {
            val list = UserSessionManager.getInstance().getActiveOrders()
            if (list != null) {
                @Suppress("UNCHECKED_CAST")
                orderRepository.setRewards(list as List<RecentOrderStatus>)
            }
        }
    }

    private suspend fun loadCreditCards(dataOrigin: DataSource) {
        try {
            // A failed lookup is logged and nothing is posted, so observers keep the previous card
            // value.
            _creditCards.postValue(creditCardService.getDefaultCard(dataOrigin))
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
    }

    // --- User & Balance Logic ---

    private fun loadBalance() {
        // Nothing is posted when logged out or when no card is returned. If the fresh lookup
        // throws, the cached card is used; an exception from the cached lookup itself escapes to
        // the caller.
        if (userService.isLoggedIn) {
            val card: StoreValueCard? = try {
                AppHelper.fetchStoreValueCard(DataSource.OriginalData)
            } catch (e: Exception) {
                val cachedCard = AppHelper.fetchStoreValueCard(DataSource.CachedData)
                timber.log.Timber.w(e)
                cachedCard
            }
            if (card != null) {
                // Splits the balance into whole dollars and a ".xx" cents part
                val balance = DateFormats.formatDecimal(card.balance, 2).toDouble()
                val dollars = balance.toInt()
                val fraction = DateFormats.formatDecimal(balance - dollars, 2)
                val cents = "." + fraction.replace("0.", "")
                _balance.postValue(Pair(dollars.toString(), cents))
            }
        }
    }

    // Posts cached orders first, then the fresh list when the device is online
    private suspend fun fetchOrderLists(): List<RecentOrder>? {
        return try {
            // Cached orders are posted before the network call, so the list shows without waiting.
            val cachedOrders = orderRepository.getRecentOrders(DataSource.CachedData)
            if (cachedOrders != null) {
                _recentOrders.postValue((cachedOrders as List<RecentOrder>).toList())
            }
            val orders = orderRepository.getRecentOrders(DataSource.OriginalData)
            if (orders != null) {
                // Offline, the fresh list is still returned to the caller but not posted, so the
                // screen keeps the cached list.
                if (NetworkUtils.isNetworkConnected(context)) {
                    _recentOrders.postValue((orders as List<RecentOrder>).toList())
                }
                orders
            } else {
                null
            }
        } catch (t: Throwable) {
            timber.log.Timber.d(t)
            null
        }
    }

    private suspend fun fetchRewardCatalog() {
        _issueData.postValue(true)
        try {
            try {
                // The results of both fresh calls are discarded here. If either throws, the cached
                // catalog is tried, and both errors are only logged.
                rewardRepository.getLoyaltyConfig(DataSource.OriginalData)
                rewardRepository.getRewardCatalog(DataSource.OriginalData)
            } catch (e: Throwable) {
                // Fall back to the cache
                try {
                    rewardRepository.getRewardCatalog(DataSource.CachedData)
                } catch (e2: Throwable) {
                    timber.log.Timber.d(e2)
                }
                timber.log.Timber.d(e)
            }
        } finally {
            _issueData.postValue(false)
        }
    }

    private suspend fun loadUserName() {
        try {
            // Posts nothing when logged out. A null first name becomes an empty string, and any
            // exception while reading the user is logged.
            if (userService.isLoggedIn) {
                val user = userService.currentUser
                _profileUpdateFlag.postValue(
                    DashboardUserData(
                        user.firstName ?: "",
                        user.loyaltyAccountNumber
                    )
                )
            }
        } catch (e: Throwable) {
            timber.log.Timber.d(e)
        }
    }

    private fun loadTiers(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The three dials load concurrently. Awaiting them in this order keeps list indices 0,
            // 1 and 2 matching the ProgressDialRange order that getDialComposition relies on. If
            // any load throws, no list is posted.
            val firstDial = async { loadComposition(ProgressDialRange.Dial0_120, context) }
            val secondDial = async { loadComposition(ProgressDialRange.Dial120_200, context) }
            val thirdDial = async { loadComposition(ProgressDialRange.Dial200_400, context) }
            _nextDial.postValue(listOf(firstDial.await(), secondDial.await(), thirdDial.await()))
        }
    }

    private fun loadComposition(range: ProgressDialRange, context: Context): DialComposition {
        // Load JSON from assets
        val result = LottieCompositionFactory.fromAssetSync(context, range.fileName)

        // Unwrap Result or throw
        val composition = result.value ?: throw result.exception!!

        timber.log.Timber.d(range.fileName + " composition loaded")

        // Build markers
        val tiers = LottieMarkers.buildMarkers(composition, context, range.endFrame)

        return DialComposition(composition, range.startFrame, range.endFrame, tiers)
    }

    // --- Public API ---

    fun refreshOrdersAndStore() {
        // Only clears the repository's error and selection; no loading is started.
        orderRepository.clearError()
        orderRepository.clearSelection()
    }

    fun applyReward(reward: LoyaltyReward, showConfirmation: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // A redeemReward result of true marks the reward as an Offer; false or null
                    // marks it as a Reward.
                    val rewardType = if (rewardRepository.redeemReward(reward) == true) {
                        RewardCatalog.RewardType.Offer
                    } else {
                        RewardCatalog.RewardType.Reward
                    }
                    // On success, three values are posted in order: the applied offer, the
                    // RewardApplied action carrying showConfirmation, and then a rewards-updated
                    // event. On failure only RewardApplyFailed is posted, and the applied reward
                    // is left unchanged.
                    _appliedReward.postValue(AppliedRewardOffer(reward, rewardType, true))
                    _rewardApplied.postValue(RewardApplied(reward, showConfirmation).asAction())
                    showRewardsUpdated()
                } catch (e: Exception) {
                    timber.log.Timber.d(e)
                    _rewardApplied.postValue(RewardApplyFailed(e).toEvent())
                }
            }
        }
    }

    fun clearReorderPending() {
        orderRepository.clearSelection()
    }

    fun clearOrders() {
        orderRepository.resetState()
    }

    fun reorderPostProcess() {
        orderRepository.refreshWallet()
    }

    fun clearSelectedStore() {
        // Assigns .value, so this and the other methods below that assign .value must be called on
        // the main thread.
        _selectedStore.value = null
    }

    fun setIsTrackingEnabled(flag: Boolean) {
        trackingEnabled = flag
    }

    fun resetReorderSessions(state: DashboardReorderState?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Stores the limit itself, or 2 when the state or its value is null. With the same
            // limit, the next applySessionStarts finds the count not below it and hides the pitch.
            orderRepository.setUserPoints(state?.app_session_starts ?: 2)
        }
    }

    fun setReorderPosition(position: CoverageLevel) {
        reorderPosition = position
    }

    fun setReachedBottom(flag: Boolean) {
        reachedBottom = flag
    }

    fun onNavEventComplete() {
        orderRepository.handlePayment(null)
    }

    fun getUserLat(userLocation: Location) {
        storeRepository.recordLocation(userLocation)
    }

    fun showPointsProgress(points: Int) {
        _pointsProgress.postValue(OneShot(points))
    }

    fun setSelectedStore(store: Store) {
        _selectedStore.value = store
    }

    fun startReorder(recentOrder: RecentOrder) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The store is read before the open check, so a failed store lookup posts no event
                // at all; otherwise both outcomes carry the store.
                val store = storeRepository.readLocationById(recentOrder.storeId)
                val isOpen = storeRepository.isOpenForPickupNow(recentOrder.storeId)
                if (!isOpen) {
                    _reorderEvent.postValue(ReorderStoreClosed(store).toEvent())
                } else {
                    _reorderEvent.postValue(ReOrderStartOrder(recentOrder, store).asAction())
                }
            } catch (e: Throwable) {
                timber.log.Timber.d(e)
            }
        }
    }

    fun getDialComposition(value: Int): DialComposition {
        return when {
            // Picks a dial by the range start values: 250 gives index 2, 150 gives index 1 and 50
            // gives index 0. The dial list must already be posted; before that, the !! throws a
            // NullPointerException.
            value >= ProgressDialRange.Dial200_400.startFrame -> dialCompositions.value!![2]
            value >= ProgressDialRange.Dial120_200.startFrame -> dialCompositions.value!![1]
            else -> dialCompositions.value!![0]
        }
    }

    fun getReorderPosition(): CoverageLevel = reorderPosition

    fun isReachedBottom(): Boolean = reachedBottom

    fun fetchStore(storeId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val store = storeRepository.readLocationById(storeId)
                _storeDetail.postValue(store)
            } catch (e: Throwable) {
                timber.log.Timber.d(e)
            }
        }
    }

    fun getUserLocation(): Location? = storeRepository.getCurrentLocation()

    suspend fun isStoreLicensedPartner(order: RecentOrder): Boolean {
        // Not wrapped in try, so a failed store lookup reaches the caller.
        return storeRepository.readLocationById(order.storeId).isStoreLicensedPartner()
    }

    fun isPaymentAllowed(): Boolean = orderRepository.hasSavedProducts()

    fun isTrackingEnabled(): Boolean = trackingEnabled

    fun isReorderPending(): Boolean = orderRepository.hasPendingOrder()

    // --- Payment & Store ---

    fun payTip(defaultCreditCard: CreditCard, store: Store, amount: Double) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val user = userService.currentUser
                // The current user is read on IO just before the tip, and submitTip posts the
                // result itself.
                submitTip(defaultCreditCard, store, amount, user)
            }
        }
    }

    fun fetchCreditCards(dataOrigin: DataSource) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadCreditCards(dataOrigin)
            }
        }
    }

    fun reloadDashboard() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Repeats the startup loading without the dials or remote-config reads, and adds
                // the reward catalog. An exception not caught by the inner handlers skips the
                // remaining steps, since loadBalance sits in the same try.
                loadUserName()
                try {
                    fetchRewardCatalog()
                    val resultList = fetchOrderLists()
                    _pendingFuelState.postValue(OneShot(!resultList.isNullOrEmpty()))
                    syncOrdersFromCache()
                    loadBalance()
                } catch (e: Throwable) {
                    timber.log.Timber.d(e)
                }
            }
        }
    }

    fun clearAppliedReward() {
        _appliedReward.value = NoAppliedReward
    }

    fun hideReorderPitch() {
        orderRepository.setLoading(false)
    }

    fun stopTracking() {
        trackingEnabled = false
        // Resets the ScrollStateListeners flag through resetReorderPosition; this ViewModel's own
        // reachedBottom stays as last set by setReachedBottom.
        resetReorderPosition()
    }

    fun resetReorderPosition() {
        setReorderPosition(CoverageLevel.NONE)
        ScrollStateListeners.setReachedBottom(false)
    }

    fun setFlag(animate: Boolean) {
        isFlagSet = animate
    }

    fun scrollRewardsToTop() {
        _actionEvents.value = OneShot(ScrollToTopAction)
    }

    fun onRedeemResult(resultCode: Int) {
        _redeemResult.value = OneShot(resultCode)
    }

    /**
     * The member's reward or offer with this id, from the cached wallet first.
     */
    suspend fun findReward(rewardId: String): LoyaltyRewardAndNewsItem? = withContext(Dispatchers.IO) {
        // Sources are tried in order, cached first, and the search stops at the first match. A
        // failed load or a catalog that is not WalletData is logged and the next source is tried;
        // null means neither source has the id.
        listOf(DataSource.CachedData, DataSource.OriginalData).firstNotNullOfOrNull { source ->
            try {
                (rewardRepository.getRewardCatalog(source) as WalletData).rewards
                    .filterIsInstance<LoyaltyRewardAndNewsItem>()
                    .firstOrNull { it.rewardItem?.rewardId == rewardId }
            } catch (e: Exception) {
                timber.log.Timber.d(e)
                null
            }
        }
    }

    fun showRewardsUpdated() {
        // Uses postValue, so applyReward can call it from its IO context.
        _rewardsUpdated.postValue(RewardsUpdated.toEvent())
    }

    // Whether the signed-in user's stored-value card holds a balance (the More screen tints its
    // card icon by it).
    val storeValueLiveData: LiveData<Boolean> = balanceLiveData.map { it.first != "0" || it.second != ".00" }

    // After a logout the cart starts empty.
    fun setCartOpen() {
        orderRepository.clearCart()
    }

    companion object

    // Holds the user profile data derived from the User object
    data class DashboardUserData(
        val userName: String,
        val accountNumber: String
    )

    // Lottie progress dial assets and the point range each one covers
    private enum class ProgressDialRange(val fileName: String, val startFrame: Int, val endFrame: Int) {
        /**
         * getDialComposition compares points against startFrame, so 0, 120 and 200 are the
         * thresholds between dials.
         */
        Dial0_120("120_ProgressDial.json", 0, 119),
        Dial120_200("200_ProgressDial.json", 120, 199),
        Dial200_400("400_ProgressDial.json", 200, Int.MAX_VALUE)
    }

    /**
     * Pairs a loaded Lottie composition with its frame range and the markers built for it.
     */
    class DialComposition(
        val composition: LottieComposition,
        val startFrame: Int,
        val endFrame: Int,
        val tiers: List<Any?>
    )
}
