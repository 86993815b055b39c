package rewardcatalog

/**
 * Clicks on catalog items.
 */
interface RewardClickListener {
    fun onRewardClick(viewItem: RewardItem)
    fun onClearClick() {}
}
