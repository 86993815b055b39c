/*
 * Routes the error dialog's cancelButton to cancelButtonPressed and its tryAgainButton to
 * tryAgainButtonPressed. The two views are kept here so unbind can detach their listeners. No
 * dialog fields are assigned, so unbind only clears target and the listeners, and a second call
 * throws.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class TransferErrorDialog_ViewBinding implements Unbinder {
    private TransferErrorDialog target;

    private View cancelButtonView;

    private View tryAgainButtonView;

    public TransferErrorDialog_ViewBinding(final TransferErrorDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the inflated layout, and the message names
        // the handler.
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelButtonPressed'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.tryAgainButton, "method 'tryAgainButtonPressed'");
        tryAgainButtonView = view;
        // Debouncing keeps a quick double tap from running tryAgainButtonPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tryAgainButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the listeners are removed, so a second call throws at the check.
        target = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        tryAgainButtonView.setOnClickListener(null);
        tryAgainButtonView = null;
    }
}
