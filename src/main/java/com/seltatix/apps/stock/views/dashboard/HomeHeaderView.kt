/*
 * Shows a header card from a HomeHeaderModel, with a Glide-loaded image, a heading, an optional
 * body and an optional call-to-action. A caller sets listener and calls bind; a tap on the card
 * only logs an analytics event, while a tap on the call-to-action hands its link to the listener.
 */
package com.seltatix.apps.stock.views.dashboard

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.seltatix.apps.stock.utils.HomeHeaderCta
import com.seltatix.apps.stock.utils.HomeHeaderModel
import app.ui.binding.HeaderSectionBinding
import app.rewards2.TipListener

class HomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding =
        HeaderSectionBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: TipListener? = null
    fun bind(headerModel: HomeHeaderModel) {
        Glide.with(context).load(headerModel.image_url).into(binding.iconImage)
        binding.iconImage.contentDescription = headerModel.image_alt_text
        binding.contentLayout.setOnClickListener(::onHeaderClick)
        binding.labelText.setText(headerModel.heading)
        binding.subtitleText.setText(headerModel.body)
        // An empty or null body hides the subtitle so it takes no space.
        binding.subtitleText.isVisible = !headerModel.body.isNullOrEmpty()
        headerModel.cta?.let { cta ->
            with(binding.titleText) {
                setText(cta.label)
                setOnClickListener { onCtaClick(cta, it) }
            }
        }
        // The call-to-action text shows only when the model has one, which is also the only case
        // in which its label and click handler are set above.
        binding.titleText.isVisible = headerModel.cta != null
    }

    private fun onHeaderClick(view: View) {
        AnalyticsTracker.getInstance().logHomeHeroClick()
    }

    private fun onCtaClick(cta: HomeHeaderCta, view: View) {
        // With no listener set, the tap does nothing.
        listener?.onUrlClicked(cta.link)
    }
}
