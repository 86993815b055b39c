/*
 * Binds one reward or offer card in the wallet pager. If the item has no rewardItem, bind wipes
 * the recycled card and stops. Otherwise it fills the name and the button and caption wording,
 * which depend on the reward type. It also fills the expiry line, the thumbnail from the reward's
 * image URL, and a bitmap built from the account number and the discount channel. A tap on the
 * redeem button hands the whole item, not only its reward, to WalletListener.onRewardSelected.
 */
package app.wallet

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import app.di.DrawableIds
import app.di.StringIds
import app.ui.binding.ItemCardBinding2
import app.rewards.WalletUserModel
import app.rewards.RewardCatalog
import app.util3.AppHelper
import app.util3.DateUtils
import logging.Logger

class RewardViewHolder(
    private val binding: ItemCardBinding2,
    private val listener: WalletListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(walletUserModel: WalletUserModel, item: LoyaltyRewardAndNewsItem) {
        // Items without a rewardItem have the recycled view's earlier content cleared.
        val reward = item.rewardItem ?: run {
            binding.redeemButton.setOnClickListener(null)
            binding.valueText.text = ""
            binding.subtitle.text = ""
            Glide.with(binding.thumbnail.context).clear(binding.thumbnail)
            Glide.with(itemView.context).clear(binding.icon)
            return
        }

        // The click listener is set again on every bind, so a recycled holder never keeps the
        // previous item's listener.
        binding.redeemButton.setOnClickListener { listener.onRewardSelected(item) }
        binding.valueText.text = reward.name
        // Any rewardType other than RewardCatalog.RewardType.Reward gets the offer wording.
        if (item.rewardType == RewardCatalog.RewardType.Reward) {
            binding.redeemButton.text = itemView.context.getString(StringIds.rewardRedeemButton)
            binding.caption.text = itemView.context.getString(StringIds.rewardRedeemCaption)
        } else {
            binding.redeemButton.text = itemView.context.getString(StringIds.offerRedeemButton)
            binding.caption.text = itemView.context.getString(StringIds.offerRedeemCaption)
        }
        // The expiry date is formatted by DateUtils.formatDateWithOrdinal with the "MM/dd" pattern
        // and then placed into the rewardExpiration string.
        binding.subtitle.text = itemView.context.getString(StringIds.rewardExpiration, DateUtils.formatDateWithOrdinal(reward.expiresOn, "MM/dd"))
        generateQrCode(walletUserModel.accountNumber, reward.discountChannel)

        Glide.with(binding.thumbnail.context)
            .load(reward.imageUrl)
            .placeholder(DrawableIds.rewardPlaceholder)
            .into(binding.thumbnail)
    }

    private fun generateQrCode(accountNumber: String, discountChannel: String) {

        // With a non-empty channel, the source string joins both values with a pipe, so account
        // "123" and channel "X" give "123|X". An empty channel uses the account number alone.
        val bitmap = if (discountChannel.isNotEmpty()) {
            AppHelper.decodeScaledBitmap("$accountNumber|$discountChannel")
        } else {
            AppHelper.decodeScaledBitmap(accountNumber)
        }

        if (bitmap != null) {
            Glide.with(itemView.context)
                .asBitmap()
                .load(bitmap)
                .into(binding.icon)
        } else {
            // Clearing the icon on failure stops a recycled card from still showing the previous
            // item's bitmap.
            Glide.with(itemView.context).clear(binding.icon)
            Logger.error("Glide error generating QR code for CheckIn Tab")
        }
    }
}
