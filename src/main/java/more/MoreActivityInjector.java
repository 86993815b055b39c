package more;

import app.rewards.RewardCatalog;

import com.seltatix.apps.stock.views.more.MoreActivity;

public abstract class MoreActivityInjector {
    /**
     * Sets the activity's field directly; call it before rewardRepository is read.
     */
    public static void injectRewardCatalog(MoreActivity moreActivity, RewardCatalog rewardCatalog) {
        moreActivity.rewardRepository = rewardCatalog;
    }
}
