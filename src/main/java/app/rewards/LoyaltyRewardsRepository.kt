/*
 * Serves loyalty rewards data. It loads the loyalty account from StoreManager and publishes it to
 * accountState, then derives several views from that account: the wallet rewards list, the points
 * catalog grouped into five point tiers, basket rewards, and a merged feed of offers and news.
 * Rewards are classified by checking whether their discount channel matches the wallet code of a
 * catalog item, so the listing paths go through getLoyaltySaleConfig. That method needs
 * accountState to be filled. After refresh clears the account, catalog lookups come back empty
 * until fetchAccount runs again.
 */
package app.rewards

import rewardcatalog.RewardItem
import app.data.BasketManager
import app.data.OrderHistoryManager
import app.data.StoreManager
import app.data.UserSessionManager
import app.location.RealmSetup
import app.model.types.DataSource
import app.models.RewardTransformer
import app.navigation2.MParticleHelper
import app.purchase.LoyaltySaleService
import app.util3.AppHelper
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyItemConfig
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySaleConfig
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySaleItem
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySaleItemGroup
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySalePaymentMethod
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySalePurchase
import kotlinx.coroutines.flow.MutableStateFlow
import ui.helpers.NotificationStatus

class LoyaltyRewardsRepository : RewardCatalog {

    companion object {
       /**
        * Fixed order of the five tiers. groupConfigsByPoints emits one tier per entry in this
        * order, even when a tier has no items.
        */
       private val SALE_POINT_TIERS: Array<RewardCatalog.TierLevel> = arrayOf(
            RewardCatalog.TierLevel.ONE,
            RewardCatalog.TierLevel.TWO,
            RewardCatalog.TierLevel.THREE,
            RewardCatalog.TierLevel.FOUR,
            RewardCatalog.TierLevel.FIVE
        )
    }

   /**
    * Last sale config fetched by getLoyaltySaleConfig. Each fetch that reaches the service
    * overwrites it, including with null. It is reused only for CachedData requests.
    */
   private var cachedSaleConfig:LoyaltySaleConfig?=null
    /**
     * Latest account loaded by fetchAccount. It is null until the first load and after refresh,
     * and catalog grouping is skipped while it is null.
     */
    private val accountState: MutableStateFlow<LoyaltyStatus2?> = MutableStateFlow(null)
    /**
     * Feed last built by getLoyaltyConfig.
     */
    private val rewardsState: MutableStateFlow<List<LoyaltyRewardAndNewsItem>> = MutableStateFlow(emptyList())

    override fun refresh() {
        // Clearing the account makes the next CachedData catalog request fall through to the
        // service and return no tiers until fetchAccount runs again.
        observeRewards().value = null
    }
    // Buys the item with points, then reloads the account and returns the matching reward
    override suspend fun saveItemConfig(item: LoyaltyItemConfig): LoyaltyReward? {
        val currentUser = UserSessionManager.getInstance().getCurrentUser()
        val purchase = LoyaltySalePurchase(
            "REWARDS_FROM_POINTS",
            LoyaltySalePaymentMethod("POINTS"),
            item.price,
            currentUser.loyaltyAccountNumber,
            mutableListOf(LoyaltySaleItemGroup(1,mutableListOf(LoyaltySaleItem(1,1,item.code))))
            )
            // The account is reloaded from the original source after submitting, so its rewards
            // include the purchased item. The cached catalog is then regrouped against that fresh
            // account. The result is null if no account reward's discount channel matches the
            // item's wallet code.
            LoyaltySaleService.submitPurchase(purchase)
        fetchAccount(DataSource.OriginalData)
        val catalogTiers = getLoyaltySaleConfig(DataSource.CachedData)
        val rewardItem = findMatchingReward(item,catalogTiers)
        return rewardItem?.reward

    }

