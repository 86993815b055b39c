/*
 * Full-width activity that shows how long until the basket is ready and returns RESULT_OK on
 * confirm or RESULT_CANCELED on cancel under the caller's request code 8891. Back presses are
 * ignored, so once content is shown the buttons and the image are the only way out.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.data.BasketManager;
import app.di.StringIds;
import app.ui.binding.GuidelineCardBinding;
import app.util3.DateUtils;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;

import ui.helpers.ActivityNavigator;

public class SubmitThrottledDialog extends AppCompatActivity {

    private GuidelineCardBinding binding;

    public static void start(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ActivityNavigator.startForResult(activity, SubmitThrottledDialog.class, null, 8891);
        }
    }

    private void onConfirmClicked(View view) {
        confirm();
    }

    private void onCancelClicked(View view) {
        cancel();
    }

    private void onDismissClicked(View view) {
        cancel();
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    /**
     * Without a basket the activity finishes at once without setting a result, which Android
     * reports as RESULT_CANCELED.
     */
    private void setupContent() {
        Basket basket = BasketManager.getInstance().getBasket();
        if (basket == null) {
            finish();
            return;
        }
        String wantedTime = basket.timeWanted;
        // Uses timeWanted unless it is null or the literal text "null", and falls back to
        // earliestReadyTime otherwise.
        String waitTime = DateUtils.formatTimeRemaining(wantedTime != null && !wantedTime.equals("null") ? basket.timeWanted : basket.earliestReadyTime);
        // An empty result hides the description, while text containing " - " is treated as a range
        // and wrapped in the range format.
        if (waitTime.isEmpty()) {
            waitTime = "";
            binding.descriptionView.setVisibility(View.GONE);
        } else {
            if (waitTime.contains(" - ")) {
                waitTime = String.format(getString(StringIds.timeRangeFormat), waitTime);
            }
        }
        binding.descriptionView.setText(waitTime);
        // The secondary button confirms, while the primary button and the image both cancel.
        binding.secondaryButton.setOnClickListener(this::onConfirmClicked);
        binding.primaryButton.setOnClickListener(this::onCancelClicked);
        binding.imageView.setOnClickListener(this::onDismissClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GuidelineCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setupContent();
    }

    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void confirm() {
        setResult(RESULT_OK);
        finish();
    }
}
