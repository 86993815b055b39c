package com.seltatix.apps.stock.views.generic.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.seltatix.apps.stock.R;

import ui.helpers.DimensionUtils;

/**
 * Thanks the user for a good rating and offers to rate the app in the store; either answer
 * closes the screen that showed it.
 */
public class FeedbackDialog {

    private final Activity activity;

    public FeedbackDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.feedbackDialogTitle)
                .setMessage(R.string.feedbackDialogMessage)
                .setPositiveButton(R.string.feedbackDialogRate, (dialog, which) -> {
                    DimensionUtils.openAppStore(activity, activity.getPackageName());
                    activity.finish();
                })
                .setNegativeButton(R.string.feedbackDialogLater, (dialog, which) -> activity.finish())
                .setCancelable(false)
                .show();
    }
}
