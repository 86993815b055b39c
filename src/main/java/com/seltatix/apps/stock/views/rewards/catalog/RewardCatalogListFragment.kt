/*
 * Shows a reward catalog inside a dashboard screen as a tier list and a flat list of the
 * reward-backed items. Both lists are fed by view models scoped to the host activity.
 * onViewCreated sets up the adapters and click handlers, then observeViewModels subscribes to the
 * catalog, summary, loading, error, enabled and redeem streams before requesting the first load.
 * Catalog tiers fill both lists, and each non-null summary rescales them by lifetime points and
 * reloads from cached data. cartMode is set from getEnabled and is passed to every reward details
 * dialog and to the analytics source.
 */
package com.seltatix.apps.stock.views.rewards.catalog

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2
import com.seltatix.apps.stock.views.dashboard.DashboardRewardsFragment
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import app.model.types.DataSource
import app.ui.binding.FragmentListBinding
import ui.dialog.LoadingDialog
import ui.helpers.ActivityNavigator
import ui.helpers.DimensionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rewardcatalog.RewardCatalogAdapter
import rewardcatalog.RewardCatalogTierAdapter
import rewardcatalog.RewardItem
import rewardcatalog.RewardItemListener
import app.rewards.RewardCatalog
import app.util3.AppHelper
import app.util3.ScrollStateListeners

class RewardCatalogListFragment : Hilt_RewardCatalogListBaseFragment() {

    private var _binding: FragmentListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels gives the same instances to the host activity and its other fragments, so
     * state set here is visible to them.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private val rewardCatalogViewModel: RewardCatalogViewModel by activityViewModels()

    /**
     * Stays false until getEnabled first emits.
     */
    private var cartMode: Boolean = false

    fun isCartMode(): Boolean {
        return cartMode
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept through the fragment instance.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-enables tracking each time the fragment resumes, so the next tracked click logs the
        // scroll position again.
        dashboardViewModel.setIsTrackingEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footerLayout.setOnClickListener {
            ActivityNavigator.navigate(requireActivity(), RewardCatalogDetailsActivity::class.java)
            trackAndResetDashboard()
        }

        // Every nested scroll position is stored in the dashboard view model, where
        // trackAndResetDashboard reads it later.
        ScrollStateListeners.setNestedScrollListener(binding.scrollView) { dashboardViewModel.setReorderPosition(it) }

        binding.secondList.adapter = RewardCatalogTierAdapter(object : RewardItemListener {
            // Tier rows offer no catalog link, so this callback does nothing.
            override fun onViewCatalogClick() {}

            override fun onRewardClick(viewItem: RewardItem) {
                trackAndResetDashboard()
                // A reward-backed item opens from its reward; otherwise the dialog is built from
                // its config. Both branches use the same dialog tag.
                if (viewItem.reward != null) {
                    RewardDetailsFragment.newInstance(LoyaltyRewardAndNewsItem(viewItem.reward), isCartMode())
                        .show(childFragmentManager, "LoyaltyDescriptionFragmentTag")
                } else {
                    RewardDetailsFragment.newInstanceForConfig(viewItem.config, isCartMode())
                        .show(childFragmentManager, "LoyaltyDescriptionFragmentTag")
                }
            }
        })

        binding.itemList.adapter = RewardCatalogAdapter(true, object : RewardItemListener {
            override fun onViewCatalogClick() {
                scrollToCatalog()
                val source = if (isCartMode()) "cart" else "home"
                AnalyticsTracker.instance.logViewRewardCatalog(source)
                trackAndResetDashboard()
            }

            override fun onRewardClick(viewItem: RewardItem) {
                if (viewItem.reward != null) {
                    val rewardAndNewsItem = LoyaltyRewardAndNewsItem(viewItem.reward)
                    // Unlike the tier list, this path marks the item as a Reward type before
                    // showing it, and it logs tracking after the dialog rather than before.
                    rewardAndNewsItem.rewardType = RewardCatalog.RewardType.Reward
                    RewardDetailsFragment.newInstance(rewardAndNewsItem, isCartMode())
                        .show(childFragmentManager, "LoyaltyDescriptionFragmentTag")
                } else {
                    RewardDetailsFragment.newInstanceForConfig(viewItem.config, isCartMode())
                        .show(childFragmentManager, "LoyaltyDescriptionFragmentTag")
                }
                trackAndResetDashboard()
            }
        }, true)

        binding.addButton.setOnClickListener {
            scrollToCatalog()
            trackAndResetDashboard()
        }

        observeViewModels()
    }

