package rewards2;

import com.seltatix.apps.stock.views.dashboard.DashboardHomeFragment;

/**
 * Hilt injector of the dashboard home fragment.
 */
public interface RewardsInjector {
    void injectDashboardHome(DashboardHomeFragment dashboardHomeFragment);
}
