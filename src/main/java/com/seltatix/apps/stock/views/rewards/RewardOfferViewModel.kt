/*
 * Turns the catalog's offer flow into LiveData. Each list of combined reward and news items is
 * converted to feed view items for display.
 */
package com.seltatix.apps.stock.views.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.models.RewardFeedViewItem
import kotlinx.coroutines.flow.Flow
import app.models.toFeedItems
import app.rewards.RewardCatalog

class RewardOfferViewModel(
    private val repository: RewardCatalog
) : ViewModel() {
    /**
     * The cast is unchecked, so element types are not verified when the flow is cast, only when
     * toFeedItems uses the elements.
     */
    @Suppress("UNCHECKED_CAST")
    val offers: LiveData<List<RewardFeedViewItem>> = (repository.observeOffers() as Flow<List<LoyaltyRewardAndNewsItem>>).asLiveData().map {
        it.toFeedItems()
    }
}
