/*
 * Shows the user's point balance on a card. bind picks one of four formatted messages by point
 * count, then makes the count bold and coloured inside that message. The button sends an analytics
 * event and then calls the wallet listener's onInfo.
 */
package app.wallet

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsTracker
import app.di.ColorIds
import app.di.StringIds
import app.rewards.WalletUserModel
import app.ui.binding.ItemButtonCardBinding
import java.util.Locale

class PointsViewHolder(private val binding: ItemButtonCardBinding, private val listener: WalletListener) : RecyclerView.ViewHolder(binding.root) {
    fun bind(walletUserModel: WalletUserModel) {
        val cardMessage: String
        // Exactly 1 point uses the singular message and is checked before the 0..15 range that
        // also holds it.
        cardMessage = if (walletUserModel.userPoints == 1) {
            itemView.context.getString(StringIds.pointsSingular, walletUserModel.userPoints)
        } else if (walletUserModel.userPoints in 0..15) {
            itemView.context.getString(StringIds.pointsLow, walletUserModel.userPoints)
        } else if (walletUserModel.userPoints in 15..24) {
            itemView.context.getString(StringIds.pointsMid, walletUserModel.userPoints)
        } else {
            itemView.context.getString(StringIds.pointsHigh, walletUserModel.userPoints)
        }

        // The count's digits are the text to highlight inside the message.
        val emphasis = walletUserModel.userPoints.toString()

        highlightMatch(cardMessage, emphasis, binding.titleText)

        // Set again on each bind so a reused holder calls the listener it holds.
        binding.actionButton.setOnClickListener { view -> onInfoClick(this, view) }
    }

    private fun highlightMatch(message: String, substringToSearch: String, textView: TextView) {
        val spannableString = SpannableStringBuilder()
        // Lowercasing and trimming do not change a digit string, so the search is for the plain
        // number. The first match is used, so the number must appear in the message.
        val substringIndexStart = message.indexOf(substringToSearch.toLowerCase(Locale.getDefault()).trim { it <= ' ' })
        // For example, if "12" starts at index 9, the end is 9 + 2 = 11, and the span covers index
        // 9 up to but not including 11.
        val substringIndexEnd = substringIndexStart + substringToSearch.toLowerCase(Locale.getDefault()).trim { it <= ' ' }.length

        val spannableSecondString = SpannableString(message)
        // Exclusive flags keep text that is later typed at either edge outside the bold style.
        spannableSecondString.setSpan(
            StyleSpan(Typeface.BOLD),
            substringIndexStart, substringIndexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableSecondString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(itemView.context, ColorIds.pointsHighlight)),
            substringIndexStart, substringIndexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append(spannableSecondString)

        // SPANNABLE lets the TextView keep the spans.
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    companion object {
        /**
         * Receives the holder explicitly to reach its private listener. The analytics event is
         * logged before the listener runs.
         */
        private fun onInfoClick(pointsViewHolder: PointsViewHolder, view: View) {
            AnalyticsTracker.getInstance().logBrowseRewardsWallet()
            pointsViewHolder.listener.onInfo()
        }
    }
}
