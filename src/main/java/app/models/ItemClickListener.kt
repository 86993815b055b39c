package app.models

/**
 * Clicks in the reward and offer feeds: a feed card, a reward card, the push-notification prompt
 * and a card's secondary action. A reward card click counts as a card click unless overridden.
 */
interface ItemClickListener {
    fun onItemClick(viewItem: RewardFeedViewItem)

    fun onRewardItemClick(viewItem: RewardFeedViewItem) = onItemClick(viewItem)

    fun onPushPromptClick() {}

    fun onSecondaryClick() {}
}
