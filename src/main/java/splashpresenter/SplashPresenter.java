package splashpresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.DrabeLioApplication;

import app.data.UserSessionManager;
import app.di.StringIds;
import ui.helpers.DialogUtils;
import ui.helpers.DimensionUtils;

/**
 * Decides where the app goes from the splash screen: a required update stops it there; the first
 * run shows the onboarding; then a signed-in user goes to the dashboard (with the push extras the
 * app was opened with) and a signed-out one to the welcome screen.
 */
public class SplashPresenter {

    /** Set once the onboarding has been shown, so later starts skip it. */
    public static final String KEY_ONBOARDING_SHOWN = "PrefOnBoardingShown";

    private SplashView view;

    public SplashPresenter() {
    }

    public void attachView(SplashView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void start(boolean isTaskRoot, Intent intent, Context context) {
        if (view == null) {
            return;
        }
        // Opened again from the launcher while the app is already running: back to where it was.
        if (!isTaskRoot && intent != null && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            view.finishSplash();
            return;
        }
        if (DrabeLioApplication.isForceUpdateRequired()) {
            showForceUpdate(context);
            return;
        }
        route(intent);
    }

    private void route(Intent intent) {
        if (!UserDefaultsHelper.getBoolean(KEY_ONBOARDING_SHOWN, false)) {
            UserDefaultsHelper.putBoolean(KEY_ONBOARDING_SHOWN, true);
            view.navigateToOnboarding();
        } else if (UserSessionManager.getInstance().isLoggedIn()) {
            Bundle extras = intent == null ? null : intent.getExtras();
            view.navigateToDashboard(extras != null ? extras : new Bundle());
        } else {
            view.navigateToAuthentication();
        }
        view.finishSplash();
    }

    private void showForceUpdate(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        DialogUtils.showOkDialog(activity, activity.getString(StringIds.forceUpdateMessage),
                activity.getString(StringIds.forceUpdateTitle), (dialog, which) -> {
                    DimensionUtils.openAppStore(activity, activity.getPackageName());
                    if (view != null) {
                        view.finishSplash();
                    }
                }, false);
    }
}
