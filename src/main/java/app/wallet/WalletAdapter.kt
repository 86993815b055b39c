/*
 * Builds the wallet list: row 0 is a header card, and the rows after it are one row per reward. If
 * there are no rewards, one points card is shown instead. setWalletData replaces the rewards and
 * the user model together, and the same model is passed to every holder that is bound.
 */
package app.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rewards.WalletData
import app.rewards.WalletUserModel
import app.ui.binding.CardHeaderBinding
import app.ui.binding.ItemButtonCardBinding
import app.ui.binding.ItemCardBinding2
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import kotlin.math.max

class WalletAdapter(
    private val listener: WalletListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes. getItemViewType returns them, and onCreateViewHolder chooses a holder by
     * them.
     */
    companion object {
        private const val HEADER_ROW = 0
        private const val REWARD_FINDER_ROW = 1
        private const val REWARD_ROW = 2
    }

    private val items = ArrayList<LoyaltyRewardAndNewsItem>()
    /**
     * Placeholder user model that is bound until setWalletData is first called.
     */
    private var walletUserModel: WalletUserModel = WalletUserModel("", 0.0, 0)

    fun setWalletData(walletData: WalletData) {
        items.clear()
        // Only reward items of this type are kept, so other kinds of entries are dropped.
        items.addAll(walletData.rewards.filterIsInstance<LoyaltyRewardAndNewsItem>())
        walletUserModel = walletData.walletUserModel

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One header plus at least one body row. With 0 rewards the count is 1 + 1 = 2 (header and
        // points card). With 3 rewards the count is 3 + 1 = 4.
        return max(items.size, 1) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Row 0 is always the header. An empty reward list turns the single body row into the
        // points card.
        return if (position == 0) HEADER_ROW else if (items.size == 0) REWARD_FINDER_ROW else REWARD_ROW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Subtracting 1 skips the header, so row 1 shows items[0].
        when (holder) {
            is RewardViewHolder -> holder.bind(walletUserModel, items[position - 1])
            is CheckInViewHolder -> holder.bind(walletUserModel)
            is PointsViewHolder -> holder.bind(walletUserModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // REWARD_FINDER_ROW has no branch of its own and falls to else, which creates the points
        // card.
        return when (viewType) {
            HEADER_ROW -> CheckInViewHolder(CardHeaderBinding.inflate(inflater, parent, false), listener)
            REWARD_ROW -> RewardViewHolder(ItemCardBinding2.inflate(inflater, parent, false), listener)
            else -> PointsViewHolder(ItemButtonCardBinding.inflate(inflater, parent, false), listener)
        }
    }
}
