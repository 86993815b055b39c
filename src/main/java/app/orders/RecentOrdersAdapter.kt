/*
 * Lists recent orders as cards, each with a formatted date, a status caption and a nested list of
 * its ordered products, and shows one button card when there are no orders. submitItems replaces
 * the whole list and redraws every row. getItemCount never drops below 1, so the empty state
 * always has a row, and getItemViewType gives every row the order type when orders exist and type
 * 0 otherwise. Each order card owns an OrderProductAdapter and hands the same listener to it and
 * to its reorder-all button.
 */
package app.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsTracker
import app.di.DrawableIds
import app.di.StringIds
import app.model.types.FulfillmentType
import app.ui.binding.CardButtonBinding3
import app.ui.binding.CardContentBinding
import app.util3.AppHelper
import app.util3.DateUtils
import androidx.recyclerview.widget.DividerItemDecoration
import com.seltatix.DrabeLioCoreSDK.Models.OrderStatus
import kotlin.math.max

class RecentOrdersAdapter(val listener: OrderCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: ArrayList<RecentOrderViewItem> = ArrayList()

    fun submitItems(data: List<RecentOrderViewItem>) {
        // The new ArrayList copies the entries, so later changes to the caller's list do not alter
        // the rows.
        this.items = ArrayList<RecentOrderViewItem>(data)

        // Every row is rebound, because no diff is computed.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // HEADER_TYPE marks every order card, not only a first row.
        if (viewType == HEADER_TYPE) {
            val binding =
                CardContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            holder = RecentOrderViewHolder(binding)
            // Order cards are kept out of the recycled pool.
            holder.setIsRecyclable(false)
        } else {
            val binding =
                CardButtonBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            // The empty-state button reports onCleared to the listener.
            binding.actionButton.setOnClickListener(View.OnClickListener { v: View? ->
                listener.onCleared()
            })
            holder = ReOrderAllViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentOrderViewHolder) {
            // With no items, the only row is the button type, so this branch is not reached in
            // that case.
            if (!items.isEmpty()) {
                holder.bind(items[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, 3 orders give type 1 at positions 0 to 2, while 0 orders give type 0 at
        // position 0.
        return if (!items.isEmpty()) HEADER_TYPE else 0
    }

    override fun getItemCount(): Int {
        // For example, 0 orders give 1 row for the button and 4 orders give 4 rows.
        return max(items.size, 1)
    }

    inner class RecentOrderViewHolder(private val binding: CardContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The nested list is set up once per holder, and bind only swaps its products.
         */
        init {
            val listView: RecyclerView = binding.list
            listView.setLayoutManager(
                LinearLayoutManager(
                    listView.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            listView.setAdapter(OrderProductAdapter())
            val decoration =
                DividerItemDecoration(listView.getContext(), LinearLayoutManager.VERTICAL)
            val drawable =
                ResourcesCompat.getDrawable(listView.getContext().getResources(), DrawableIds.bg_cell_divider, null)
            // If the drawable does not resolve, the decoration keeps its default divider.
            if (drawable != null) {
                decoration.setDrawable(drawable)
            }
            listView.addItemDecoration(decoration)
        }

        fun bind(recentOrderItem: RecentOrderViewItem) {
            val order = recentOrderItem.recentOrder
            // timePlaced is parsed with one pattern and then reformatted with an ordinal day.
            binding.title.setText(
                DateUtils.formatDateWithOrdinal(
                    DateUtils.parseDate(
                        order.timePlaced,
                        "yyyyMMdd HH:mm"
                    ),
                    "EEEE, MMM"
                )
            )
            val subtitle = binding.subtitle
            val icon = binding.icon
            // The icon is hidden first so that only the scheduled branch shows it.
            icon.setVisibility(View.GONE)
            val status = order.status
            // Completed and Ready share a caption, which depends on whether deliveryMode equals
            // the Dispatch label.
            if ("Completed" == status || OrderStatus.Ready.name == status) {
                binding.caption.setText(
                    if (FulfillmentType.Dispatch.label == order.deliveryMode
                    )
                        this.context.getString(StringIds.delivered)
                    else
                        this.context.getString(StringIds.ready_for_pickup)
                )
                subtitle.setVisibility(View.GONE)
            } else if ("Canceled" == status) {
                binding.caption.setText(this.context.getString(StringIds.canceled))
                subtitle.setVisibility(View.GONE)
            } else if ("Transmitting" == status) {
                binding.caption.setText(this.context.getString(StringIds.transmitting))
                subtitle.setVisibility(View.GONE)
            } else if (("Scheduled" == status) || ("In Progress" == status) || (OrderStatus.Confirmed.name == status)) {
                icon.setVisibility(View.VISIBLE)
                binding.caption.setText(
                    if (FulfillmentType.Dispatch.label == order.deliveryMode)
                        this.context.getString(StringIds.scheduled_delivery)
                    else
                        this.context.getString(StringIds.scheduled_pickup)
                )
                subtitle.setText(AppHelper.formatPickupTime(order.readyTime))
                subtitle.setVisibility(View.VISIBLE)
            } else if ("Pending Manual Fire" == status) {
                // Caption is left unchanged for orders pending manual fire
            }

            val reorderAllButton = binding.actionButton
            // Analytics is logged before the listener receives every product in the order,
            // including products that have no menu product.
            reorderAllButton.setOnClickListener(View.OnClickListener { v: View? ->
                AnalyticsTracker.getInstance().logMenuReorder(false)
                listener.onItemsLoaded(recentOrderItem.viewProducts)
            })
            val list: List<OrderProductEnhanced> = recentOrderItem.viewProducts
            // Only products with a menu product are counted; for example, one available product of
            // quantity 2 sums to 2 and shows the button, while one available product of quantity 1
            // beside an unavailable one sums to 1 and hides it.
            val productList = list.filter { item: OrderProductEnhanced ->
                item.menuProduct != null
            }
            // The reorder-all button only shows when more than one available item is in the order
            val showReorder =
                (productList.sumOf { item: OrderProductEnhanced -> item.orderProduct.quantity } > 1)
            reorderAllButton.setVisibility(if (showReorder) View.VISIBLE else View.GONE)
            val divider: View = binding.divider
            // The divider is shown and hidden together with the button.
            divider.setVisibility(if (showReorder) View.VISIBLE else View.GONE)
            (binding.list.getAdapter() as OrderProductAdapter).setProducts(
                recentOrderItem.viewProducts,
                listener
            )
        }

        /**
         * Used to resolve caption strings from the item view's context.
         */
        val context: Context get() = itemView.getContext()
    }

    inner class ReOrderAllViewHolder(private val binding: CardButtonBinding3) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Any other view type, in practice 0, is the empty-state button card.
         */
        private const val HEADER_TYPE = 1
    }
}
