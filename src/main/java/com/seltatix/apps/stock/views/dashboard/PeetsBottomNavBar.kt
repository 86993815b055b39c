/*
 * Custom bottom navigation bar that inflates its data-bound layout into itself and sends clicks on
 * its home, rewards and order buttons to one optional listener; the host can also relabel the
 * order button.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.databinding.BottomNavLayoutBinding

class PeetsBottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: BottomNavLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_nav_layout, this, true)
    /**
     * Stays null until setListener is called, and the safe calls drop any clicks made before then.
     */
    private var listener: NavListener? = null

    init {
        binding.homeButton.setOnClickListener { listener?.onHomeClicked() }
        binding.rewardsButton.setOnClickListener { listener?.onRewardsClicked() }
        binding.orderButton.setOnClickListener { listener?.onOrderClicked() }
    }

    fun setListener(listener: NavListener) {
        this.listener = listener
    }

    /**
     * True shows the reorder label and false the plain order label.
     */
    fun setOrderButtonText(isPastOrder:Boolean){
        if (isPastOrder) {
            binding.orderButton.text = context.getString(R.string.dashboard_reorder_btn)
        } else {
            binding.orderButton.text = context.getString(R.string.bottom_nav_order)
        }
    }

    interface NavListener {
        fun onHomeClicked()
        fun onRewardsClicked()
        fun onOrderClicked()
    }
}
