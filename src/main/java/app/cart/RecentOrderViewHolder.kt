/*
 * Binds one recent order status into a row by hiding the embedded status view's content layout and
 * handing the status and both click listeners to that view.
 */
package app.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderStatusBinding
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus

class RecentOrderViewHolder(
    private val binding: OrderStatusBinding,
    private val onViewStoreClickListener: (RecentOrderStatus) -> Unit,
    private val onViewItemsClickListener: (RecentOrderStatus) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(recentOrderStatus: RecentOrderStatus) {
        // The details section is not shown in the recent orders list
        binding.orderStatusView.binding.contentLayout.visibility = View.GONE
        // The items listener is passed before the store listener, which is the reverse of the
        // constructor's order.
        binding.orderStatusView.bind(
            recentOrderStatus,
            onViewItemsClickListener,
            onViewStoreClickListener,
            true
        )
    }
}
