/*
 * Shows a compact row for several active orders, whose label holds the order count. Tapping the
 * value text logs two analytics events and opens an OrderStatusDrawer listing the orders. The last
 * drawer opened is remembered, so a later showOrders call can push a fresh list into it while it
 * has a view. updateVisibility dismisses that drawer whenever the row is hidden.
 */
package com.seltatix.apps.stock.views.order

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.ui.binding.ListItemBinding
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import app.di.StringIds

class OrderStatusMultipleView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Two-argument constructor used when inflating from XML
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attrs = attributeSet)

    val binding: ListItemBinding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until the first tap. After that it holds the most recently opened drawer.
     */
    private var bottomSheet: OrderStatusDrawer? = null

    fun showOrders(
            recentOrderStatusList: List<RecentOrderStatus>,
            fragmentManager: FragmentManager,
            onViewStoreClickListener: (RecentOrderStatus) -> Unit,
            onViewItemsClickListener: (RecentOrderStatus) -> Unit
    ) {
        // With three orders, the count 3 is formatted into the activeOrdersCount string.
        binding.label.text = context.getString(StringIds.activeOrdersCount, recentOrderStatusList.size)
        // The click listener is replaced on every call, so a tap always opens the drawer with the
        // latest list and callbacks.
        binding.valueText.setOnClickListener {
            AnalyticsTracker.getInstance().logMultipleActiveOrdersClick()

            AnalyticsTracker.getInstance().logMultipleActiveOrdersDrawerShown()
            bottomSheet = OrderStatusDrawer.show(
                fragmentManager,
                recentOrderStatusList,
                onViewStoreClickListener,
                onViewItemsClickListener
            )
        }
        // The new list is pushed only when the drawer currently has a view.
        if (bottomSheet?.view != null) bottomSheet?.updateOrderStatuses(recentOrderStatusList)
    }

    fun updateVisibility(isLoggedIn: Boolean): Boolean {
        // The label is filled only by showOrders, so before that call the row stays GONE even for
        // a logged-in user. The result tells the caller whether the row is shown.
        return if (isLoggedIn && binding.label.text.isNotBlank()) {
            visibility = View.VISIBLE
            true
        } else {
            bottomSheet?.dismiss()
            visibility = View.GONE
            false
        }
    }
}
