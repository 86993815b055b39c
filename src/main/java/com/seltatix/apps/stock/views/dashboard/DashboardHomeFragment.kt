/*
 * Runs the dashboard home screen: it inflates the view binding, connects clicks and
 * pull-to-refresh to the shared DashboardViewModel, and shows or hides a reorder banner. Header
 * data and the loading flag come from LiveData observers. The banner is decided by combining the
 * last recent order, the recent-orders flag and the reorder state, then passing them to
 * checkReorderStatus. The binding exists only between onCreateView and onDestroyView, so every
 * getBinding access must happen in that window.
 */
package com.seltatix.apps.stock.views.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics2.AnalyticsTracker
import app.di.LayoutIds2
import app.rewards2.TipListener
import app.ui.binding.HomeBinding
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.utils.DashboardReorderState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class DashboardHomeFragment : HiltDashboardHomeFragment(LayoutIds2.fragmentDashboardHome) {

    // region Properties

    private var binding: HomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    /**
     * Scoped to the host activity, so this state is shared with that activity's other fragments.
     */
    private val viewModel by activityViewModels<DashboardViewModel>()

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(layoutInflater, container, false)
        return getBinding.root
    }

    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        binding = null
    }

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        observeViewModel()
    }

    // endregion

    // region Observers

    private fun observeViewModel() {
        viewModel.loyaltyUserData.observe(viewLifecycleOwner) { header ->
            header?.let { getBinding.header.bind(it) }
        }
        // The emitted Boolean drives the pull-to-refresh spinner directly.
        viewModel.issueData.observe(viewLifecycleOwner) { isLoading ->
            getBinding.refreshLayout.isRefreshing = isLoading
        }

        // Use asFlow() to convert LiveData to Flow and combine all streams
        val cartFlow = viewModel.lastRecentOrder.asFlow()
        val ordersFlow = viewModel.hasRecentOrders
        val reorderFlow = viewModel.fuelState.asFlow().filterNotNull()

        // Collection stops when the view stops and restarts on start, so the banner is
        // re-evaluated after returning to the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine waits until all three flows have emitted once; because of filterNotNull,
                // nothing runs while fuelState is null.
                combine(cartFlow, ordersFlow, reorderFlow) { recentOrder, hasReorderableOrders, reorderState ->
                    checkReorderStatus(recentOrder, hasReorderableOrders, reorderState)
                }.collect()
            }
        }
    }

    private suspend fun checkReorderStatus(
        recentOrder: RecentOrder?,
        hasReorderableOrders: Boolean,
        reorderState: DashboardReorderState
    ) {
        // Any missing precondition hides the banner, including when the last recent order is null.
        if (recentOrder == null || !hasReorderableOrders || !reorderState.enabled) {
            getBinding.overlayFrame.visibility = View.GONE
            return
        }

        val isStoreOpen = viewModel.isStoreLicensedPartner(recentOrder)

        // A false result shows the banner; a true result hides it.
        if (!isStoreOpen) {
            showSnackBar()
        } else {
            getBinding.overlayFrame.visibility = View.GONE
        }
    }

    // endregion
    // region Functions

    private fun showSnackBar() {
        val previousVisibility = getBinding.overlayFrame.visibility
        // Logs only on a hidden-to-visible change, so repeated emissions while the banner is
        // already shown do not log again.
        if (previousVisibility != View.VISIBLE) {
            AnalyticsTracker.getInstance().logReorderBannerShown()
        }
        getBinding.overlayFrame.visibility = View.VISIBLE
        // Listeners are replaced on each call rather than added, so repeated calls do not stack
        // handlers.
        getBinding.actionButton.setOnClickListener { onSnackBarReorderClick() }
        getBinding.avatarImage.setOnClickListener { onSnackBarDismissClick() }
        // Slides the banner to its resting position.
        getBinding.overlayFrame.animate().translationY(0f).start()
    }

    private fun onSnackBarReorderClick() {
        AnalyticsTracker.getInstance().logMainReorderCta()
        viewModel.hideReorderPitch()
        // Reads the current value at click time; with no order, the banner still closes and the
        // selection is still logged.
        val recentOrder = viewModel.lastRecentOrder.value
        if (recentOrder != null) {
            viewModel.startReorder(recentOrder)
        }
        getBinding.overlayFrame.visibility = View.GONE
        AnalyticsTracker.getInstance().logReorderBannerSelection(true)
    }

    private fun onSnackBarDismissClick() {
        // Passes fuelState's current value, which can be null.
        viewModel.resetReorderSessions(viewModel.fuelState.value)
        getBinding.overlayFrame.visibility = View.GONE
        AnalyticsTracker.getInstance().logReorderBannerSelection(false)
    }

    private fun setupListeners() {
        // Tapping the content area opens the menu through openMenu.
        getBinding.contentLayout.setOnClickListener { onReorderButtonClick() }
        getBinding.refreshLayout.setOnRefreshListener { onPullToRefresh() }
        getBinding.header.listener = object : TipListener {
            // The URL is ignored when the host activity is not a DashboardActivity.
            override fun onUrlClicked(url: String) {
                (requireActivity() as? DashboardActivity)?.handleDeepLinkUrl(url)
            }
        }
    }

    /**
     * Hides the reorder pitch before the activity shows the wallet defaults.
     */
    private fun openMenu() {
        AnalyticsTracker.getInstance().logCheckinHomeDash()
        viewModel.hideReorderPitch()
        (requireActivity() as? DashboardActivity)?.showWalletDefaults()
    }


    // endregion

    // region Events

    private fun onReorderButtonClick() {
        openMenu()
    }

    private fun onPullToRefresh() {
        viewModel.reloadDashboard()
    }

    // endregion
}
