/*
 * Start-up screen that shows its layout and leaves the choice of where to go next to a presenter,
 * acting as the view that presenter drives. onCreate creates the presenter. onStart attaches this
 * view and passes the presenter the task-root flag, the launch intent and this activity. onStop
 * detaches it. The navigation, loading-dialog and finish methods are the callbacks the presenter
 * can use.
 */
package com.seltatix.apps.stock.views.splash;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialogFragment;

import com.seltatix.apps.stock.views.auth.AuthenticationActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity;

import app.di.LayoutIds2;

import ui.helpers.ActivityNavigator;

import splashpresenter.SplashPresenter;
import splashpresenter.SplashView;

public class SplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter presenter;

    @Override
    public void navigateToDashboard(Bundle bundle) {
        ActivityNavigator.navigate(this, DashboardActivity.class, bundle);
    }

    @Override
    protected boolean shouldHideToolbar() {
        // Returning false tells the base activity not to hide its toolbar on this screen.
        return false;
    }

    @Override
    public void finishSplash() {
        finish();
    }

    @Override
    public void showLoadingDialog() {
        DialogFragment dialog = new LoadingDialogFragment();
        // Not cancelable, so back presses and outside touches cannot dismiss it; it is shown
        // without a tag.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void navigateToOnboarding() {
        ActivityNavigator.navigate(this, OnBoardingActivity.class);
    }

    @Override
    public void navigateToAuthentication() {
        ActivityNavigator.navigate(this, AuthenticationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activity_splash);
        presenter = new SplashPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Checked on every start: true only when this activity is the first in its task. The
        // presenter receives this together with the launch intent.
        boolean isTaskRoot = isTaskRoot();
        presenter.start(isTaskRoot, getIntent(), this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Matches the attach in onStart, so each stop and start cycle reattaches the same
        // presenter instance created once in onCreate.
        presenter.detachView();
    }
}