    /**
     * Regroups the cached config against the current account when a cached source is asked for and
     * both exist. Otherwise it fetches the points sale config for the current user. The result is
     * empty when there is no user, no config or no loaded account.
     */
    override suspend fun getLoyaltySaleConfig(source: DataSource): List<RewardCatalog.RewardCatalogTier> {
        // checkif cache is need
        if (source == DataSource.CachedData){
            val saleConfigLocal = cachedSaleConfig
            if (saleConfigLocal != null) {
                val accountStatus = observeRewards().value
                if (accountStatus != null)
                    return  groupConfigsByPoints(saleConfigLocal.program.itemConfigs, accountStatus)
            }
        }

        val catalogTiers = mutableListOf<RewardCatalog.RewardCatalogTier>()
        val currentUser = UserSessionManager.getInstance().getCurrentUser()
        if (currentUser != null) {
            val saleConfig = LoyaltySaleService.getSaleConfig(
                currentUser.loyaltyAccountNumber,"REWARDS_FROM_POINTS")

            cachedSaleConfig = saleConfig
            if (saleConfig != null) {
               val accountStatus = observeRewards().value
                if (accountStatus != null)
                    catalogTiers.addAll(groupConfigsByPoints(saleConfig.program.itemConfigs, accountStatus))
            }
        }
        return catalogTiers
    }

    override fun observeRewards(): MutableStateFlow<LoyaltyStatus2?> {
        return  accountState
    }

    override suspend fun redeemReward(loyaltyReward: LoyaltyReward): Boolean {
        // Returns false when the reward's discount channel equals the wallet code of any catalog
        // item, and true otherwise; callers treat true as Offer. Each call goes through
        // getLoyaltySaleConfig, which calls the service when nothing usable is cached.
        val saleCatalog = this.getLoyaltySaleConfig(DataSource.CachedData)
       for (tiers in saleCatalog) {
        for (rewardItem in tiers.viewItems) {
         if (loyaltyReward.discountChannel == rewardItem.config.onCardRewardWalletCode.toString())
            return false
        }
       }
       return true
    }


    override fun observeOffers(): MutableStateFlow<List<LoyaltyRewardAndNewsItem>> {
        return  rewardsState
    }


    override suspend fun getRewardCatalog(source: DataSource): WalletData {
        val loyaltyAccount = fetchAccount(source)
        val rewardList = ArrayList<LoyaltyRewardAndNewsItem>()
        // The account's reward list is sorted in place, soonest expiry first.
        val masterAccountRewards = loyaltyAccount.rewards as MutableList<LoyaltyReward>?

        if (masterAccountRewards != null) {
            if (masterAccountRewards.size > 1) {
                masterAccountRewards.sortWith(RewardExpiryOrderComparator())
            }
            rewardList.addAll(RewardTransformer.transformLoyaltyRewards(masterAccountRewards))
            rewardList.forEach { loyaltyRewardViewItem: LoyaltyRewardAndNewsItem ->
                loyaltyRewardViewItem.rewardItem?.let { reward ->
                    loyaltyRewardViewItem.rewardType = if (redeemReward(reward)) RewardCatalog.RewardType.Offer else RewardCatalog.RewardType.Reward
                }
            }
            if (rewardList.size > 1)
                // Moves Reward items ahead of the rest. For a Reward a and an Offer b,
                // compareValues(false, true) gives -1, so a comes first. The sort is stable, so
                // expiry order holds within each group.
                rewardList.sortWith(RewardTypeComparator())
        }

        val storeValueCard = AppHelper.fetchStoreValueCard(source)
        // Empty account number when no user is logged in.
        val masterAccountId = if (UserSessionManager.getInstance().isLoggedIn()) {
            UserSessionManager.getInstance().getCurrentUser().loyaltyAccountNumber
        } else ""

        val wallet = WalletUserModel(
            accountNumber = masterAccountId,
            cardBalance = storeValueCard.getBalance(),
            userPoints = loyaltyAccount.lifetimePoints
        )
        return WalletData(walletUserModel = wallet, rewards = rewardList)
    }

