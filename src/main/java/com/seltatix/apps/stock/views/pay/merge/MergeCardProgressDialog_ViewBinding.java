/*
 * Binds the progress dialog's five views to its fields, and binds retryButton and cancelButton to
 * onRetryClicked and onCancelButtonClicked. The dialog's performMerge and show methods use these
 * fields directly, so this binding has to happen before they run. unbind clears the fields and
 * listeners once, and a second call throws.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class MergeCardProgressDialog_ViewBinding implements Unbinder {
    private MergeCardProgressDialog target;

    private View retryButtonView;

    private View cancelButtonView;

    public MergeCardProgressDialog_ViewBinding(final MergeCardProgressDialog target, View source) {
        this.target = target;

        View view;
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", DrabeLioTextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", DrabeLioTextView.class);
        target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttonsLayout, "field 'buttonsLayout'", RelativeLayout.class);
        // doneLayout is kept as a plain View with no cast. The dialog sets its own click listener
        // on it in showSuccess.
        target.doneLayout = Utils.findRequiredView(source, R.id.doneLayout, "field 'doneLayout'");
        target.lottieImage = Utils.findRequiredViewAsType(source, R.id.lottieImage, "field 'lottieImage'", LottieAnimationView.class);
        // retryButton and cancelButton are click targets only, so the dialog has no field for them
        // and only this class holds them.
        view = Utils.findRequiredView(source, R.id.retryButton, "method 'onRetryClicked'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MergeCardProgressDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so repeat calls fail at the check above.
        this.target = null;

        target.description = null;
        target.subTitle = null;
        target.buttonsLayout = null;
        target.doneLayout = null;
        target.lottieImage = null;

        // Detaching the listeners releases the dialog that each anonymous listener captured.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
