/*
 * Shows a card whose action button calls the listener's push-prompt handler, and sets a stored
 * flag when each holder is created.
 */
package app.models

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderCardBinding
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper

class PushPromptViewHolder(
    private val binding: OrderCardBinding,
    private val listener: ItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener { listener.onPushPromptClick() }
        // Runs at construction, not at bind time.
        UserDefaultsHelper.putBoolean("PrefPushFTUShown", true)
    }
}
