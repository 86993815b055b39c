/*
 * Sets the SMS subscription through the account service and maps the returned status into the
 * app's domain type.
 */
package app.rewards

import masteraccount.SubscriptionService

/**
 * Updates the SMS subscription through [SubscriptionService].
 */
class SmsSubscriptionAdapter : SessionRepository {
    override fun updateSubscription(isSubscribed: Boolean): PeetsSubscriptionStatus =
        SubscriptionService.setSmsSubscriptionStatus(isSubscribed).toPeetsSubscriptionStatus()
}
