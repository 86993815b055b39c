package com.seltatix.apps.stock.views.generic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Layout that wraps a scrollable child inside a ViewPager2 and decides whether
 * a drag goes to the pager or to the child.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    // The first child, which holds the scrollable content
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    // Walk up the hierarchy to find the parent ViewPager2
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            // Stops at the first ViewPager2 found, or at null once a parent is not a View, such as
            // the view root.
            while (v != null && v !is ViewPager2) {
                val p = v.parent
                v = p as? View
            }
            return v as? ViewPager2
        }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Negated because a positive delta (finger moving right or down) reveals content at the
        // start, e.g. delta 12f gives direction -1, which asks whether the child can scroll back
        // toward its start.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(
                direction
            ) ?: false

            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction)
                ?: false

            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return shouldInterceptTouch(e) || super.onInterceptTouchEvent(e)
    }

    private fun shouldInterceptTouch(event: MotionEvent): Boolean {
        // With no ViewPager2 ancestor there is no orientation to compare against, so nothing is
        // intercepted.
        val orientation = parentViewPager?.orientation ?: return false

        // If the child can't scroll in either direction, let super decide
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                // Claimed on touch down so no ancestor intercepts before the drag has passed the
                // touch slop and a direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - initialX
                val dy = event.y - initialY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                val dxAbs = abs(dx)
                val dyAbs = abs(dy)
                // A tie, with dx equal to dy, counts as horizontal.
                val crossOrientation = if (dyAbs > dxAbs) 1 else 0 // 1 = vertical, 0 = horizontal
                val isCrossGesture = (isVpHorizontal && crossOrientation == 1)
                        || (!isVpHorizontal && crossOrientation == 0)

                // Below the slop in both axes nothing is decided yet, and the method falls through
                // to return false.
                if (dxAbs > touchSlop || dyAbs > touchSlop) {
                    return if (isCrossGesture) {
                        // Gesture runs across the pager: let the parents intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                        true
                    } else {
                        // Gesture runs along the pager: keep it in the child while it can scroll
                        val delta = if (isVpHorizontal) dx else dy
                        // Returning true takes the rest of the gesture from the child; returning
                        // false leaves it with the child.
                        if (canChildScroll(orientation, delta)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            false
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                            true
                        }
                    }
                }
            }

            else -> {
                /* no-op */
            }
        }
        return false
    }
}
