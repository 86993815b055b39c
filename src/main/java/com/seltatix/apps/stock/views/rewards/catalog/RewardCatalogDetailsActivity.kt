/*
 * Shows a scrollable details screen, keeps the latest scroll level in the view model and logs it
 * to analytics when the back icon is tapped.
 */
package com.seltatix.apps.stock.views.rewards.catalog

import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel
import app.ui.binding.ScrollDetailsBinding
import app.rewards2.CoverageLevel
import app.util3.ScrollStateListeners

class RewardCatalogDetailsActivity : Hilt_RewardCatalogDetailsBaseActivity() {
    private lateinit var binding: ScrollDetailsBinding
    private val viewModel: DashboardViewModel by viewModels()

    private fun onBackClicked(v: View?) {
        // Logs the position that the scroll listener set in onCreate, as a string, before the
        // screen closes.
        AnalyticsTracker.getInstance().logScrollProgramDetails((viewModel.getReorderPosition()).toString())
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the details event again.
        AnalyticsTracker.getInstance().logProgramDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.iconTertiary.setOnClickListener(this::onBackClicked)
        // Forward scroll updates of the details view to the view model
        ScrollStateListeners.setScrollViewListener(binding.scrollRoot) { level: CoverageLevel -> this.viewModel.setReorderPosition(level) }
    }

}
