/*
 * Pairs a reward-or-news item with a flag for showing its description.
 */
package app.models

import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem

data class RewardFeedViewItem(
    val rewardAndNewsItem: LoyaltyRewardAndNewsItem,
    val showDescription: Boolean
)