    private fun observeViewModels() {
        dashboardViewModel.redeemLiveData.observe(viewLifecycleOwner) {
            with (it.take()) {
                if (this != null) {
                    // A null result from take is ignored; any other value is cast to Int and
                    // treated as an activity result code.
                    handleResult(this as Int)
                }
            }
        }

        with (rewardCatalogViewModel) {
            getCatalog().observe(viewLifecycleOwner) {
                // A null catalog is shown as an empty list, which brings up the empty-state
                // prompt.
                showTiers(it.orEmpty())
            }
            getSummary().observe(viewLifecycleOwner) {
                if (it != null) {
                    applyCatalogData(it)
                }
            }
            getLoading().observe(viewLifecycleOwner) {
                setLoading(it)
            }
            getErrors().observe(viewLifecycleOwner) {
                with (it.take()) {
                    if (this != null) {
                        showError(this as Exception)
                    }
                }
            }
            // A second summary observer: besides applyCatalogData above, each non-null summary
            // reloads the catalog from cached data.
            getSummary().observe(viewLifecycleOwner) {
                if (it != null) {
                    loadCatalog(DataSource.CachedData)
                }
            }
            getEnabled().observe(viewLifecycleOwner) {
                setCartMode(it)
            }
            // A catalog reward bought for an order goes on as a held reward does.
            getRedeemEvents().observe(viewLifecycleOwner) {
                // The reward is forwarded only when the activity implements
                // RewardCatalogApplyListener; otherwise the event is dropped.
                it.take()?.let { reward -> (requireActivity() as? RewardCatalogApplyListener)?.redeemReward(reward) }
            }
            // Called after every observer is registered, using the default data source.
            loadCatalog()
        }
    }

    private fun setCartMode(value: Boolean) {
        cartMode = value
        // Only entering cart mode scrolls; leaving it leaves the scroll position as it is.
        if (value) {
            scrollToCatalog()
        }
    }

    private fun showError(e: Exception) {
        AppHelper.showError(requireActivity(), e)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            LoadingDialog.show(requireActivity())
        }
        else {
            LoadingDialog.dismiss()
        }
    }

    private fun showTiers(tiers: List<RewardCatalog.RewardCatalogTier>) {
        (binding.secondList.adapter as RewardCatalogTierAdapter).submitTiers(tiers)

        // Flattens all tiers into the items that carry a reward. For example, tiers holding 3 and
        // 2 reward items plus config-only items yield 5 items.
        val items = mutableListOf<RewardItem>()
        tiers.forEach { tier ->
            val viewItems = tier.viewItems
                .filter { it.reward != null }
            items.addAll(viewItems)
        }

        // With no reward items, the prompt and add button show and the item list is hidden.
        if (items.isEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            binding.addButton.visibility = View.VISIBLE
            binding.itemList.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.GONE
            binding.addButton.visibility = View.GONE
            binding.itemList.visibility = View.VISIBLE
            (binding.itemList.adapter as RewardCatalogAdapter).submitItems(items)
        }
    }

    private fun handleResult(resultCode: Int) {
        // RESULT_OK opens the details activity; any other code scrolls back to the catalog.
        if (resultCode == Activity.RESULT_OK) {
            ActivityNavigator.navigate(requireActivity(), RewardCatalogDetailsActivity::class.java)
        } else {
            scrollToCatalog()
        }
    }

    private fun scrollToCatalog() {
        (parentFragment as? DashboardRewardsFragment)?.scrollToTop()
        // The coroutine is tied to the view lifecycle, and the 100 ms delay runs after the
        // parent's scrollToTop before totalText.y is read. For example, y = 600px at density 2
        // gives 600 - 40 = 560.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
            delay(100)
            binding.scrollView.scrollTo(0, binding.totalText.y.toInt() - DimensionUtils.dpToPx(20))
        }
    }

    private fun trackAndResetDashboard() {
        // Logs only while tracking is enabled, then calls stopTracking; onResume is where this
        // fragment turns tracking back on.
        if (dashboardViewModel.isTrackingEnabled()) {
            AnalyticsTracker.instance.logRewardsSheetScroll(dashboardViewModel.getReorderPosition().toString())
            dashboardViewModel.stopTracking()
        }
    }

    /**
     * Lifetime points from the summary go to both adapters, so tiers and items update together.
     */
    private fun applyCatalogData(summary: LoyaltyStatus2) {
        (binding.secondList.adapter as RewardCatalogTierAdapter).updateTiers(summary.lifetimePoints)
        (binding.itemList.adapter as RewardCatalogAdapter).updateItems(summary.lifetimePoints)
    }
}
