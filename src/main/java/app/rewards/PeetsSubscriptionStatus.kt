package app.rewards

/**
 * Domain representation of a subscription status.
 */
data class PeetsSubscriptionStatus(
    private val type: String,
    private val channel: String,
    private val isActive: Boolean
) {
    /**
     * Only the active flag is readable, but type and channel still count in equals and toString.
     */
    fun isActive(): Boolean = isActive
}
