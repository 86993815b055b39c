package app.rewards

/**
 * The signed-in user's subscriptions (SMS marketing opt-in).
 */
interface SessionRepository {
    fun updateSubscription(isSubscribed: Boolean): PeetsSubscriptionStatus
}
