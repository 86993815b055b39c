/*
 * Binds one feed entry into an image card. A tap passes the whole view item to the listener.
 * Reward data or news data fills the caption and the badge image. Only rewards show an expiry
 * line.
 */
package app.models

import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableIds
import app.di.StringIds
import app.ui.binding.CardImageBinding
import com.squareup.picasso.Picasso
import android.view.View
import app.util3.DateUtils

class RewardFeedViewHolder(
    private val binding: CardImageBinding,
    private val listener: ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(viewItem: RewardFeedViewItem) {
        val rewardAndNewsItem = viewItem.rewardAndNewsItem

        // The listener is set again on each bind, so it always reports the item most recently
        // bound.
        binding.cardView.setOnClickListener {
            listener.onRewardItemClick(viewItem)
        }

        // If both parts are set, the news block below runs last and its caption and hidden content
        // win. If neither is set, the views keep what an earlier bind left.
        rewardAndNewsItem.rewardItem?.apply {
            binding.apply {
                captionView.text = name
                val exp = DateUtils.formatDateWithOrdinal(expiresOn, "MM/dd")
                titleView.text = itemView.context.getString(StringIds.rewardExpires, exp)
                contentLayout.visibility = View.VISIBLE

                Picasso.with(binding.badgeView.context)
                    .load(imageUrl)
                    .placeholder(DrawableIds.rewardPlaceholder)
                    .into(binding.badgeView)
            }
        }

        rewardAndNewsItem.newsItem?.apply {
            binding.apply {
                captionView.text = title
                contentLayout.visibility = View.GONE

                Picasso.with(binding.badgeView.context)
                    .load(imageUrl)
                    .placeholder(DrawableIds.rewardPlaceholder)
                    .into(binding.badgeView)
            }
        }
    }
}
