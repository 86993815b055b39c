/*
 * A reward action that records which loyalty reward was applied and whether it was a purchase.
 * Equality and hashing use both fields.
 */
package app.rewards2

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward

class RewardApplied(
    val loyaltyReward: LoyaltyReward,
    val isPurchase: Boolean
) : RewardActionBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardApplied) return false
        if (loyaltyReward != other.loyaltyReward) return false
        if (isPurchase != other.isPurchase) return false
        return true
    }

    override fun hashCode(): Int {
        // A true isPurchase adds 1, so two equal rewards that differ only in that flag hash one
        // apart.
        return loyaltyReward.hashCode() * 31 + (if (isPurchase) 1 else 0)
    }

    override fun toString(): String {
        return "RewardApplied(loyaltyReward=$loyaltyReward, isPurchase=$isPurchase)"
    }
}
