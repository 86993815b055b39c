package com.seltatix.apps.stock.views.dashboard

import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.DashboardBinding2
import com.seltatix.apps.stock.R
import widgets.DialListener

class DashboardRewardsFragment : HiltDashboardRewardsFragment(R.layout.fragment_dashboard_rewards),
    DialListener {
    private var _binding: DashboardBinding2? = null

    /**
     * Throws IllegalStateException outside the window from onCreateView to onDestroyView, because
     * _binding is null there.
     */
    private val requireBinding get() = checkNotNull(_binding)
    /**
     * Scoped to the host activity, so this state is shared with other fragments of that activity
     * and survives recreating this fragment.
     */
    private val viewModel: DashboardViewModel by activityViewModels()
    override fun setFlag(animate: Boolean) {
        viewModel.setFlag(animate)
    }

    override fun isFlagSet(): Boolean = viewModel.isFlagSet

    override fun getTier(pos: Int) = viewModel.getDialComposition(pos)

    override fun collapseAppBar(pos: Int) {
        requireBinding.appBar.setExpanded(false)
    }

    /**
     * A value that was never posted counts as not loading.
     */
    override fun isLoading(): Boolean = viewModel.issueData.value == true

    override fun onPageSelected(pos: Int) {

    }

    /**
     * Brings the dial back into view, for the lists below it that scroll to their top.
     */
    fun scrollToTop() {
        requireBinding.appBar.setExpanded(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DashboardBinding2.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment instance can outlive its view.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        requireBinding.dialMeter.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setIsTrackingEnabled(true)
    }
    /**
     * Sets up view behavior: the dial meter listener and the swipe-to-refresh handler.
     * It is called before the observers are registered in [observeViewModel].
     */
    private fun setupViews() {
        requireBinding.dialMeter.setListener(this)
        requireBinding.swipeRefresh.setOnRefreshListener(::onRefreshRequested)
    }
    /**
     * Registers observers for LiveData objects in the ViewModel. This method is called after
     * [setupViews].
     */
    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop before _binding is cleared and
        // requireBinding cannot throw inside them.
        viewModel.pointsLiveData.observe(viewLifecycleOwner) {
            it?.let { requireBinding.dialMeter.setTierCount(it) }
        }

        viewModel.dialCompositions.observe(viewLifecycleOwner) {
            // Only the first element is used, so the list must be non-empty.
            requireBinding.dialMeter.setTier(it[0])
        }

        viewModel.issueData.observe(viewLifecycleOwner) { isTrue ->
            with(requireBinding) {
                dialMeter.onLoadingChanged()
                if (!isTrue) {
                    // Only the end of a load stops the pull-to-refresh spinner; a load that starts
                    // leaves it as it is.
                    swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * Called after the view hierarchy has been created. This method:
     * - Sets up views
     * - Registers observers
     * - Logs that the rewards sheet is shown
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
        AnalyticsTracker.getInstance().logRewardsSheetShown()
    }

    private fun onRefreshRequested() {
        // The flag is set before the reload is requested.
        viewModel.setFlag(true)
        viewModel.reloadDashboard()
    }
}
