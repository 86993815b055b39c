package app.rewards2

/**
 * A tip was asked for while no payment card is on file.
 */
object TipErrorNoCard : RewardActionBase()
