package app.rewards2;

import com.seltatix.apps.stock.views.dashboard.DashboardActivity;

/**
 * Hilt injector of the dashboard activity.
 */
public interface RewardsInjector {
    void injectDashboard(DashboardActivity dashboardActivity);
}
