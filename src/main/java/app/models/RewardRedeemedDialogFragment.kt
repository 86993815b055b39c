/*
 * Shows a card dialog near the top of the screen. It closes after five seconds, when its close
 * icon is tapped, or when it is swiped away. onCreateDialog builds the dialog and starts the
 * timer. onCreateView places the window, onStart sets its width, and onResume adds the swipe
 * handling. onStop cancels the timer.
 */
package app.models

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.analytics2.AnalyticsTracker
import app.di.ColorIds
import app.ui.binding.ItemCardBinding3
import app.util3.StatusBarUtils
import app.util3.SwipeDismissListener
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class RewardRedeemedDialogFragment : DialogFragment() {

    companion object {
    }

    /**
     * Tasks on this timer run on the timer's own thread, not the main thread.
     */
    private var redeemTimer: Timer? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ItemCardBinding3.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireActivity(), ColorIds.primaryColor)
            .setView(binding.root)
        binding.cardRoot.clipToOutline = true
        // Dismisses the dialog on its own after five seconds.
        redeemTimer = Timer("RewardRedeemedTimeout", false).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    try {
                        // requireActivity throws once the fragment is detached. The catch below
                        // logs that instead of letting the timer task fail.
                        if (!requireActivity().isFinishing) {
                            dismiss()
                        }
                    } catch (ex: Exception) {
                        Timber.d(ex)
                    }
                }
            }, 5000)
        }
        binding.iconEnd.setOnClickListener {
            AnalyticsTracker.getInstance().logDismissToastWallet()
            dismiss()
        }
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here because DialogFragment creates it through onCreateDialog
        // before it asks for the view.
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            // Pins the window to the top center with nothing dimmed behind it, then moves it down
            // 5dp in pixels for this screen.
            window.setGravity(Gravity.TOP.or(Gravity.CENTER_HORIZONTAL))
            window.setDimAmount(0.0f)
            val params = window.attributes
            params.y = StatusBarUtils.dpToPx(5f, requireContext()).toInt()
            window.attributes = params
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val decorView = window.decorView
            // Attached on each resume. A completed swipe on the decor view dismisses the dialog,
            // because canDismiss always returns true.
            val touchListener = SwipeDismissListener(decorView,
                null,
                object : SwipeDismissListener.DismissCallback {
                    override fun canDismiss(token: Any?): Boolean {
                        return true
                    }

                    override fun onDismiss(view: View?, token: Any?) {
                        dismiss()
                    }
                })
            decorView.setOnTouchListener(touchListener)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val width = StatusBarUtils.getScreenWidth(requireActivity())
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            // For example, a screen 1080 px wide gives a dialog 1026 px wide (1080 × 0.95), and
            // the height wraps the content.
            window.setLayout((width * 0.95).toInt(), height)
        }
    }

    override fun onStop() {
        super.onStop()
        // After this, a dialog shown again without a new onCreateDialog no longer closes on its
        // own.
        redeemTimer?.cancel()
    }
}
