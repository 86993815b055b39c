package actions

/**
 * Asks the rewards lists to scroll back to the top.
 */
object ScrollToTopAction
