/*
 * Backs an in-store takeover screen by exposing LiveData for the user's first name, reward items,
 * offer items, an LTO store and a geolocation promo. On creation it posts the first name, then on
 * the IO dispatcher tries cached rewards, then cached offers, then the remote-config promo, and
 * records which screen type was chosen. loadStoreLto fetches a store separately on request, and
 * applySelection logs the chosen screen type together with a CTA action. Values are published with
 * postValue, so observers receive them on the main thread, and failures are logged while leaving
 * the affected LiveData unset.
 */
package com.seltatix.apps.stock.views.takeover

import app.analytics2.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.apps.stock.utils.GeolocationPromoModel
import app.util3.RemoteConfigReader
import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.data.StoreLocator
import app.data.UserSessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rewardcatalog.RewardItem
import app.models.RewardFeedViewItem
import app.rewards.RewardCatalog
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import timber.log.Timber
import app.model.types.DataSource

class InStoreTakeOverViewModel(
    private val userService: UserSessionManager,
    private val rewardRepository: RewardCatalog,
    private val remoteConfigService: RemoteConfigReader
) : ViewModel() {

    // First name
    private val _firstName = MutableLiveData<String>()
    val firstName: LiveData<String> = _firstName

    // Rewards
    private val _rewards = MutableLiveData<List<RewardItem>>()
    val rewards: LiveData<List<RewardItem>> = _rewards

    // Ongoing Offers
    private val _offers = MutableLiveData<List<RewardFeedViewItem>>()
    val offers: LiveData<List<RewardFeedViewItem>> = _offers

    // LTO Store
    private val _lto = MutableLiveData<Store?>()
    val lto: LiveData<Store?> = _lto

    // LTO Promo
    private val _promo = MutableLiveData<GeolocationPromoModel>()
    val promo: LiveData<GeolocationPromoModel> = _promo

    /**
     * Starts as LTO and keeps that value until resolveSelectionSuspend picks a branch.
     */
    private var selection: AnalyticsTracker.ScreenType = AnalyticsTracker.ScreenType.LTO
    /**
     * Guards applySelection so the analytics event fires at most once.
     */
    private var selectionApplied: Boolean = false

    init {
        loadFirstName()
        // Loading runs off the main thread, and viewModelScope cancels it when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            resolveSelectionSuspend()
        }
    }

    // Rewards take precedence over offers; the promo is only loaded when neither is available
    private suspend fun resolveSelectionSuspend() {
        // A false result covers both an empty list and a failure, so either one falls through to
        // the offers check.
        if (loadRewards()) {
            selection = AnalyticsTracker.ScreenType.REWARDS
        } else if (loadOffers()) {
            selection = AnalyticsTracker.ScreenType.OFFERS
        } else {
            refreshPromo()
            selection = AnalyticsTracker.ScreenType.LTO
        }
    }

    private fun loadFirstName() {
        try {
            if (userService.isLoggedIn()) {
                val user = userService.currentUser
                // A missing first name posts an empty string, while a logged-out user gets no
                // value at all.
                _firstName.postValue(user.firstName.orEmpty())
            }
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    private suspend fun loadRewards(): Boolean {
        try {
            // Flattens every tier's viewItems after dropping items with a null reward, so two
            // tiers with 2 and 1 rewarded items yield 3 items.
            val rewards =
                (rewardRepository.getLoyaltySaleConfig(DataSource.CachedData) as List<RewardCatalog.RewardCatalogTier>)
                    .flatMap { it.viewItems.filter { it.reward != null } }
            // An empty result returns false without posting, so rewards keeps whatever it held
            // before.
            if (rewards.isNotEmpty()) {
                _rewards.postValue(rewards)
                return true
            }
        } catch (ex: Exception) {
            // Any exception, including a failed cast of the returned config, counts as no rewards.
            Timber.d(ex)
        }
        return false
    }

    private suspend fun loadOffers(): Boolean {
        try {
            @Suppress("UNCHECKED_CAST")
            val feeds = (rewardRepository.getLoyaltyConfig(DataSource.CachedData) as List<LoyaltyRewardAndNewsItem>)
                .filter { it.rewardItem != null }
            if (feeds.isNotEmpty()) {
                // Each remaining offer is wrapped in a RewardFeedViewItem with false as its second
                // argument.
                _offers.postValue(feeds.map { RewardFeedViewItem(it, false) })
                return true
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
        return false
    }

    private fun refreshPromo() {
        try {
            _promo.postValue(remoteConfigService.getGeolocationPromo())
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    /**
     * Looks up the store by number from OriginalData on IO, independently of the selection flow;
     * on error lto stays unchanged.
     */
    fun loadStoreLto(storeId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val store = StoreLocator.getInstance().getStoreByNumber(
                    storeId, DataSource.OriginalData
                )
                _lto.postValue(store)
            } catch (e: Throwable) {
                Timber.d(e)
            }
        }
    }

    // Reports the shown tab only once per view model
    fun applySelection(selection: AnalyticsTracker.CtaAction) {
        if (!selectionApplied) {
            // Here this.selection is the resolved screen type, while selection is the caller's CTA
            // action.
            AnalyticsTracker.getInstance().logGeoScreenShown(this.selection, selection)
            selectionApplied = true
        }
    }
}
