/*
 * Holds an account number, a Double card balance, and points.
 */
package app.rewards

data class WalletUserModel(
    val accountNumber: String,
    val cardBalance: Double,
    val userPoints: Int
)
