/*
 * Loads a loyalty reward catalog through the repository and exposes it, a loading flag, errors and
 * redemption results as LiveData for the UI. Construction starts a catalog load on the IO
 * dispatcher. refreshCatalog wraps fetchCatalog between loading true and false. Both redeem
 * methods share fetchReward and differ only in which one-shot stream gets the reward. Failures go
 * to the errors stream as one-shot events rather than being thrown.
 */
package com.seltatix.apps.stock.views.rewards.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.model.types.DataSource
import app.rewards.RewardCatalog
import app.util3.OneShot
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2
import kotlinx.coroutines.flow.Flow
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyItemConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class RewardCatalogViewModel(private val repository: RewardCatalog) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    private val catalogData = MutableLiveData<LoyaltySaleConfiguration?>()
    private val catalog: LiveData<LoyaltySaleConfiguration?> = catalogData
    private val errors = MutableLiveData<OneShot<Exception>>()
    private val redeemEvents = MutableLiveData<OneShot<LoyaltyReward>>()
    /**
     * The repository flow becomes LiveData through asLiveData, so it is collected only while the
     * LiveData has active observers.
     */
    @Suppress("UNCHECKED_CAST")
    private val summary = (repository.observeRewards() as Flow<LoyaltyStatus2?>).asLiveData()
    private val rewardResults = MutableLiveData<OneShot<LoyaltyReward>>()
    /**
     * Starts as false and changes only through setEnabled.
     */
    private val enabled = MutableLiveData<Boolean>(false)

    init {
        // Uses the default OriginalData origin, so the catalog is requested as soon as the
        // ViewModel exists.
        loadCatalog();
    }

    fun getErrors(): LiveData<OneShot<Exception>> = errors
    fun getRewardResults(): LiveData<OneShot<LoyaltyReward>> = rewardResults
    fun getCatalog(): LiveData<LoyaltySaleConfiguration?> = catalog
    fun getLoading(): LiveData<Boolean> = loadingState
    fun getSummary() = summary

    fun getRedeemEvents(): LiveData<OneShot<LoyaltyReward>> = redeemEvents
    fun getEnabled(): LiveData<Boolean> = enabled

    /**
     * fetchCatalog catches every Exception, so loading is reset to false even when both fetch
     * attempts fail.
     */
    suspend fun refreshCatalog(dataOrigin: DataSource) {
        loadingState.postValue(true)
        fetchCatalog(dataOrigin)
        loadingState.postValue(false)
    }

    fun redeemReward(loyaltyItemConfig: LoyaltyItemConfig) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            // A failed redemption yields null, so nothing is posted here and the exception reaches
            // observers through errors instead.
            fetchReward(loyaltyItemConfig)?.also { rewardResults.postValue(OneShot(it)) }
            loadingState.postValue(false)
        }
    }

    /**
     * Same flow as redeemReward, but the result goes to redeemEvents so a different observer can
     * react.
     */
    fun redeemRewardForEvent(loyaltyItemConfig: LoyaltyItemConfig) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            fetchReward(loyaltyItemConfig)?.also { redeemEvents.postValue(OneShot(it)) }
            loadingState.postValue(false)
        }
    }

    fun loadCatalog(dataOrigin: DataSource = DataSource.OriginalData) {
        viewModelScope.launch(Dispatchers.IO) {
            refreshCatalog(dataOrigin)
        }
    }

    fun setEnabled(flag: Boolean) {
        // postValue lets this be called from any thread; observers see the value later on the main
        // thread.
        enabled.postValue(flag)
    }

    // Falls back to cached data when the requested origin fails; the first failure is not logged.
    private suspend fun fetchCatalog(dataOrigin: DataSource) {
        try {
            @Suppress("UNCHECKED_CAST")
            catalogData.postValue(repository.getLoyaltySaleConfig(dataOrigin) as LoyaltySaleConfiguration?)
        } catch (e: Exception) {
            // A failed CachedData request ends here with nothing posted or logged; any other
            // origin gets one retry against CachedData.
            if (dataOrigin == DataSource.CachedData) return
            try {
                @Suppress("UNCHECKED_CAST")
                catalogData.postValue(repository.getLoyaltySaleConfig(DataSource.CachedData) as LoyaltySaleConfiguration?)
            } catch (cachedError: Exception) {
                Timber.d(cachedError)
            }
        }
    }

    /**
     * On failure, logs the exception, posts it to errors and returns null.
     */
    private suspend fun fetchReward(reward: LoyaltyItemConfig): LoyaltyReward? {
        return try {
            repository.saveItemConfig(reward) as LoyaltyReward?
        } catch (error: Exception) {
            Timber.d(error)
            errors.postValue(OneShot(error))
            null
        }
    }
}
