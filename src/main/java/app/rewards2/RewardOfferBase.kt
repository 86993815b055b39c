/*
 * Sealed root type for reward offers; it holds no state or behavior.
 */
package app.rewards2

sealed class RewardOfferBase
