/*
 * Shows a full-width confirmation screen before an account is deleted. Each button logs the user's
 * choice to analytics, then either closes the screen or asks DeleteAccountViewModel to delete the
 * account. The screen watches the view model's loading flag to show or hide a loading dialog. It
 * also watches the one-shot result, opening the success screen on success or showing the error on
 * failure.
 */
package com.seltatix.apps.stock.views.profile

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.ui.binding.DialogActionsBinding
import ui.dialog.LoadingDialog
import ui.helpers.ActivityNavigator
import app.util3.AppHelper

class DeleteAccountDialog : Hilt_DeleteAccountBaseActivity() {
    lateinit var binding: DialogActionsBinding
    private val viewModel: DeleteAccountViewModel by viewModels()

    companion object {
        fun start(activity: Activity?) {
            // Nothing is launched for a null or finishing activity, so callers can pass whatever
            // activity they hold.
            if (activity != null && !activity.isFinishing) {
                ActivityNavigator.start(activity, DeleteAccountDialog::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogActionsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // The layout is set after setContentView so the window spans the full width and is only as
        // tall as its content, like a dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        bindClickListeners()

        observeViewModel()
    }

    private fun bindClickListeners() {
        // The positive button cancels and the negative button confirms the deletion.
        binding.positiveButton.setOnClickListener { onCancelClick(it) }
        binding.negativeButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        AnalyticsTracker.getInstance().logDeleteAccountConfirmation(false)
        finish()
    }

    private fun onConfirmClick(view: View) {
        AnalyticsTracker.getInstance().logDeleteAccountConfirmation(true)
        // The screen stays open after confirming, and the outcome arrives only through the
        // observers below.
        viewModel.deleteAccount()
    }

    private fun observeViewModel() {
        // Each result comes wrapped in OneShot, and only a non-null value returned by take() is
        // handled.
        viewModel.result.observe(this) { event ->
            event.take()?.let { result ->
                when (result) {
                    is DeleteAccountViewModel.UiState.Success -> {
                        // This screen is not finished here; the success screen clears the whole
                        // task when it is closed.
                        DeleteAccountSuccessDialog.start(this)
                    }

                    is DeleteAccountViewModel.UiState.DeleteError -> {
                        AppHelper.showError(this, result.throwable as Exception)
                    }
                }
            }
        }

        viewModel.loading.observe(this) { loading ->
            if (loading) {
                // The loading flag is turned off on both success and failure, so the loading
                // dialog is hidden either way.
                LoadingDialog.show(this)
            } else {
                LoadingDialog.hide()
            }
        }
    }

    //prevent accidental dismissal using back
    override fun onBackPressed() {
    }
}
