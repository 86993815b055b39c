/*
 * Shows catalog tiers as rows, each with its own horizontal RewardCatalogAdapter. submitTiers
 * replaces the tiers and updateTiers sets the points, and both redraw all rows. Each bind builds a
 * fresh inner adapter from the current tiers and points.
 */
package rewardcatalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rewards.RewardCatalog
import androidx.databinding.DataBindingUtil
import app.ui.binding.FragmentListBaseBinding
import com.seltatix.apps.stock.R

/**
 * One row per catalog tier, each a horizontal list of the tier's items. Items the member's points
 * do not cover are locked, as in [RewardCatalogAdapter].
 */
class RewardCatalogTierAdapter(
    private val listener: RewardItemListener
) : RecyclerView.Adapter<RewardCatalogTierAdapter.TierHolder>() {

    private val tiers = mutableListOf<RewardCatalog.RewardCatalogTier>()
    private var points: Int? = null

    fun submitTiers(newTiers: List<RewardCatalog.RewardCatalogTier>) {
        tiers.clear()
        // Tiers with no items are dropped, so no empty row is shown.
        tiers.addAll(newTiers.filter { it.viewItems.isNotEmpty() })
        notifyDataSetChanged()
    }

    fun updateTiers(lifetimePoints: Int) {
        points = lifetimePoints
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tiers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierHolder {
        val binding = DataBindingUtil.inflate<FragmentListBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.fragment_reward_catalog_tier, parent, false
        )
        // The horizontal layout manager is set once per holder, at creation.
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        return TierHolder(binding)
    }

    override fun onBindViewHolder(holder: TierHolder, position: Int) {
        // A new inner adapter on every bind, showing points and no catalog link.
        val adapter = RewardCatalogAdapter(true, listener)
        adapter.submitItems(tiers[position].viewItems)
        // Points go on only once set; before that no item in the tier is locked.
        points?.let { adapter.updateItems(it) }
        holder.binding.recyclerView.adapter = adapter
    }

    class TierHolder(val binding: FragmentListBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
