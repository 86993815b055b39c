package navigation;

import android.app.Activity;
import android.content.Intent;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.store.StoreSelectionFragment;

import org.parceler.Parcels;

/** Opens the dashboard after sign-in, carrying on with the store the user had picked, if any. */
public final class DashboardNavigator {

    private DashboardNavigator() {
    }

    public static void openDashboard(Activity activity, boolean clearTask, Store store) {
        if (activity == null) {
            return;
        }
        Intent intent = DashboardActivity.createIntent(activity, clearTask);
        if (store != null) {
            intent.putExtra(StoreSelectionFragment.selectedStoreKey, Parcels.wrap(store));
        }
        activity.startActivity(intent);
    }
}
