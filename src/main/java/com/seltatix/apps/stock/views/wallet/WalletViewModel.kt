package com.seltatix.apps.stock.views.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.types.DataSource
import app.rewards.RewardCatalog
import app.rewards.WalletData
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Loads the wallet (account number, balance, points and rewards) for the wallet dialog: the cached
 * wallet first, then the fresh one. The flag beside it tells whether a reward expires within a
 * week, which shows the dot on the rewards tab.
 */
class WalletViewModel(private val repository: RewardCatalog) : ViewModel() {

    private val _wallet = MutableLiveData<Pair<WalletData, Boolean>>()
    val wallet: LiveData<Pair<WalletData, Boolean>> = _wallet

    /**
     * Index of the reward page in view; -1 while the check-in page shows.
     */
    var page: Int = -1
        private set

    init {
        viewModelScope.launch(Dispatchers.IO) {
            load(DataSource.CachedData)
            load(DataSource.OriginalData)
        }
    }

    private suspend fun load(source: DataSource) {
        try {
            val data = repository.getRewardCatalog(source) as WalletData
            _wallet.postValue(Pair(data, hasExpiringReward(data)))
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
    }

    private fun hasExpiringReward(data: WalletData): Boolean {
        val limit = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7))
        return data.rewards.filterIsInstance<LoyaltyRewardAndNewsItem>().any { item -> item.rewardItem?.expiresOn?.before(limit) == true }
    }

    fun setPage(page: Int) {
        this.page = page
    }
}
