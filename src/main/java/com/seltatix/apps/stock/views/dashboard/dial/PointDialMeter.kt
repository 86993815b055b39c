package com.seltatix.apps.stock.views.dashboard.dial

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel
import widgets.DialListener
import kotlin.math.min

/**
 * The member's points over the progress dial of the range they fall in. The host (a
 * [DialListener]) hands out the dial for a point value, tells whether the next change animates,
 * and whether a reload is running.
 */
class PointDialMeter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dialView = LottieAnimationView(context)
    private val pointsText = TextView(context)
    private val progress = ProgressBar(context)
    private var listener: DialListener? = null

    /**
     * The points shown; null until the first value arrives.
     */
    var points: Int? = null
        private set

    init {
        addView(dialView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        pointsText.textSize = 40f
        pointsText.gravity = Gravity.CENTER
        addView(pointsText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progress.visibility = View.GONE
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun setListener(listener: DialListener) {
        this.listener = listener
    }

    /**
     * Shows the points and moves the dial to them, animated when the host's flag is set.
     */
    fun setTierCount(points: Int) {
        this.points = points
        pointsText.text = points.toString()
        val dial = runCatching { listener?.getTier(points) }.getOrNull() as? DashboardViewModel.DialComposition ?: return
        showDial(dial, points)
    }

    /**
     * Puts up a dial before the points are known.
     */
    fun setTier(dial: DashboardViewModel.DialComposition) {
        dialView.setComposition(dial.composition)
        points?.let { setTierCount(it) }
    }

    fun onLoadingChanged() {
        progress.visibility = if (listener?.isLoading() == true) View.VISIBLE else View.GONE
    }

    fun pause() {
        dialView.pauseAnimation()
    }

    private fun showDial(dial: DashboardViewModel.DialComposition, points: Int) {
        dialView.setComposition(dial.composition)
        val end = min(points, min(dial.endFrame, dial.composition.endFrame.toInt()))
        val host = listener
        if (host != null && host.isFlagSet()) {
            dialView.setMinAndMaxFrame(dial.startFrame, maxOf(dial.startFrame, end))
            dialView.playAnimation()
            host.setFlag(false)
        } else {
            dialView.setFrame(end)
        }
    }
}
