/*
 * Routes two clicks of the details dialog to its handlers: continueButton goes to
 * continueButtonPressed and cancel goes to cancelButtonPressed. No fields of the dialog are set.
 * The two views are kept here only so unbind can detach their listeners. unbind works once and
 * throws on a second call.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class MergeCardDetailsDialog_ViewBinding implements Unbinder {
    private MergeCardDetailsDialog target;

    private View continueButtonView;

    private View cancelView;

    public MergeCardDetailsDialog_ViewBinding(final MergeCardDetailsDialog target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes this throw, and the message names the handler
        // method.
        view = Utils.findRequiredView(source, R.id.continueButton, "method 'continueButtonPressed'");
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.continueButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelButtonPressed'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // There are no dialog fields to clear, so target is checked and nulled directly without a
        // local copy.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
