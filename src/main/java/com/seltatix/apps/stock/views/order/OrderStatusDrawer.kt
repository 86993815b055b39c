/*
 * Shows recent order statuses in a bottom sheet and passes taps on an order to callbacks supplied
 * by the caller. The companion show stores the list and both callbacks in fields before showing,
 * so onViewCreated can bind them into the adapter. When the dialog appears, configureBottomSheet
 * sizes the sheet from the rows already laid out. updateOrderStatuses later copies new statuses
 * into the held list and rebinds it. The close button and a cancel log the same dismiss event.
 */
package com.seltatix.apps.stock.views.order

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.RecentOrdersAdapter as OrderStatusAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.R
import app.ui.binding.ItemRecyclerBinding

class OrderStatusDrawer : BottomSheetDialogFragment() {
    private var orderStatusList: List<RecentOrderStatus>? = null
    private var onViewStoreClick: ((RecentOrderStatus) -> Unit)? = null
    private var onViewItemsClick: ((RecentOrderStatus) -> Unit)? = null
    private var activity: Activity? = null
    private var store: Store? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            orderStatusList: List<RecentOrderStatus>,
            onViewStoreClick: (RecentOrderStatus) -> Unit,
            onViewItemsClick: (RecentOrderStatus) -> Unit,
        ): OrderStatusDrawer {
            // The fields are assigned before show so that onViewCreated finds them, and the
            // returned instance is what callers keep for updateOrderStatuses.
            val dialog = OrderStatusDrawer().apply {
                this.orderStatusList = orderStatusList
                this.onViewItemsClick = onViewItemsClick
                this.onViewStoreClick = onViewStoreClick
            }
            dialog.show(fragmentManager, "OrderStatusDrawer")
            return dialog
        }
    }

    private lateinit var binding: ItemRecyclerBinding

    /**
     * This runs on a back press or a tap outside, not on dismiss(), so this path and onCloseClick
     * each log the dismiss event once per close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        AnalyticsTracker.getInstance().logMultipleActiveOrdersDrawerDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ItemRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = OrderStatusAdapter(
            { recentOrder ->
                onViewStoreClick?.let {
                    it.invoke(recentOrder)
                    dismiss()
                }
            }, { recentOrder -> onViewItemsClick?.invoke(recentOrder) }
        )
        binding.image.setOnClickListener(this::onCloseClick)
        // With a null list nothing is handed to the adapter, and updateOrderStatuses then adds
        // nothing either.
        orderStatusList?.let { adapter.updateItems(it, activity, store) }
        binding.list.setLayoutManager(layoutManager)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An offset above 0 means the first row has scrolled up under the header, so the
                // divider appears; back at the top it is removed from layout.
                binding.divider.visibility =
                    if (binding.list.computeVerticalScrollOffset() > 0) View.VISIBLE else View.GONE
            }
        })
    }

    private fun configureBottomSheet(di: DialogInterface) {
        val sheetInternal = (di as BottomSheetDialog).findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        if (sheetInternal != null) {
            val behavior = BottomSheetBehavior.from(sheetInternal)
            val itemCount = binding.list.adapter?.itemCount ?: 0
            // Size the sheet so that two or three orders are visible
            val itemsToShow = if (itemCount < 3) 2 else 3
            // Heights are raw pixel ints: two panel heights, 48 of padding, 12 for each of
            // itemsToShow+1 gaps, plus the bottom of the last row to show, else of the last child,
            // else 0. Example: panel 100 and one order give itemsToShow 2; with no child 1 and
            // child 0 at bottom 200, the sum is 100+48+36+200+100 = 484.
            val finalHeight =
                binding.panel.height + 24 + 24 + 12 * (1 + itemsToShow) + ((binding.list.getChildAt(
                    itemsToShow - 1
                ) ?: binding.list.getChildAt(binding.list.childCount - 1))?.bottom ?: 0) + binding.panel.height
            // Equal peek and max heights keep the expanded sheet at that one height.
            behavior.setPeekHeight(finalHeight)
            behavior.setMaxHeight(finalHeight)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun onCloseClick(view: View) {
        AnalyticsTracker.getInstance().logMultipleActiveOrdersDrawerDismiss()
        dismiss()
    }

    /**
     * This needs binding, so calling it before onCreateView throws. Statuses are matched by oloId
     * and copied into the existing objects. Entries of newList with no match are dropped, and when
     * several entries match, the last one in newList wins.
     */
    fun updateOrderStatuses(newList: List<RecentOrderStatus>) {
        (binding.list.adapter as OrderStatusAdapter).apply {
            orderStatusList?.let {
                for (oldStatus in it) {
                    for (newStatus in newList) {
                        if (newStatus.oloId == oldStatus.oloId) {
                            oldStatus.orderStatus = newStatus.orderStatus
                        }
                    }
                }
            }
            orderStatusList?.let {
                this.updateItems(it, activity, store)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.TransparentBottomSheetDialog
        )
        dialog.setOnShowListener { di ->
            configureBottomSheet(di)
        }
        return dialog
    }
}
