package app.wallet

import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem

/**
 * Actions of the wallet pages: check in, go to rewards, add value, pick a reward. The info button
 * of the points card leads to the rewards as well.
 */
interface WalletListener {
    fun onCheckInAction()
    fun onRewardsActionClicked()
    fun onAddValueClicked()
    fun onRewardSelected(reward: LoyaltyRewardAndNewsItem)
    fun onInfo() = onRewardsActionClicked()
}
