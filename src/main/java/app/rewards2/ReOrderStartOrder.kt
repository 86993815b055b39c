/*
 * An order action that carries a recent order and the store to start it at. It compares both
 * fields by value, so actions built from equal pairs are equal and hash alike.
 */
package app.rewards2

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store

class ReOrderStartOrder(
    val recentOrder: RecentOrder,
    val store: Store) : OrderActionBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReOrderStartOrder) return false

        if (recentOrder != other.recentOrder) return false
        if (store != other.store) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, a recentOrder hash of 2 and a store hash of 5 give 2 * 31 + 5 = 67.
        return recentOrder.hashCode() * 31 + store.hashCode()
    }

    override fun toString(): String {
        return "ReOrderStartOrder(recentOrder=$recentOrder, store=$store)"
    }
}
