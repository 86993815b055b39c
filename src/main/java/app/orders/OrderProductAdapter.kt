/*
 * Lists an order's products as cards that show availability, a favorite badge, a pluralized
 * quantity line and the comma-joined choices. setProducts replaces the backing list and the
 * callback together, then redraws everything. Until it is called the list is empty and listener is
 * null, and the click handlers skip the callback through null-safe calls. The main button calls
 * onItemSelected and the badge calls onItemChanged on the current listener.
 */
package app.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableIds
import app.di.StringIds
import app.di.StyleIds
import app.ui.binding.ItemProfileBinding
import com.bumptech.glide.Glide
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils

class OrderProductAdapter: RecyclerView.Adapter<OrderProductAdapter.OrderProductViewHolder?>() {
    /**
     * One list instance that setProducts clears and refills, so the adapter never holds the
     * caller's list itself.
     */
    private val products = ArrayList<OrderProductEnhanced>()
    /**
     * Readable from outside, but only setProducts assigns it.
     */
    var listener: OrderCallback? = null
        private set

    inner class OrderProductViewHolder(private val binding: ItemProfileBinding):
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val context: Context get() = itemView.context

        private fun onProductClick(
            adapter: OrderProductAdapter,
            orderProductEn: OrderProductEnhanced,
            view: View
        ) {
            // The listener is read from the adapter at click time, so a listener passed to a later
            // setProducts also serves holders bound earlier.
            adapter.listener?.onItemSelected(orderProductEn)
        }

        private fun onRemoveClick(
            adapter: OrderProductAdapter,
            orderProductEn: OrderProductEnhanced,
            view: View
        ) {
            adapter.listener?.onItemChanged(orderProductEn)
        }

        fun bind(orderProductEn: OrderProductEnhanced) {
            val context = context
            val product = orderProductEn.menuProduct
            // Without a menu product the button is disabled and the unavailable image replaces the
            // network load.
            if (product == null) {
                binding.closeButton.isEnabled = false
                binding.closeButton.text = context.getText(StringIds.unavailableText)
                binding.avatarImage.setImageResource(DrawableIds.productUnavailable)
            } else {
                binding.closeButton.isEnabled = true
                binding.closeButton.text = context.getText(StringIds.availableText)
                Glide.with(itemView.context)
                    .load(product.imageUrl)
                    .placeholder(DrawableIds.productPlaceholder)
                    .error(DrawableIds.productPlaceholder)
                    .into(binding.avatarImage)
            }
            // The badge shows selected when favoriteProduct is non-null and unselected otherwise.
            if (orderProductEn.favoriteProduct != null) {
                binding.avatarBadge.setImageResource(DrawableIds.favoriteSelected)
            } else {
                binding.avatarBadge.setImageResource(DrawableIds.favoriteUnselected)
            }
            // The quantity goes in twice, first to pick the plural form and then as the first
            // format argument, with the name segment as the second.
            binding.roleText.text = itemView.resources.getQuantityString(
                StyleIds.orderProductQuantity,
                orderProductEn.orderProduct.quantity,
                orderProductEn.orderProduct.quantity,
                AppUtils.getSecondSegment(orderProductEn.orderProduct.name)
            )
            binding.nameText.visibility =
                if (orderProductEn.orderProduct.choices.isEmpty()) View.GONE else View.VISIBLE
            // Joins choice names with ", " and no trailing separator, e.g. Large and Oat milk give
            // "Large, Oat milk"; no choices give an empty string on an already hidden row.
            val choices = StringBuilder()
            var i = 0
            val size = orderProductEn.orderProduct.choices.size
            while (i < size) {
                choices.append(orderProductEn.orderProduct.choices[i].name)
                if (i < size - 1) {
                    choices.append(", ")
                }
                i++
            }
            binding.nameText.text = choices.toString()
            binding.closeButton.setOnClickListener { view ->
                onProductClick(
                    this@OrderProductAdapter, orderProductEn, view
                )
            }
            binding.avatarBadge.setOnClickListener { view ->
                onRemoveClick(
                    this@OrderProductAdapter, orderProductEn, view
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        val binding = ItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Binds the product at position, which must be within products.
     */
    fun bindItem(holder: OrderProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    fun setProducts(products: List<OrderProductEnhanced>, listener: OrderCallback) {
        this.products.clear()
        this.products.addAll(products)
        this.listener = listener
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
