/*
 * Handles the tip success dialog: only dismissal acts, logging it and finishing the tip activity
 * with RESULT_OK and an empty intent, while the primary and secondary actions do nothing.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.app.Activity;
import android.content.Intent;

import app.analytics2.AnalyticsTracker;
import app.rewards2.TipListener;

class TipSuccessListener implements TipListener {

    final CheckoutTipActivity activity;

    TipSuccessListener(CheckoutTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSecondaryAction() {
    }

    @Override
    public void onPrimaryAction() {
    }

    @Override
    public void onDismissed() {
        AnalyticsTracker.getInstance().logDismissTip();
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }
}
