/*
 * Shows the reward and news feed in a vertical list inside a nested scroll view and reacts to
 * three view models. The fragment-scoped offer model supplies the list, and the activity-scoped
 * dashboard model sends scroll-to-top events. The activity-scoped catalog model toggles a 24dp top
 * margin, and its flag is also handed to the detail dialog. The binding exists only between
 * onCreateView and onDestroyView. setupRecycler must run before the observers because showOffers
 * casts the adapter it installs.
 */
package com.seltatix.apps.stock.views.rewards

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ScrollToTopAction
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel
import com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogViewModel
import com.seltatix.apps.stock.views.rewards.catalog.RewardDetailsFragment
import app.ui.binding.NestedScrollBinding
import app.decoration.VerticalSpacingDecoration
import app.models.ItemClickListener
import app.models.RewardFeedViewItem
import ui.helpers.NotificationStatus
import ui.helpers.DimensionUtils

class RewardOffersFragment : Hilt_RewardOffersBaseFragment() {
    /**
     * Non-null only while the view exists, so every binding!! access assumes it runs inside that
     * window.
     */
    private var binding: NestedScrollBinding? = null
    private val offerViewModel: RewardOfferViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private val catalogViewModel: RewardCatalogViewModel by activityViewModels()
    var isTopMarginApplied = false
        private set

    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires. The dashboard is reloaded whether the permission is granted or denied.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { dashboardViewModel.reloadDashboard() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NestedScrollBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewModels()
    }

    private fun observeViewModels() {
        offerViewModel.offers.observe(viewLifecycleOwner) { showOffers(it) }
        dashboardViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            event.take()?.let {
                when(it){
                    is ScrollToTopAction -> {
                        scrollToTop()
                    }
                }
            }
        }
        catalogViewModel.getEnabled().observe(viewLifecycleOwner) {
            applyPromotionsLayout(it)
        }
    }

    private fun setupRecycler() {
        binding!!.rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding!!.rv.adapter = RewardLoyaltyFeedAdapter(object : ItemClickListener {
            override fun onPushPromptClick() {
                askNotificationPermission()
            }
            override fun onItemClick(viewItem: RewardFeedViewItem) {
                // Opens the detail dialog for the tapped item and passes the current
                // isTopMarginApplied value along with it.
                RewardDetailsFragment
                    .newInstance(viewItem.rewardAndNewsItem, isTopMarginApplied)
                    .show(childFragmentManager, "LoyaltyDescriptionFragmentTag")
            }
        })
        binding!!.rv.addItemDecoration(VerticalSpacingDecoration(DimensionUtils.dpToPx(0), DimensionUtils.dpToPx(12)))
    }

    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions send the
        // user to the system notification settings instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            NotificationStatus.openNotificationSettings(requireActivity())
        }
    }

    private fun scrollToTop() {
        // Scrolls the outer NestedScrollView, not the RecyclerView, back to the origin over 1000
        // ms.
        binding!!.nestedScrollview.smoothScrollTo(0, 0, 1000)
    }

    private fun applyPromotionsLayout(enabled: Boolean) {
        isTopMarginApplied = enabled
        (binding!!.rv.adapter as? RewardLoyaltyFeedAdapter)?.setTopMarginEnabled(enabled)
        val rv = binding!!.rv
        // Assumes the parent gives the list margin-capable layout params. For example, with
        // enabled true the top margin becomes dpToPx(24) pixels and the other three sides are
        // zeroed.
        val lp = rv.layoutParams as ViewGroup.MarginLayoutParams
        // Adds 24dp above the list when enabled and removes it otherwise. The params are
        // reassigned so the view lays out again.
        lp.setMargins(0, if (enabled) DimensionUtils.dpToPx(24) else 0, 0, 0)
        rv.layoutParams = lp
    }

    private fun showOffers(list: List<RewardFeedViewItem>) {
        val adapter = binding!!.rv.adapter as RewardLoyaltyFeedAdapter
        adapter.setItems(list)
        // With an empty list the adapter reports zero rows, so pageContainer is shown in their
        // place. Any non-empty list hides it.
        if (list.isEmpty()) binding!!.pageContainer.visibility = View.VISIBLE
        else binding!!.pageContainer.visibility = View.GONE
    }
}
