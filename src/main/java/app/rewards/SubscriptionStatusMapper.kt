package app.rewards

import com.seltatix.masteraccountsdk.Models.masteraccountmodels.SubscriptionStatus

/**
 * Mapping between SDK models and presentation models.
 */
fun SubscriptionStatus.toPeetsSubscriptionStatus(): PeetsSubscriptionStatus =
    PeetsSubscriptionStatus(type, channel, isActive)
