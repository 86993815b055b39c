/*
 * Reports whether a user has scrolled to the bottom of a scroll view, as a CoverageLevel. Both
 * listener setters share one reachedBottom flag. Once any watched view reaches its bottom, every
 * later scroll event from any watched view reports FULL, until setReachedBottom(false) resets the
 * flag.
 */
package app.util3

import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import app.rewards2.CoverageLevel

object ScrollStateListeners {
    /**
     * The flag lives on a process-wide object, so it outlasts the views and must be reset before
     * each new screen that needs a fresh state.
     */
    private var reachedBottom = false

    fun setScrollViewListener(
        scrollView: ScrollView,
        onScrollChanged: (CoverageLevel) -> Unit,
    ) {
        // getChildAt(0) assumes the scroll view already has a child. For example, a 2000px child
        // in an 800px view gives a maxScrollY of 1184.
        scrollView.setOnScrollChangeListener { _, _, y, _, _ ->
            val maxScrollY = scrollView.getChildAt(0).height - scrollView.height - 16 // the last 16px count as the bottom
            onScrollChanged(resolveScrollState(maxScrollY, y))
        }
    }

    fun setNestedScrollListener(
        scrollView: NestedScrollView,
        onScrollChanged: (CoverageLevel) -> Unit,
    ) {
        scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, y, _, _ ->
                val maxScrollY = scrollView.getChildAt(0).height - scrollView.height - 16 // the last 16px count as the bottom
                onScrollChanged(resolveScrollState(maxScrollY, y))
            },
        )
    }

    /**
     * At or past maxScrollY the flag is set and FULL is returned. Below it, the flag decides:
     * scrolling back up after reaching the bottom still gives FULL.
     */
    private fun resolveScrollState(maxScrollY: Int, scrollY: Int): CoverageLevel {
        return if (scrollY >= maxScrollY) {
            reachedBottom = true
            CoverageLevel.FULL
        } else if (reachedBottom) {
            CoverageLevel.FULL
        } else {
            CoverageLevel.PARTIAL
        }
    }

    fun setReachedBottom(value: Boolean) {
        reachedBottom = value
    }
}
