/*
 * Lets the user rate the app and write a message, then sends both as feedback in a background
 * task. onCreate binds the views and prepares the rating bar, and the bound send button calls
 * sendFeedback. sendFeedback reads the bar and the text, shows a loading dialog and sends a
 * Feedback through the feedback service. When the send finishes the dialog is hidden. On success
 * the current rating chooses between a rating dialog and a thank-you dialog that closes the
 * screen; on failure the error is shown.
 */
package com.seltatix.apps.stock.views.more.feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.DrabeLioCoreSDK.Models.Feedback;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.services.ConfigurationService;
import com.seltatix.DrabeLioCoreSDK.services.FeedbackService;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import com.seltatix.apps.stock.views.generic.dialog.FeedbackDialog;
import ui.helpers.DialogUtils;
import ui.helpers.DimensionUtils;

import timber.log.Timber;

public class FeedbackActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.feedbackSeekBar)
    RatingBar seekbar;
    @BindView(R.id.sendFeedback)
    Button sendFeedback;
    @BindView(R.id.feedbackMessage)
    EditText feedbackMessage;
    /**
     * Overwritten in setupRatingBar with maxRating / 2.
     */
    private float ratingThreshold = 3;
    private int maxRating = 5;
    private int initialRating = 0;

    private int getRating() {
        return seekbar.getProgress();
    }

    private void setupRatingBar() {
        try {

            ConfigurationService.getInstance()
                    .getConfiguration(DataSource.CachedData);
            throw null;

        } catch (Exception e) {
            Timber.d(e);
        }
        sendFeedback.setActivated(true);
        setRatingListener();
        seekbar.setMax(maxRating);
        seekbar.setProgress(initialRating);
        // Integer division: 5 / 2 gives 2, stored as 2.0, so a progress of 3 or more counts as
        // above the threshold.
        ratingThreshold = maxRating / 2;
    }

    private void setRatingListener() {
        seekbar.setOnRatingBarChangeListener(this);
    }

    public void showThankYou() {
        // With the threshold at 2, progress 3 to 5 opens the FeedbackDialog. Progress 0 to 2 shows
        // the thank-you dialog, whose OK button dismisses it and leaves the screen through
        // onBackPressed.
        if (seekbar.getProgress() > ratingThreshold) {
            new FeedbackDialog(this).show();
        } else {
            DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBackPressed();
                }
            };
            DialogUtils.showDialog(this, getString(R.string.feedbackNeutralThanks), getString(R.string.feedbackThanks), okListener, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.feedbackTitle));
        setupRatingBar();
    }

    @OnClick(R.id.sendFeedback)
    public void sendFeedback() {
        DimensionUtils.hideKeyboard(this);

        Feedback feedback = new Feedback();
        feedback.setRating(getRating());
        // The rating and message are read here, before the background task starts, so the task
        // only touches the Feedback object.
        feedback.setMessage(feedbackMessage.getText().toString());
        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                FeedbackService.getInstance().sendFeedback(feedback);
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception e) {
                LoadingDialog.hide();
                if (e == null) {
                    showThankYou();
                } else {

                    AppHelper.showError(FeedbackActivity.this, e);
                }
            }
        });
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    }
}
