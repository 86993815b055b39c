/*
 * Maps each item to a feed view item with its description hidden, keeping list order.
 */
package app.models

import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem

fun List<LoyaltyRewardAndNewsItem>.toFeedItems() = map {
    RewardFeedViewItem(
        rewardAndNewsItem = it,
        showDescription = false
    )
}
