/*
 * A value holder that pairs a loyalty reward with its catalog type and a success flag, as one
 * variant of the sealed offer type. Equality and hashing cover all three fields, so offers built
 * from equal parts compare equal.
 */
package app.rewards2

import app.rewards.RewardCatalog
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward

class AppliedRewardOffer(
    private val reward: LoyaltyReward,
    val type: RewardCatalog.RewardType,
    val isLoyaltySuccess: Boolean
) : RewardOfferBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppliedRewardOffer) return false

        if (reward != other.reward) return false
        if (type != other.type) return false
        if (isLoyaltySuccess != other.isLoyaltySuccess) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as (reward * 31 + type) * 31 + flag, where the flag counts as 1 or 0.
        return (reward.hashCode() * 31 + type.hashCode()) * 31 + (if (isLoyaltySuccess) 1 else 0)
    }

    override fun toString(): String {
        return "AppliedRewardOffer(reward=$reward, type=$type, isLoyaltySuccess=$isLoyaltySuccess)"
    }
}
