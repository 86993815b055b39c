/*
 * Pairs a WalletUserModel with an untyped list of rewards.
 */
package app.rewards

data class WalletData(
    val walletUserModel: WalletUserModel,
    val rewards: List<Any>
)
