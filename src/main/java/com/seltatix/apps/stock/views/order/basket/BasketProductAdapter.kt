/*
 * Feeds a RecyclerView with basket items. It inflates one ImageItemBinding row per item and hands
 * all drawing to BasketProductViewHolder, together with the shared selection flag, the row index
 * and the callback. Callers replace the list through setProducts and switch selection through
 * setSelectionMode, and both redraw every row.
 */
package com.seltatix.apps.stock.views.order.basket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketItem
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import app.ui.binding.ImageItemBinding

class BasketProductAdapter(private val callback: AdapterCallback) : RecyclerView.Adapter<BasketProductViewHolder>() {

    /**
     * Gets row clicks: a remove request carries the position captured when the row was bound, and
     * a product tap carries that row's BasketProduct.
     */
    interface AdapterCallback {
        fun onItemRemoveClick(position: Int)
        fun onProductClick(basketProduct: BasketProduct)
    }

    private var products: List<BasketItem> = ArrayList()

    @JvmField
    var selectionMode: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketProductViewHolder {
        return BasketProductViewHolder(
            ImageItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: BasketProductViewHolder, i: Int) {
        viewHolder.bind(products[i], selectionMode, i, callback)
    }

    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        notifyDataSetChanged()
    }

    fun setProducts(products: List<BasketItem>) {
        // Copies the list, so changes to the caller's list don't reach the adapter until
        // setProducts is called again.
        this.products = ArrayList(products)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
