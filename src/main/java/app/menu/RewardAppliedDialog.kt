/*
 * Shows a toast-like dialog pinned near the top of the screen with a message and two actions, and
 * it closes itself after eight seconds unless something closes it first. Factory.create sets the
 * listener and message before onCreateDialog reads them, and changing the message afterwards does
 * not update the shown text. onCreateDialog binds the view, starts the timeout and wires the
 * clicks. onCreateView positions the window, onStart sizes it, onResume adds swipe-to-dismiss and
 * onStop cancels the timer. Either button sets closedByUser, which onDismiss reads to decide
 * whether to log an extra analytics event.
 */
package app.menu

import android.app.Dialog
import android.content.DialogInterface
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
import logging.Logger
import app.ui.binding.BaseViewBinding
import app.util3.StatusBarUtils
import app.util3.SwipeDismissListener
import java.util.Timer
import java.util.TimerTask

class RewardAppliedDialog : DialogFragment() {

    lateinit var binding: BaseViewBinding
    /**
     * Called only from the "add another" label; when null, that tap only logs and sets the flag.
     */
    private var listener: Callback? = null
    private var message: String? = null
    private var timeoutTimer: Timer? = null
    /**
     * Set by either button before dismissal so onDismiss can skip its fallback analytics event.
     */
    private var closedByUser = false

    companion object Factory {
        fun create(
            toastMessage: String, listener: Callback
        ): RewardAppliedDialog {
            val dialog = RewardAppliedDialog()
            dialog.setListener(listener)
            dialog.setMessage(toastMessage)
            return dialog
        }
    }

    fun setListener(listener: Callback?) {
        this.listener = listener
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = BaseViewBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireActivity(), ColorIds.primaryColor).setView(binding.root)
        binding.rootLayout.clipToOutline = true
        binding.value.text = message

        // A non-daemon timer with its own background thread, created anew on each dialog creation
        // because a cancelled Timer cannot be reused.
        timeoutTimer = Timer("RewardAppliedTimeout", false)
        // After 8000 ms the task dismisses the dialog unless the activity is finishing;
        // requireActivity throws once the fragment is detached, and the catch logs that instead of
        // crashing the timer thread.
        timeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                try {
                    if (!requireActivity().isFinishing) {
                        dismiss()
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                }
            }
        }, 8000)

        /**
         * Click events:
         * "add another" triggers the callback, the close icon dismisses the dialog
         */
        binding.label.setOnClickListener {
            AnalyticsTracker.getInstance().logViewToastMenu("add another")
            // This handler does not dismiss the dialog itself, so it stays open until something
            // else closes it.
            closedByUser = true
            listener?.onComplete()
        }
        binding.rightIcon.setOnClickListener {
            AnalyticsTracker.getInstance().logViewToastMenu("dismiss");
            AnalyticsTracker.getInstance().logCloseToastMenu();
            closedByUser = true;
            dismiss()
        }
        return builder.create()

    }

    /**
     * On create view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Ensure gravity is set to TOP, horizontally centered
        dialog!!.window?.apply {
            // Pins the window to the top centre without dimming the screen behind it, 5dp below
            // the top edge; attributes must be reassigned for the offset to apply.
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            setDimAmount(0f)
            val windowParams = attributes
            windowParams.y = StatusBarUtils.dpToPx(5f, requireContext()).toInt()
            attributes = windowParams
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * On dismiss
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // If the dialog was not closed by the user, log a toast menu view event to the AnalyticsTracker
        if(!closedByUser) {
            // This path covers closes by the timeout or by a swipe, logged with an empty label.
            AnalyticsTracker.getInstance()
                .logViewToastMenu("");
        }
    }

    /**
     * On resume
     *
     */
    override fun onResume() {
        super.onResume()

        // Get the dialog window
        val window = dialog?.window

        // Dismiss the dialog when it is swiped away
        window?.decorView?.setOnTouchListener(
            SwipeDismissListener(
                window.decorView,
                null,
                object : SwipeDismissListener.DismissCallback {
                    // Every swipe qualifies, and no token is tracked, so any completed swipe
                    // closes the dialog.
                    override fun canDismiss(token: Any?): Boolean = true
                    override fun onDismiss(view: View?, token: Any?) {
                        dismiss()
                    }
                }
            )
        )


    }

    /**
     * On start
     *
     */
    override fun onStart() {
        super.onStart()
        // Width is 95% of the screen, so a 1080 px wide screen gives 1026 px; height wraps the
        // content.
        dialog?.window?.setLayout((StatusBarUtils.getScreenWidth(requireActivity()) * 0.95).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onStop() {
        super.onStop();
        // Stops the pending timeout so it cannot fire against a stopped fragment; the timer is not
        // restarted in onStart.
        timeoutTimer?.cancel()
    }


}
