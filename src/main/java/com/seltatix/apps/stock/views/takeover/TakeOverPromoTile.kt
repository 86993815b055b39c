/*
 * Shows a promo card by inflating ImageCardBinding into this layout and filling it from a
 * GeolocationPromoModel. setData loads the image with Glide, sets the title and body text, and
 * sends clicks to the listener.
 */
package com.seltatix.apps.stock.views.takeover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.ImageCardBinding
import com.bumptech.glide.Glide
import com.seltatix.apps.stock.utils.GeolocationPromoModel
import app.promo.PromoListener

class TakeOverPromoTile(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyle) {
    val binding = ImageCardBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: PromoListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setData(data: GeolocationPromoModel) {
        Glide.with(context).load(data.image_url).into(binding.avatar)
        binding.title.text = data.title
        binding.subtitle.text = data.body
        // The listener is read at click time, so it can be assigned after setData; while it is
        // null, clicks do nothing.
        binding.root.setOnClickListener { listener?.onClick(data) }
    }
}
