package rewardcatalog

/**
 * Clicks on catalog items and on the "view catalog" entry.
 */
interface RewardItemListener : RewardClickListener {
    fun onViewCatalogClick()
}
