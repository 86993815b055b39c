package app.rewards2

/**
 * A tip that could not be charged; message is shown in an error dialog.
 */
class TipErrorDialog(val message: String) : RewardActionBase()
