/*
 * Shows one tooltip page with an image, a title and a subtitle taken from resource ids, plus two
 * optional regions switched by flags. create fills the fields, onSaveInstanceState writes them
 * into two arrays, and onCreateView reads those arrays back before it binds the view. If any of
 * the three ids is zero, the inflated layout is returned with nothing set.
 */
package app.rewards2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.PaymentRowBinding

/**
 * Values live in plain fields set by create and kept in saved state, so a fragment the system
 * recreates gets them back. A fragment built any other way keeps the zero defaults.
 */
class RewardTooltipFragment : Fragment() {

    private var imageResId: Int = 0
    private var titleRes: Int = 0
    private var subtitleRes: Int = 0
    private var badgesVisible:Boolean = false
    private var showButtonImage:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PaymentRowBinding.inflate(inflater, container, false)
        // The index order must match onSaveInstanceState (0 image, 1 title, 2 subtitle), or the
        // restored resources would be swapped.
        savedInstanceState?.getIntArray("resIds")?.let {
            imageResId = it[0]; titleRes = it[1]; subtitleRes = it[2]
        }
        // Index 0 restores badgesVisible and index 1 restores showButtonImage.
        savedInstanceState?.getBooleanArray("flags")?.let {
            badgesVisible = it[0]; showButtonImage = it[1]
        }

        // Zero stands for an id that was never set, as in a fragment built without create, so
        // binding is skipped entirely.
        if (imageResId == 0 || titleRes == 0 || subtitleRes == 0) return binding.root

        binding.apply {
            iconImage.setImageResource(imageResId)
            titleText.setText(titleRes)
            subtitleText.setText(subtitleRes)
            // The badges flag drives contentLayout and leftFrame together, so both are shown or
            // both are gone.
            if(badgesVisible){
                contentLayout.visibility  = View.VISIBLE
                leftFrame.visibility = View.VISIBLE
            }else{
                contentLayout.visibility  = View.GONE
                leftFrame.visibility = View.GONE
            }
            if(showButtonImage) rightFrame.visibility = View.VISIBLE else rightFrame.visibility = View.GONE
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys and array orders written here are the ones onCreateView reads back.
        super.onSaveInstanceState(outState)
        outState.putIntArray("resIds", intArrayOf(imageResId, titleRes, subtitleRes))
        outState.putBooleanArray("flags", booleanArrayOf(badgesVisible, showButtonImage))
    }

    companion object Factory {
        fun create(
            imageResId: Int,
            titleRes: Int,
            subTitleRes: Int,
            showBadges: Boolean,
            showButtonImage: Boolean,
        ): RewardTooltipFragment {
            // showBadges sets badgesVisible and showButtonImage sets showButtonImage, and true
            // means shown.
            return RewardTooltipFragment().apply {
                this@apply.imageResId = imageResId
                this@apply.titleRes = titleRes
                this@apply.subtitleRes = subTitleRes
                this@apply.badgesVisible = showBadges
                this@apply.showButtonImage = showButtonImage
            }
        }
    }
}
