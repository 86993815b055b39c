package rewards2;

import com.seltatix.apps.stock.views.dashboard.DashboardRewardsFragment;

/**
 * Hilt injector of the dashboard rewards fragment.
 */
public interface RewardsDetailInjector {
    void injectDashboardRewards(DashboardRewardsFragment dashboardRewardsFragment);
}
