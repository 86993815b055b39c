/*
 * Shows how an order is handed over. Home delivery shows the street and city lines of the address.
 * Store pickup shows the store name and an icon that depends on whether the store is a licensed
 * partner. bindHandoff fills the layout for the chosen mode. The action button calls the owner's
 * listener, which is read at click time, so it can be set before or after binding.
 */
package com.seltatix.apps.stock.views.order.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.basket.VoidCallback
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.Store
import databinding.OrderHandoffBinding
import app.model.types.FulfillmentType
import app.di.DrawableIds
import app.di.StringIds
import app.util3.BasketOrderHelper

class OrderHandoffView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: OrderHandoffBinding = OrderHandoffBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: VoidCallback? = null

    fun bindHandoff(store: Store, deliveryMode: FulfillmentType, address: DeliveryAddress?, subtitle: String?) {
        // Only the helper's default mode counts as delivery; every other FulfillmentType takes the
        // store branch.
        if (deliveryMode == BasketOrderHelper.defaultDeliveryMode) {
            binding.detailView.text = context.getString(StringIds.deliveryHandoffLabel)
            binding.footerView.text = BasketOrderHelper.formatStreetBuilding(address)
            binding.addressLineText.text = BasketOrderHelper.formatCityZip(address)
            binding.iconView.setImageResource(DrawableIds.icDelivery)
            binding.addressLineText.visibility = View.VISIBLE
        } else {
            binding.detailView.text = context.getString(StringIds.storeHandoffLabel)
            binding.footerView.text = store.name
            binding.addressLineText.visibility = View.GONE
            if (store.isStoreLicensedPartner) {
                binding.iconView.setImageResource(DrawableIds.icLicensedPartner)
            } else {
                binding.iconView.setImageResource(DrawableIds.icStore)
            }
            binding.addressLineText.visibility = View.GONE
            // A null subtitle leaves the subtitle view's text and visibility as they were.
            if (subtitle != null) {
                binding.subtitleView.text = subtitle
                binding.subtitleView.visibility = View.VISIBLE
            }
        }
        // The click reads listener when it happens, so a later change to listener takes effect
        // without binding again.
        binding.actionButton.setOnClickListener { dispatchClick(this, it) }
    }

    private fun dispatchClick(owner: OrderHandoffView, view: View) {
        owner.listener?.invoke()
    }
}
