/*
 * Holds a list of reward feed items and turns each into a card row for a RecyclerView, picking the
 * layout by the item's view type. Callers replace the whole list through setItems, which triggers
 * a full rebind. Clicks reach the row holders through the listener given at construction.
 */
package com.seltatix.apps.stock.views.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardImageBinding
import app.ui.binding.EmptyLayoutBinding
import app.ui.binding.OrderCardBinding
import app.models.ItemClickListener
import app.models.PushPromptViewHolder
import app.models.RewardFeedViewHolder
import app.models.RewardFeedViewItem

class RewardLoyaltyFeedAdapter(
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list, and setItems clears and refills it. Adding to or removing from
     * the caller's collection later does not change the rows.
     */
    private val items = mutableListOf<RewardFeedViewItem>()
    private var topMarginEnabled = false

    fun setItems(newList: Collection<RewardFeedViewItem>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    fun setTopMarginEnabled(enabled: Boolean) {
        topMarginEnabled = enabled
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    // 0: empty placeholder, 1: reward/news item, 2: push prompt (first-time-use item)
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && items.size == 0 -> 0
        // Items whose view type is ITEM_FTU get type 2 and are built from OrderCardBinding as a
        // PushPromptViewHolder. Every other item gets type 1 and a CardImageBinding row.
        items[position].rewardAndNewsItem.viewType == LoyaltyRewardAndNewsItem.ViewType.ITEM_FTU -> 2
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RewardFeedViewHolder instances receive the item for their position. Other holders
        // keep the content they were inflated with.
        when (holder) {
            is RewardFeedViewHolder -> holder.bindItem(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            1 -> {
                val binding = CardImageBinding.inflate(inflater, parent, false)
                RewardFeedViewHolder(binding, clickListener)
            }
            2 -> {
                val binding = OrderCardBinding.inflate(inflater, parent, false)
                PushPromptViewHolder(binding, clickListener)
            }
            else -> {
                val binding = EmptyLayoutBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }
        }
        // Holders are marked non-recyclable, so RecyclerView does not reuse them for other
        // positions after they scroll away.
        holder.setIsRecyclable(false)
        return holder
    }

    class EmptyViewHolder(binding: EmptyLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
