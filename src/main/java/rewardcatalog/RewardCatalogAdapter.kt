/*
 * Binds reward catalog items, and optionally a trailing catalog link, to one card layout.
 * submitItems replaces the list and updateItems sets the member's points, and both redraw every
 * row. isCovered uses those points to decide whether a card is locked, both when it is drawn and
 * again when it is tapped.
 */
package rewardcatalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardDetailBinding
import com.bumptech.glide.Glide
import com.seltatix.apps.stock.R

/**
 * Cards of reward catalog items. An item the member's points do not cover (and that is not
 * already held) is shown locked and its taps are refused. With showCatalogLink, a last card leads
 * to the whole catalog.
 */
class RewardCatalogAdapter @JvmOverloads constructor(
    private val showPoints: Boolean,
    private val listener: RewardClickListener,
    private val showCatalogLink: Boolean = false
) : RecyclerView.Adapter<RewardCatalogAdapter.RewardItemHolder>() {

    private val items = mutableListOf<RewardItem>()
    private var points: Int? = null

    fun submitItems(newItems: List<RewardItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Another name for submitItems.
     */
    fun submitList(newItems: List<RewardItem>) = submitItems(newItems)

    /**
     * The member's points; until set, no item is locked.
     */
    fun updateItems(lifetimePoints: Int) {
        points = lifetimePoints
        notifyDataSetChanged()
    }

    fun isCovered(item: RewardItem): Boolean {
        // No points yet means every item counts as covered. With 200 points, an item priced 150 is
        // covered and one priced 250 is not, unless its reward is already held.
        val available = points ?: return true
        return item.reward != null || item.config.price <= available
    }

    /**
     * The link card is added only when there are items: 3 items with showCatalogLink give 4 rows,
     * while no items give 0.
     */
    override fun getItemCount(): Int = items.size + if (showCatalogLink && items.isNotEmpty()) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) ITEM else CATALOG_LINK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardItemHolder =
        RewardItemHolder(CardDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RewardItemHolder, position: Int) {
        val b = holder.binding
        val context = b.root.context
        // Link and item rows share one holder class, so each branch sets alpha and visibility
        // itself for recycled cards.
        if (getItemViewType(position) == CATALOG_LINK) {
            b.titleText.text = context.getString(R.string.reward_catalog_view_all)
            b.detailText.visibility = View.GONE
            b.iconPrimary.visibility = View.GONE
            b.avatarIcon.setImageResource(R.drawable.reward_placeholder)
            b.cardView.alpha = 1f
            // Only a listener that is a RewardItemListener hears the link tap; any other listener
            // ignores it.
            b.cardView.setOnClickListener { (listener as? RewardItemListener)?.onViewCatalogClick() }
            return
        }
        val item = items[position]
        val covered = isCovered(item)
        b.titleText.text = item.config.label
        b.detailText.visibility = if (showPoints) View.VISIBLE else View.GONE
        b.detailText.text = context.getString(R.string.points_required, item.config.price.toInt())
        b.iconPrimary.visibility = if (covered) View.GONE else View.VISIBLE
        b.cardView.alpha = if (covered) 1f else 0.5f
        Glide.with(context).load(item.config.imageUrl).placeholder(R.drawable.reward_placeholder).into(b.avatarIcon)
        // Coverage is checked again at tap time, against the points held then.
        b.cardView.setOnClickListener {
            if (isCovered(item)) listener.onRewardClick(item)
        }
    }

    class RewardItemHolder(val binding: CardDetailBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ITEM = 0
        private const val CATALOG_LINK = 1
    }
}
