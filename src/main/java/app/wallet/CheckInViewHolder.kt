/*
 * Binds the check-in card of the wallet pager. It puts the formatted card balance in the subtitle
 * and loads a bitmap built from the account number into the end icon. Taps on the start icon log
 * an add-value analytics event before calling the WalletListener's onAddValueClicked.
 */
package app.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.di.StringIds
import app.ui.binding.CardHeaderBinding
import app.rewards.WalletUserModel
import app.util3.AppHelper
import app.location.DateFormats
import app.analytics2.AnalyticsTracker
import logging.Logger

class CheckInViewHolder(
    private val binding: CardHeaderBinding,
    private val listener: WalletListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(userModel: WalletUserModel) {
        // A function reference is passed, so each bind replaces the click listener left by a
        // previous bind of this recycled holder.
        binding.iconStart.setOnClickListener(::onShowClicked)
        // The balance goes through DateFormats.formatDecimal with 2 as its second argument, and
        // the result fills the checkInBalance string's placeholder.
        binding.subtitleText.text = itemView.context.getString(StringIds.checkInBalance, DateFormats.formatDecimal(userModel.cardBalance, 2))
        generateQrCode(userModel.accountNumber)
    }

    private fun onShowClicked(v: View) {
        AnalyticsTracker.instance.engageAddValueCheckIn()
        listener.onAddValueClicked()
    }

    private fun generateQrCode(text: String) {
        val bitmap = AppHelper.decodeScaledBitmap(text)
        Glide.with(itemView.context)
            .asBitmap()
            .load(bitmap)
            .into(binding.iconEnd)

        // A null result from AppHelper.decodeScaledBitmap is only reported to the logger here,
        // after the Glide request has already been issued.
        if (bitmap == null) {
            Logger.error("Glide error generating QR code for CheckIn Tab")
        }
    }
}
