/*
 * Supplies a fixed set of four pages, each a tooltip fragment with its own image, title and
 * subtitle. Only page 0 shows the badges, and only the last page shows the button image.
 */
package app.rewards2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.DrawableIds
import app.di.StringIds

class RewardsPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * This count must stay in step with createFragment, where position 3 and any higher position
     * fall to the else branch.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RewardTooltipFragment.create(
                DrawableIds.res10,
                StringIds.tooltipTitle0,
                StringIds.tooltipSubtitle0,
                true,
                false

            )

            1 -> RewardTooltipFragment.create(DrawableIds.res11, StringIds.tooltipTitle1, StringIds.tooltipSubtitle1, false, false)
            2 -> RewardTooltipFragment.create(DrawableIds.res9, StringIds.tooltipTitle2, StringIds.tooltipSubtitle2, false, false)
            else -> RewardTooltipFragment.create(
                DrawableIds.res12,
                StringIds.tooltipTitle3,
                StringIds.tooltipSubtitle3,
                false,
                true

            )
        }
    }
}
