package navigation

/**
 * Marks that no reward is applied to the order.
 */
object NoAppliedReward
