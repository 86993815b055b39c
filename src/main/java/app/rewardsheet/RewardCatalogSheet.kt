/*
 * Builds its view in code instead of from a layout: a white vertical list with one button per
 * reward held by the host BasketActivity, or one empty-state text when there are none. Taps go
 * back to the host through RewardSelectionListener, so the sheet keeps no reward state of its own,
 * and newInstance only puts the type into the arguments.
 */
package app.rewardsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di.StringIds
import com.seltatix.apps.stock.views.order.basket.BasketActivity
import rewardcatalog.RewardSelectionListener

/**
 * The rewards the basket can use, shown over the basket. Choosing one hands it to the host
 * activity as a mobile-order reward.
 */
class RewardCatalogSheet : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(0xFFFFFFFF.toInt())
        list.setPadding(32, 32, 32, 32)
        // A host that is not a BasketActivity, or one whose rewards are null or empty, leads to
        // the empty-state text below.
        val rewards = (activity as? BasketActivity)?.rewards ?: emptyList()
        if (rewards.isEmpty()) {
            list.addView(TextView(context).apply { setText(StringIds.rewardSheetEmpty) })
        }
        for (reward in rewards) {
            list.addView(Button(context).apply {
                text = reward.loyaltyReward.name
                // The listener is looked up at tap time, and a host that does not implement
                // RewardSelectionListener makes the tap do nothing.
                setOnClickListener { (activity as? RewardSelectionListener)?.onMobileOrderRewardSelected(reward.loyaltyReward) }
            })
        }
        return list
    }

    companion object {
        private const val KEY_TYPE = "RewardCatalogSheet.type"

        fun newInstance(type: Int): RewardCatalogSheet {
            val sheet = RewardCatalogSheet()
            sheet.arguments = bundleOf(KEY_TYPE to type)
            return sheet
        }
    }
}
