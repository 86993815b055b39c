/*
 * Loads a web page in a WebView, logged as the reset password page, with an animation view beside
 * it, and reports page events to a LoadingPresenter. The WebViewClient passes every finished page
 * and every load error on to the presenter. The LoadingView methods load a given URL, show the web
 * view, and start or stop the animation. The presenter is attached in onStart and detached in
 * onStop, while the web view settings and client are set once in onCreate.
 */
package com.seltatix.apps.stock.views.auth;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.analytics2.AnalyticsTracker;
import auth.LoadingPresenter;
import auth.LoadingView;
import app.ui.binding.WebAnimationBinding;
import logging.Logger;
import app.di.ResourceIds;
import app.di.StringIds;
import ui.dialog.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity implements LoadingView {

    private LoadingPresenter presenter;
    private WebAnimationBinding binding;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished page logs an analytics event and calls presenter.startLoading before
            // the base handler runs.
            AnalyticsTracker.getInstance().engageLoginAttempt();
            Logger.d("Reset Password | onPageFinished | " + url);
            presenter.startLoading();
            super.onPageFinished(view, url);
            // Resets the scroll position to the top-left after every finished page.
            view.scrollTo(0, 0);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.d("Reset Password | onReceivedError | errorCode = " + Integer.toString(errorCode) + " | " + description);
            // The description becomes the message passed to the presenter; the error code and URL
            // are only logged.
            presenter.stopLoading(description);
        }

        @Override
        public void onReceivedError(WebView view, final WebResourceRequest request, final WebResourceError error) {
            // The request-based callback is converted to the four-argument form, so both callbacks
            // share one handler.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    };

    @Override
    public void showProgress() {
        binding.webView.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the animation visible and starts it; hideMessage stops it and hides it again with
     * GONE.
     */
    @Override
    public void hideProgress() {
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.playAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebAnimationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(ResourceIds.rootLayout),
                new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                        // The toolbar is looked up inside its container. The top padding is
                        // insets.getSystemWindowInsetTop(), and the bottom is replaced by insets.getSystemWindowInsetBottom().
                        View root = findViewById(ResourceIds.toolbarContainer);
                        root.findViewById(ResourceIds.toolbar).setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                        return ViewCompat.onApplyWindowInsets(
                                view,
                                insets.replaceSystemWindowInsets(
                                        0,
                                        0,
                                        0,
                                        insets.getSystemWindowInsetBottom()
                                )
                        );
                    }
                }
        );
        presenter = new LoadingPresenter();
        setToolbarTitle(getString(StringIds.forgotPasswordTitle));
        // JavaScript is enabled and the client set here, before showMessage can load any URL.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(webViewClient);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Attaching comes before showLoadError so the presenter has a view while it runs;
        // detachView in onStop is the matching step.
        presenter.attachView(this);
        presenter.showLoadError();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void showMessage(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    public void hideMessage() {
        binding.animationView.setVisibility(View.GONE);
        binding.animationView.cancelAnimation();
    }
}
