package app.models

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem

/**
 * Turns account rewards and news messages into feed items, keeping their order.
 */
object RewardTransformer {
    fun transformLoyaltyRewards(rewards: List<LoyaltyReward>): List<LoyaltyRewardAndNewsItem> =
        rewards.map { LoyaltyRewardAndNewsItem(it) }

    fun transformNews(news: List<NewsItem>): List<LoyaltyRewardAndNewsItem> =
        news.map { LoyaltyRewardAndNewsItem(it) }
}
