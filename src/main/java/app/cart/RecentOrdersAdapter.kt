/*
 * Keeps its own copy of the recent order statuses for a RecyclerView and replaces it whole on each
 * update. Each view holder it creates gets the two click listeners given to the adapter.
 */
package app.cart

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderStatusBinding
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.Store

class RecentOrdersAdapter(
    private val onViewStoreClickListener: (RecentOrderStatus) -> Unit,
    private val onViewItemsClickListener: (RecentOrderStatus) -> Unit
) : RecyclerView.Adapter<RecentOrderViewHolder>() {
    private val items = mutableListOf<RecentOrderStatus>()
    private var activity: Activity? = null
    private var store: Store? = null

    fun updateItems(newList: List<RecentOrderStatus>, activity: Activity?, store: Store?) {
        // Clearing before adding means an empty newList leaves no rows, and later changes to the
        // caller's list are not seen here.
        items.clear()
        items.addAll(newList)
        this.activity = activity
        this.store = store
        // The whole list is redrawn, because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecentOrderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentOrderViewHolder {
        val binding = OrderStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentOrderViewHolder(binding, onViewStoreClickListener, onViewItemsClickListener)
    }
}
