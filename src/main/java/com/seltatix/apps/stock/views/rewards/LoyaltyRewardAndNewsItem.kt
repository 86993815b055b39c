/*
 * A parcelable holder for one row of a mixed reward and news list. The reward and news
 * constructors each fill their payload, set the matching viewType and copy that payload's
 * createdAt into date. The viewType-only constructor builds rows that carry no payload.
 */
package com.seltatix.apps.stock.views.rewards

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem
import org.parceler.Parcel
import app.rewards.RewardCatalog
import java.util.Date

@Parcel
class LoyaltyRewardAndNewsItem {
    var viewType: ViewType = ViewType.UNDEFINED
    var rewardType: RewardCatalog.RewardType = RewardCatalog.RewardType.Offer
    var rewardItem: LoyaltyReward? = null
    var newsItem:NewsItem? = null
    var date:Date? = null

    enum class ViewType {
        ITEM_REWARD,
        ITEM_NEWS,
        ITEM_FTU,
        ITEM_NO_REWARD_NEWS,
        UNDEFINED
    }

    constructor(rewardItem: LoyaltyReward) {
        this.rewardItem = rewardItem
        viewType = ViewType.ITEM_REWARD
        date = rewardItem.createdAt
    }
    constructor(newsItem: NewsItem) {
        this.newsItem = newsItem
        viewType = ViewType.ITEM_NEWS
        date = newsItem.createdAt
    }

    constructor(viewType: ViewType) {
        this.viewType = viewType
    }

    /**
     * The no-argument constructor is the one the Parcelable reader calls before it injects each
     * field.
     */
    constructor()
}
