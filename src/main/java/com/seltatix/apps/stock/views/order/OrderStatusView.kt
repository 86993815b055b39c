/*
 * Renders one recent order as a card. bind fills the store name and address, then picks between
 * the confirmed and unconfirmed presentation using completionStatus. It also picks between a
 * partner avatar and an item count using isLicensedPartner. updateVisibility reads the store name
 * that bind wrote, so bind has to run first for the card to appear.
 */
package com.seltatix.apps.stock.views.order

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ProfileDetailsBinding
import com.seltatix.DrabeLioCoreSDK.Models.OrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import app.di.DrawableIds
import res.PluralIds
import app.di.StringIds
import textutils.TextChecks
import app.util3.AppHelper

class OrderStatusView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Two-argument constructor used when inflating from XML
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attrs = attributeSet)

    val binding = ProfileDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateVisibility(isLoggedIn: Boolean): Boolean {
        // footerText holds the store name from bind. A null or blank name keeps the card GONE even
        // when the user is logged in.
        return if (isLoggedIn && binding.footerText.text.isNotBlank()) {
            visibility = View.VISIBLE
            true
        } else {
            visibility = View.GONE
            false
        }
    }

    fun bind(recentOrderStatus: RecentOrderStatus, onItemsClickListener: (RecentOrderStatus) -> Unit, onStoreClickListener: (RecentOrderStatus) -> Unit, isAlternate: Boolean? = false) {

        binding.footerText.text = recentOrderStatus.store?.storeName
        binding.fourthDetailText.text = recentOrderStatus.store?.address1
        // Confirmed orders show the formatted pickup time, clear the zone line and drop the title
        // icon. Every other status takes the else branch and shows the zone message with an icon.
        if (recentOrderStatus.completionStatus == OrderStatus.Confirmed) {
            // isAlternate is nullable, and only true selects the alternate title. Both null and
            // false use the default.
            binding.nameText.text = if (isAlternate == true) context.getString(StringIds.orderConfirmedTitleAlternate) else context.getString(StringIds.orderConfirmedTitle)
            binding.firstDetailText.text = AppHelper.formatPickupTime(recentOrderStatus.message)
            binding.firstDetailText.visibility = View.VISIBLE
            binding.secondDetailText.text = ""
            binding.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            val infoText = recentOrderStatus.zoneID
            val detailText = context.getString(StringIds.orderZoneMessage, infoText)
            val spannableText = SpannableString(detailText)
            // The span bolds from the first occurrence of zoneID to the end of the text. If zoneID
            // starts at index 12 of a 16-character message, characters 12 to 15 are bold. It is
            // applied only when TextChecks.hasText accepts zoneID.
            if (TextChecks.hasText(infoText)) {
                spannableText.setSpan(StyleSpan(Typeface.BOLD), spannableText.indexOf(infoText), spannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.secondDetailText.text = spannableText
            binding.firstDetailText.visibility = View.GONE
            binding.nameText.text = if (isAlternate == true) context.getString(StringIds.orderUnconfirmedTitleAlternate) else context.getString(StringIds.orderUnconfirmedTitle)
            // The status icon is placed at the start (left) of the title text.
            binding.nameText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, DrawableIds.orderStatusIcon), null, null, null)
        }

        // Licensed partners show the avatar in place of the item count text.
        if (recentOrderStatus.isLicensedPartner) {
            binding.titleText.visibility = View.GONE
            binding.avatarImage.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.VISIBLE
            // The count chooses the plural form and is also the format argument, so 1 selects the
            // singular form and 3 the plural, each showing its number.
            binding.titleText.text = resources.getQuantityString(PluralIds.itemCount, recentOrderStatus.itemCount, recentOrderStatus.itemCount)
            binding.avatarImage.visibility = View.GONE
        }

        // The store callback is set on every bind, whatever the status or partner flag.
        binding.actionsLayout.setOnClickListener {
            onStoreClickListener(recentOrderStatus)
        }

        // titleText is hidden for partners, so the items callback is attached only when the count
        // is shown.
        if (!recentOrderStatus.isLicensedPartner) {
            binding.titleText.setOnClickListener {
                onItemsClickListener(recentOrderStatus)
            }
        }

    }
}
