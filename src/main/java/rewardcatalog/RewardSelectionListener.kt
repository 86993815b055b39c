package rewardcatalog

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem

/**
 * Where a chosen reward goes: into a mobile order, or redeemed in store; or a news item opened.
 */
interface RewardSelectionListener {
    fun onMobileOrderRewardSelected(loyaltyReward: LoyaltyReward)
    fun onInStoreRewardSelected(loyaltyReward: LoyaltyReward, isPurchase: Boolean)
    fun onNewsItemClicked(newsItem: NewsItem)
}
