/*
 * Shows a banner in a separate window above the activity while the network is down, and hides it
 * when the connection returns or the user dismisses it. onCreate registers one receiver for lost
 * and restored events and builds the banner inside a FrameLayout added through WindowManager, and
 * onDestroy removes that window and unregisters. Showing and hiding depend on two flags in
 * DrabeLioApplication. The active flag is set in onResume and cleared in onPause. The
 * config-loaded flag is set by a dismissal and reset when the network is restored, and while it is
 * set showNetworkOverlay does nothing. onResume also checks the connection itself and logs a page
 * view under the simple class name.
 */
package com.seltatix.apps.stock.views.dashboard

import app.analytics2.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import app.location.BroadcastUtils
import com.seltatix.apps.stock.DrabeLioApplication
import app.model.types.AppEvent
import ui.helpers.DimensionUtils
import kotlin.math.abs
import app.util3.NetworkUtils
import com.seltatix.apps.stock.R

abstract class NetworkOverlayActivity : AppCompatActivity() {

    lateinit var manager: WindowManager
    lateinit var parentView: ViewGroup
    private var overlayView: View? = null
    /**
     * Detects an upward fling on the banner's parent frame and treats it as a dismissal.
     */
    inner class SwipeDownGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent, e2: MotionEvent,
            velocityX: Float, velocityY: Float
        ): Boolean {
            // bottom to top swipe
            val diffY = e1.y - e2.y
            // diffY is positive when the finger moved up. For example, a fling from y=600 to y=400
            // gives diffY=200, which lies in 100..1000 and so dismisses.
            val diffX = abs(e1.x - e2.x)
            // A fling that drifts more than 100 px sideways is ignored and not consumed.
            if (diffX > SWIPE_MAX_OFF_PATH) {
                return false
            }
            if (abs(diffY) in SWIPE_MIN_DISTANCE..SWIPE_MAX_DISTANCE
                && diffY > 0
            ) {
                DrabeLioApplication.setConfigLoaded()
                hideNetworkOverlay(true)
            }
            // Any fling within the sideways limit is consumed, even a downward or too short one
            // that has no effect.
            return true
        }
    }

    /** Receives network connected/disconnected broadcasts and updates view  */
    val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BroadcastUtils.isAction(intent, AppEvent.NetworkConnectionLost.label)) {
                // This is still subject to the checks in showNetworkOverlay, so a banner the user
                // already dismissed stays hidden.
                showNetworkOverlay(true)
            } else if (BroadcastUtils.isAction(intent, AppEvent.NetworkConnectionRestored.label)) {
                // Resetting the flag lets a later connection loss show the banner again.
                DrabeLioApplication.resetConfigLoaded()
                hideNetworkOverlay(true)
            }
        }
    }

    /**
     * Sets the overlay view of your subclass
     *
     * @param overlayView
     */
    fun setOverlayView(overlayView: View?) {
        // Only the reference used by show and hide changes here; the new view is not added to
        // parentView.
        this.overlayView = overlayView
    }

    /**
     * Shows the network overlay
     *
     * @param animate
     */
    protected fun showNetworkOverlay(animate: Boolean) {
        // The banner shows only while the activity is in the foreground and not dismissed since
        // the last reconnection. The !! below throws if the overlay was set to null.
        if (DrabeLioApplication.isActive() && !DrabeLioApplication.isConfigLoaded()) {
            if (animate) {
                val anim: Animation = AnimationUtils.loadAnimation(this, R.anim.top_to_center)
                // fillAfter keeps the banner at the animation's end position once the slide-in
                // finishes.
                anim.fillAfter = true
                overlayView!!.startAnimation(anim)
            }
            overlayView!!.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both events go to the same receiver, which tells them apart by the intent action.
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(),
            networkReceiver,
            AppEvent.NetworkConnectionLost
        )
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(),
            networkReceiver,
            AppEvent.NetworkConnectionRestored
        )
        // set up the network overlay
        initOverlay()
    }

    override fun onDestroy() {
        // remove the overlay window
        manager.removeViewImmediate(parentView)
        // unregister from network state changes
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), networkReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the active flag means broadcasts that arrive while paused neither show nor hide
        // the banner.
        DrabeLioApplication.setInactive()
    }


    override fun onResume() { // let base class handle resume
        super.onResume()
        DrabeLioApplication.setActive()
        // determine network connection status
        val isNetworkConnected = NetworkUtils.isNetworkConnected(this)
        // if network connected, kill overlay
        if (isNetworkConnected) {
            // When connected at resume, the dismissal flag is cleared and the banner hidden
            // without animation.
            DrabeLioApplication.resetConfigLoaded()
            hideNetworkOverlay(false)
        } else if (DrabeLioApplication.isConfigLoaded()) {
            // When offline but already dismissed, the banner stays hidden.
            hideNetworkOverlay(false)
        } else {
            // network disconnected
            showNetworkOverlay(false)
        }
        // Micro page view tracking
        var destName = javaClass.name
        if (destName.isNotEmpty()) {
            // For example, a class named a.b.SomeActivity splits into three parts and is logged as
            // SomeActivity.
            val claStr: Array<String> = destName.split("\\.".toRegex()).toTypedArray()
            if (claStr.isNotEmpty()) {
                destName = claStr.get(claStr.size - 1)
                AnalyticsTracker.getInstance().logPageView(destName)
            }
        }
    }

    /**
     * Hides the network overlay
     *
     * @param animate
     */
    protected fun hideNetworkOverlay(animate: Boolean) {
        // This does nothing when no overlay is set or the activity is inactive.
        overlayView?.let { overlay ->
            if (DrabeLioApplication.isActive()) {
                if (animate) {
                    val anim: Animation = AnimationUtils.loadAnimation(this, R.anim.center_to_top)
                    anim.fillAfter = true
                    // The listener sets the view to GONE once the slide-out ends, so it stops
                    // taking touches and space instead of only sitting off-screen.
                    anim.setAnimationListener(OverlayHideListener(overlay))
                    overlay.startAnimation(anim)
                } else {
                    overlay.visibility = View.GONE
                }
            }
        }
    }

    protected fun initOverlay() {
        manager = getSystemService(WINDOW_SERVICE) as WindowManager
        // use the layout inflator to create the view
        val layoutInflater = LayoutInflater.from(this)
        overlayView = layoutInflater.inflate(R.layout.layout_network_connection_view, null)

        // Display width is 90% screen width
        val displayMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(displayMetrics)
        // For example, a 1080 px wide display gives a 972 px banner.
        val width = (0.9 * displayMetrics.widthPixels).toInt()
        // TYPE_APPLICATION ties the window to this activity, and FLAG_NOT_FOCUSABLE leaves key
        // input to the activity beneath.
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // position the view at the top
        lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Offsets the banner 5 dp down from the top edge.
        lp.y = DimensionUtils.dpPx(5)

        // listen for network status button clicks
        val detailTextView: View = overlayView!!.findViewById(R.id.bt_connectionDetail)
        // The detail button acts as a dismissal, the same as an upward swipe.
        detailTextView.setOnClickListener {
            DrabeLioApplication.setConfigLoaded()
            hideNetworkOverlay(true)
        }

        // hide the overlay by default
        overlayView!!.visibility = View.GONE

        // Root view (parent of the overlay view)
        parentView = FrameLayout(this)
        // With clipping off, the banner's slide animations are not cut off at the frame's bounds.
        parentView.clipChildren = false
        parentView.clipToPadding = false
        val gestureDetector =
            GestureDetectorCompat(this, SwipeDownGestureListener())
        // Every touch on the frame goes to the detector, and its result decides whether the touch
        // is consumed.
        parentView.setOnTouchListener { view, event ->
            gestureDetector.onTouchEvent(
                event
            )
        }
        // connect the overlay view to the windows manager
        manager.addView(parentView, lp)
        // The banner is attached to the frame only after the frame's window has been added.
        parentView.addView(overlayView)
    }

    companion object {
        /**
         * These distances are in pixels, compared directly with MotionEvent coordinates.
         */
        private const val SWIPE_MAX_DISTANCE = 1000f
        private const val SWIPE_MIN_DISTANCE = 100f
        private const val SWIPE_MAX_OFF_PATH = 100f
    }

    class OverlayHideListener constructor(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // nothing to do
        }

        override fun onAnimationRepeat(animation: Animation) {
            // nothing to do
        }

        /**
         * The listener hides its view once the slide-out animation ends.
         */
        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
        }
    }
}
