package app.rewards

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyItemConfig
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.types.DataSource
import org.json.JSONException

/**
 * Most members return Any? or an untyped flow, so callers must cast results to the types the
 * implementation actually produces.
 */
interface RewardCatalog {

    /**
     * Tells whether a loyalty item is a reward or an offer.
     */
    enum class RewardType { Reward, Offer }

    /**
     * Represents a loyalty tier with its respective reward catalog items.
     *
     * @property tier The specific tier level (ONE..FIVE) to which the rewards belong.
     * @property viewItems The catalog view items of the given tier.
     */
    data class RewardCatalogTier(
        val tier: TierLevel,
        val viewItems: List<rewardcatalog.RewardItem>
    )

    /**
     * Enum representing loyalty tier levels with associated point thresholds.
     *
     * @property points The point requirement associated with the reward tier.
     */
    enum class TierLevel(val points: Int) {
        /**
         * Thresholds rise with each level, so ordinal order matches point order; FIVE at 400 needs
         * sixteen times the 25 points of ONE.
         */
        ONE(25),
        TWO(50),
        THREE(120),
        FOUR(200),
        FIVE(400)
    }

    /**
     * Holds both a LoyaltyReward and a flag indicating whether it's an offer or a reward.
     */
    data class BasketLoyaltyReward(val loyaltyReward: LoyaltyReward, val isOffer: Boolean)

    /**
     * Not suspend, so this can be called outside a coroutine.
     */
    fun refresh()

    /**
     * Saves a loyalty item configuration.
     *
     * @param config Configuration details for the loyalty item.
     */
    @Throws(DrabeLioException::class, JSONException::class)
    suspend fun saveItemConfig(
        config: LoyaltyItemConfig
    ): Any?


    /**
     * Fetches the loyalty sale configuration.
     *
     * @param dataSource Specifies where the configuration should be retrieved from.
     */

    suspend fun getLoyaltySaleConfig(dataSource: DataSource = DataSource.OriginalData)
    : Any?

    fun observeRewards(): MutableStateFlow<*>

    /**
     * Redeems a reward.
     *
     * @param reward The LoyaltyReward to redeem.
     */
    suspend fun redeemReward(reward: LoyaltyReward): Any?

    fun observeOffers(): MutableStateFlow<*>

    /**
     * Retrieves the reward catalog.
     *
     * @param dataSource Specifies where the catalog should be retrieved from.
     */
    suspend fun getRewardCatalog(dataSource: DataSource): Any?

    /**
     * Retrieves the reward tiers.
     */
    suspend fun getRewardTiers(): Any?

    /**
     * Fetches loyalty configuration based on the specified data source.
     *
     * @param dataSource Specifies where the configuration should be retrieved from.
     */

    @Throws(JSONException::class)
    suspend fun getLoyaltyConfig(dataSource: DataSource):
            Any?
}
