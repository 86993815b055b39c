/*
 * Shows reward feed items as cards in a RecyclerView. submitList replaces the backing list.
 * onCreateViewHolder inflates a card and wraps it in a RewardViewHolder that shares the adapter's
 * single click listener. onBindViewHolder passes the item at each position to that holder's bind,
 * which fills the caption, expiry title and badge image from the item's reward, or clears them
 * when there is none.
 */
package app.promo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableIds
import app.di.StringIds
import app.models.ItemClickListener
import app.models.RewardFeedViewItem
import app.ui.binding.CardItemBinding
import app.util3.DateUtils
import com.squareup.picasso.Picasso

class RewardsAdapter(
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<RewardFeedViewItem>()

    /**
     * Copies the elements into the adapter's own list, then rebinds every row, because no per-item
     * change is reported.
     */
    fun submitList(newList: Collection<RewardFeedViewItem>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a RewardViewHolder, so this check only
        // guards the cast.
        if (holder is RewardViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardViewHolder(binding, clickListener)
    }

    class RewardViewHolder(
        private val binding: CardItemBinding,
        private val listener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewItem: RewardFeedViewItem) {
            binding.cardView.setOnClickListener { listener.onItemClick(viewItem) }
            val reward = viewItem.rewardAndNewsItem.rewardItem
            // When rewardItem is null, the click listener is bound and the reward views are cleared.
            if (reward == null) {
                binding.captionView.text = null
                binding.titleView.text = null
                // Cancelling the pending Picasso load keeps a recycled row's earlier image from
                // arriving after the badge has been cleared.
                Picasso.with(binding.badgeView.context).cancelRequest(binding.badgeView)
                binding.badgeView.setImageDrawable(null)
            }
            reward?.let {
                binding.captionView.text = it.name
                binding.titleView.text = itemView.context.getString(StringIds.rewardExpiration, DateUtils.formatDateWithOrdinal(it.expiresOn, "MM/dd"))
                binding.contentLayout.visibility = View.VISIBLE
                Picasso.with(binding.badgeView.context).load(it.imageUrl)
                    .placeholder(DrawableIds.defaultRewardImage)
                    .into(binding.badgeView)
            }
        }
    }
}
