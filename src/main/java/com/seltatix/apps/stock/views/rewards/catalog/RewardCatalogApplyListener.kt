package com.seltatix.apps.stock.views.rewards.catalog

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem

/**
 * What the reward details sheet asks of its host activity: apply a reward (in store or to the
 * order), redeem it in a mobile order, or open a news item.
 */
interface RewardCatalogApplyListener {
    fun applyReward(reward: LoyaltyReward, showConfirmation: Boolean)
    fun redeemReward(reward: LoyaltyReward)
    fun showNewsItem(newsItem: NewsItem)
}
