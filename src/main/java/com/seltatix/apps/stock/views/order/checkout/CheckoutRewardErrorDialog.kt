/*
 * An activity shown as a full-width dialog, telling the user that a reward can't be used at
 * checkout. launch starts it for a result with the reward name in its extras. The OK button logs
 * the dismissal under that name, returns RESULT_OK and closes the screen.
 */
package com.seltatix.apps.stock.views.order.checkout

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ListRowBinding
import ui.helpers.ActivityNavigator

class CheckoutRewardErrorDialog : AppCompatActivity() {

    /**
     * Falls back to an empty string when the extra is missing, so the analytics call always gets a
     * non-null name.
     */
    val rewardName: String
        get() = intent.getStringExtra(KEY_REWARD) ?: ""

    lateinit var binding: ListRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ListRowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set after setContentView so the window spans the full screen width and its height fits
        // the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setupListeners()
    }

    // Back presses are ignored; the dialog is only dismissed through its OK button
    override fun onBackPressed() {}

    companion object {
        private const val KEY_REWARD = "CheckoutRewardErrorDialog.KEY_REWARD"

        fun launch(activity: Activity?, rewardName: String) {
            // Nothing starts for a null or finishing activity.
            if (activity != null && !activity.isFinishing()) {
                val bundle = Bundle()
                bundle.putString(KEY_REWARD, rewardName)
                // 8892 is the request code the calling activity receives with the result.
                ActivityNavigator.startForResult(
                    activity,
                    CheckoutRewardErrorDialog::class.java,
                    bundle,
                    8892
                )
            }
        }

    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener { view: View ->
            onOkClicked(
                view
            )
        }
    }

    private fun onOkClicked(view: View) {
        AnalyticsTracker.getInstance().logRewardNotValidDismiss(rewardName, "Ok")
        setResult(RESULT_OK)
        finish()
    }
}
