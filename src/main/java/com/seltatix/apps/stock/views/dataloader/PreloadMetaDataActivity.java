/*
 * A splash-style startup screen that loads the original data set before entering the app. onCreate
 * shows the spinner, and for a logged-in session that holds a masteraccount token it runs the
 * DataManager load on a background task. The task's callback then opens the dashboard, or it logs
 * the user out when the load reports an error. Every failure path goes through
 * logoutToAuthentication, which logs out, opens authentication and finishes this activity.
 */
package com.seltatix.apps.stock.views.dataloader;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.managers.DataManager;
import app.data.UserSessionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.auth.AuthenticationActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import ui.dialog.BaseActivity;
import ui.helpers.ActivityNavigator;

public class PreloadMetaDataActivity extends BaseActivity {

  @BindView(R.id.progressSpinner)
  ProgressBar progressSpinner;

  private void loadOriginalData() {
    // Without the masteraccount token no load is attempted, and the user goes back to
    // authentication.
    if (UserSessionManager.getInstance().getToken("masteraccount") == null) {
      logoutToAuthentication();
      return;
    }

    runPreload(new BackgroundTaskUtils.Task() {
      @Override
      public void run() throws Exception {
        DataManager.getInstance().load(DataSource.OriginalData);
      }
    });
  }

  private void runPreload(BackgroundTaskUtils.Task body) {
    // An exception thrown by the task body reaches onResult as error; null means the load
    // finished.
    BackgroundTaskUtils.execute(body, new BackgroundTaskUtils.Callback() {
      @Override
      public void onResult(Exception error) {
        if (error != null) {
          logoutToAuthentication();
        } else {
          navigateToDashboard();
        }
      }
    });
  }

  private void navigateToDashboard() {
    // Login is checked again after the load finishes, so a session that ended during the load
    // leads to authentication rather than the dashboard.
    if (UserSessionManager.getInstance().isLoggedIn()) {
      ActivityNavigator.startActivity(this, DashboardActivity.class);
      // Finishing takes the splash off the back stack, so Back from the dashboard does not return
      // to it.
      finish();
    } else {
      logoutToAuthentication();
    }
  }

  private void logoutToAuthentication() {
    UserSessionManager.getInstance().logout();
    ActivityNavigator.startActivity(this, AuthenticationActivity.class);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    // The spinner stays visible until this activity finishes on one of the navigation paths.
    progressSpinner.setVisibility(View.VISIBLE);
    if (!UserSessionManager.getInstance().isLoggedIn()) {
      logoutToAuthentication();
      return;
    }
    loadOriginalData();
  }

  @Override
  protected boolean isSplashScreen() {
    return true;
  }
}
