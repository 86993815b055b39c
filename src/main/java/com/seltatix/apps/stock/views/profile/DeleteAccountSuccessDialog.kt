/*
 * Shows that the account was deleted, with a help link in its text and a close button. Closing
 * starts the authentication screen in a new task, which clears this screen and the delete
 * confirmation behind it. Back presses are ignored, so the button is the only way out.
 */
package com.seltatix.apps.stock.views.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.seltatix.apps.stock.views.auth.AuthenticationActivity
import app.ui.binding.ImageButtonRowBinding
import ui.helpers.ActivityNavigator
import ui.helpers.TextLinkStyler
import app.di.StringIds
import app.util3.CustomTabsLauncher

class DeleteAccountSuccessDialog : Hilt_DeleteAccountSuccessBaseActivity() {
    lateinit var binding: ImageButtonRowBinding

    companion object {
        fun start(activity: Activity?) {
            if (activity != null && !activity.isFinishing) {
                ActivityNavigator.start(activity, DeleteAccountSuccessDialog::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ImageButtonRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout is set after setContentView so the window spans the full width and is only as
        // tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setupLinkSpan()
    }

    private fun setupLinkSpan() {
        binding.submitButton.setOnClickListener { onCloseClick(it) }
        // When this span is tapped, it opens the help page using this activity as the context.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CustomTabsLauncher.openHelpPage(this@DeleteAccountSuccessDialog)
            }
        }

        // The span is passed to TextLinkStyler together with the help link string from the string
        // resources.
        TextLinkStyler.applyLinkStyle(binding.textView, getString(StringIds.helpLinkText), clickableSpan)
    }

    private fun onCloseClick(view: View) {
        navigateToAuthentication()
        // This screen is finished after the start call, although the cleared task removes it as
        // well.
        finish()
    }

    //navigate to authentication screen
    private fun navigateToAuthentication() {
        val intent = Intent(this, AuthenticationActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity from the current task
            // before authentication starts, so back cannot return to screens of the deleted
            // account.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    //prevent accidental dismissal using back
    override fun onBackPressed() {
    }
}
