/*
 * Connects the feedback activity to its rating bar, send button and message field, and routes taps
 * on the send button to the activity's sendFeedback method. unbind clears the three fields and
 * detaches the click listener.
 */
package com.seltatix.apps.stock.views.more.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View sendFeedbackView;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.feedbackSeekBar, "field 'seekbar'", RatingBar.class);
        // One lookup serves both the field and the click handler, so the description names both.
        // The view is then cast to Button and also kept in sendFeedbackView so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.sendFeedback, "field 'sendFeedback' and method 'sendFeedback'");
        target.sendFeedback = Utils.castView(view, R.id.sendFeedback, "field 'sendFeedback'", Button.class);
        sendFeedbackView = view;
        // The debouncing listener ignores rapid repeated taps, so a quick double tap does not
        // start two sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sendFeedback();
            }
        });
        target.feedbackMessage = Utils.findRequiredViewAsType(source, R.id.feedbackMessage, "field 'feedbackMessage'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekbar = null;
        target.sendFeedback = null;
        target.feedbackMessage = null;

        sendFeedbackView.setOnClickListener(null);
        sendFeedbackView = null;
    }
}