    /**
     * Returns a list in every case, empty when logged out.
     */
    override suspend fun getRewardTiers(): List<RewardCatalog.BasketLoyaltyReward>? {
        val basketRewards = ArrayList<LoyaltyReward>()
        if (UserSessionManager.getInstance().isLoggedIn()) {
            val loyaltyRewards = BasketManager.getInstance().getLoyaltyRewards() as List<LoyaltyReward>
            val localRewards = StoreManager.getInstance().getDeals(DataSource.CachedData) as List<LoyaltyReward>
            // Keeps each cached deal whose discount channel equals a basket reward's reference and
            // copies the channel into the deal's reference. A deal matched by two basket rewards
            // is added twice.
            for (i in localRewards) {
                for (b in loyaltyRewards) {
                    if (b.reference != null && b.reference == i.discountChannel) {
                        i.reference = i.discountChannel
                        basketRewards.add(i)
                    }
                }
            }
        }
        if (basketRewards.size > 1) {
            basketRewards.sortWith(RewardExpiryDateComparator())
        }
        val tiers = ArrayList<RewardCatalog.BasketLoyaltyReward>(basketRewards.size)
        for (reward in basketRewards) {
            // Pairs each reward with its redeemReward result, after sorting by expiry.
            tiers.add(RewardCatalog.BasketLoyaltyReward(reward, redeemReward(reward)))
        }
        return tiers
    }

    // Unified datasource
    override suspend fun getLoyaltyConfig(source: DataSource): List<LoyaltyRewardAndNewsItem> {
        // Builds the feed of offers and news: account rewards sorted by expiry and classified like
        // in getRewardCatalog, with Reward items removed.
        val loyaltyAccount = fetchAccount(source)
        val loyaltyData = ArrayList<LoyaltyRewardAndNewsItem>()
        val masterAccountRewards = loyaltyAccount.rewards as MutableList<LoyaltyReward>?

        if (masterAccountRewards != null) {
            if (masterAccountRewards.size > 1) {
                masterAccountRewards.sortWith(RewardExpiryComparator())
            }
            loyaltyData.addAll(RewardTransformer.transformLoyaltyRewards(masterAccountRewards))
            loyaltyData.forEach {loyaltyRewardViewItem: LoyaltyRewardAndNewsItem ->
                loyaltyRewardViewItem.rewardItem?.let { reward ->
                    loyaltyRewardViewItem.rewardType = if (redeemReward(reward)) RewardCatalog.RewardType.Offer else RewardCatalog.RewardType.Reward
                }
            }
            // Only items classified as Offer, or left unclassified because they have no reward,
            // stay ahead of the news.
            loyaltyData.removeIf(RewardTypePredicate::isReward)
        }
        val orderHistoryItems = OrderHistoryManager.getInstance().getNewsItems(source) as MutableList<NewsItem>?

        if (orderHistoryItems != null) {
            if (orderHistoryItems.size > 1) {
                // News is sorted by creation time, oldest first, and appended after the offers.
                orderHistoryItems.sortWith(NewsCreatedAtComparator())
            }
            loyaltyData.addAll(RewardTransformer.transformNews(orderHistoryItems))
        }

        if (shouldShowFtu()) {
            // The first-time-use card is placed at the very start of the feed.
            loyaltyData.add(0, LoyaltyRewardAndNewsItem(LoyaltyRewardAndNewsItem.ViewType.ITEM_FTU))
        }
       // Published so that observers of observeOffers see the same list that is returned.
       observeOffers().value = loyaltyData
       return loyaltyData

    }

    fun findMatchingReward(loyaltyItemConfig: LoyaltyItemConfig,
                                   catalogTiers: List<RewardCatalog.RewardCatalogTier>?): RewardItem? {
        // Scans the tiers in order and returns the first item whose config code equals the given
        // one. Returns null when the tiers are null or nothing matches.
        return catalogTiers?.firstNotNullOfOrNull { tier ->  tier.viewItems.find { it.config.code == loyaltyItemConfig.code }}
    }

