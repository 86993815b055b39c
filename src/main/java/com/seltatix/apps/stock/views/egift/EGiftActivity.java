/*
 * Shows the eGift page in a WebView with JavaScript enabled and covers the load with a Lottie
 * progress animation. initWebView attaches the client, starts the animation and loads the URL
 * taken from resources. The client's page-finished callback reveals the WebView and stops the
 * animation, while both error callbacks only log and stop it. Tracker records the screen opening
 * and each finished page.
 */
package com.seltatix.apps.stock.views.egift;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.tracking.Tracker;
import ui.dialog.BaseActivity;

import timber.log.Timber;

public class EGiftActivity extends BaseActivity {

	@BindView(R.id.eGiftProgressBar)
	LottieAnimationView eGiftProgressBar;
	@BindView(R.id.eGiftPasswordWebView)
	WebView eGiftPasswordWebView;

	/**
	 * Created along with the activity so its callbacks can reach the activity's fields; they
	 * null-check the views because the bindings can be cleared before a callback arrives.
	 */
	private final WebViewClient webViewClient = new WebViewClient() {

		@Override
		public void onPageFinished(final WebView view, final String url) {
			Tracker.getInstance().trackEGiftPageFinished();

			Timber.d("eGift | onPageFinished | %s", url);

			if (eGiftPasswordWebView != null) {
				eGiftPasswordWebView.setVisibility(View.VISIBLE);
			}
			hideProgress();
			super.onPageFinished(view, url);
			// Scrolls to the top after each finished load, so a page does not keep the previous
			// scroll offset.
			view.scrollTo(0, 0);
		}

		@Override
		public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
			// Only logs and hides the progress; the WebView keeps whatever visibility it already
			// had.
			Timber.d("eGift | onReceivedError | errorCode = " + errorCode + " | " + description);
			hideProgress();

		}

		// Forwards to the legacy error callback
		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
			// Converts the error's CharSequence description and the request's Uri to strings to
			// fit the older signature, so both paths share one handling.
			onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
		}
	};

	private void initWebView() {
		setToolbarTitle(getString(R.string.eGift));
		eGiftPasswordWebView.getSettings().setJavaScriptEnabled(true);
		eGiftPasswordWebView.setWebViewClient(webViewClient);
		// The progress is shown before loadUrl, so the animation is already running when the page
		// callbacks arrive.
		showProgress();
		eGiftPasswordWebView.loadUrl(getString(R.string.eGiftUrl));
	}

	private void hideProgress() {
		if (eGiftProgressBar != null) {
			eGiftProgressBar.setVisibility(View.GONE);
			eGiftProgressBar.pauseAnimation();
		}
	}

	private void showProgress() {
		if (eGiftProgressBar != null) {
			eGiftProgressBar.setVisibility(View.VISIBLE);
			eGiftProgressBar.playAnimation();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_egift);
		ButterKnife.bind(this);
		// initWebView uses the bound views, so it must follow ButterKnife.bind.
		initWebView();
		Tracker.getInstance().trackEGiftOpened();
	}
}
