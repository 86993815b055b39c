package rewardcatalog

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyItemConfig

/**
 * One item of the reward catalog: its sale config and, when the member already holds it, the
 * reward in the account.
 */
data class RewardItem(
    val reward: LoyaltyReward?,
    val config: LoyaltyItemConfig
)