    suspend fun fetchAccount(source: DataSource): LoyaltyStatus2 {
        val loyaltyAccount = StoreManager.getInstance().getStoreDetails(source)
        observeRewards().value = loyaltyAccount
        // Only loads from the original source report lifetime points through MParticleHelper.
        if (source == DataSource.OriginalData) {
            MParticleHelper.setPointsBalance(loyaltyAccount.lifetimePoints)
        }
        return loyaltyAccount
    }

    fun groupConfigsByPoints(saleConfigItems: MutableList<LoyaltyItemConfig>
                                     , loyaltyAccount: LoyaltyStatus2): List<RewardCatalog.RewardCatalogTier> {
        val catalogTiers: MutableList<RewardCatalog.RewardCatalogTier> = mutableListOf()
        for (tierLevel in SALE_POINT_TIERS) {
            // Config prices are compared as integers with each tier's points, and a config whose
            // price equals no tier's points is left out. For example, with prices 100, 100 and
            // 250, the two 100-priced configs share the tier whose points are 100.
            val tierBundle = saleConfigItems.filter { cfg -> cfg.price.toInt() == tierLevel.points }
            val tierItems = tierBundle.map { cfg ->
                val rewardMatch = (loyaltyAccount.rewards as List<LoyaltyReward>?)?.firstOrNull { cfg.onCardRewardWalletCode.toString() == it.discountChannel }
                RewardItem(reward = rewardMatch, config = cfg)
            }
            catalogTiers.add(RewardCatalog.RewardCatalogTier(tierLevel, tierItems))
        }
        return catalogTiers
    }

    private fun shouldShowFtu(): Boolean {
        // Shown only while the stored flag, true by default, is set and notifications are not
        // disabled.
        return UserDefaultsHelper.getBoolean("PrefPushShouldShowFTU", true) && !NotificationStatus.isDisabled(RealmSetup.appContext)
    }


    /**
     * Orders rewards by expiresOn ascending, and compareValues places null expiries first; used by
     * getRewardCatalog.
     */
    private class RewardExpiryOrderComparator : Comparator<LoyaltyReward> {
        override fun compare(a: LoyaltyReward, b: LoyaltyReward): Int {
            return compareValues(a.expiresOn, b.expiresOn)
        }
    }


    /**
     * Same ascending expiresOn order, used by getLoyaltyConfig.
     */
    private class RewardExpiryComparator : Comparator<LoyaltyReward> {
        override fun compare(a: LoyaltyReward, b: LoyaltyReward): Int {
            return compareValues(a.expiresOn, b.expiresOn)
        }
    }

    /**
     * Same ascending expiresOn order, used by getRewardTiers.
     */
    private class RewardExpiryDateComparator : Comparator<LoyaltyReward> {
        override fun compare(a: LoyaltyReward, b: LoyaltyReward): Int {
            return compareValues(a.expiresOn, b.expiresOn);
        }
    }


    /**
     * Oldest news first, with null creation times first.
     */
    private class NewsCreatedAtComparator : Comparator<NewsItem> {
        override fun compare(a: NewsItem, b: NewsItem): Int {
            return compareValues(a.createdAt, b.createdAt)
        }
    }

    private class RewardTypeComparator : Comparator<LoyaltyRewardAndNewsItem> {
        override fun compare(a: LoyaltyRewardAndNewsItem, b: LoyaltyRewardAndNewsItem): Int {
            val rewardA = a.rewardType == RewardCatalog.RewardType.Reward
            val rewardB = b.rewardType == RewardCatalog.RewardType.Reward
            // Arguments are swapped so that true, meaning Reward, sorts before false.
            return compareValues(rewardB, rewardA)
        }
    }

    private object RewardTypePredicate {
        /**
         * Passed to removeIf in getLoyaltyConfig to drop Reward items.
         */
        fun isReward(it: LoyaltyRewardAndNewsItem): Boolean {
            return it.rewardType == RewardCatalog.RewardType.Reward
        }
    }

}
