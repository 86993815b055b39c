/*
 * Logs an onboarding-tooltip view event each time a ViewPager2 page is selected.
 */
package com.seltatix.apps.stock.views.dashboard

import app.analytics2.AnalyticsTracker
import androidx.viewpager2.widget.ViewPager2

class PageChangeListener internal constructor() : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Zero-based position 0 is logged as 1.
        AnalyticsTracker.getInstance().logViewOnboardingTooltip(position + 1)
    }
}
