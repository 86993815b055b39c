/*
 * Wires the creditOrDebitCard view in AddPaymentActivity's layout to its creditOrDebitCardClicked
 * handler, without storing any view in the activity. unbind releases that listener and may be
 * called only once.
 */
package com.seltatix.apps.stock.views.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class AddPaymentActivity_ViewBinding implements Unbinder {
    private AddPaymentActivity target;

    private View viewCreditOrDebitCard;

    public AddPaymentActivity_ViewBinding(final AddPaymentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.creditOrDebitCard, "method 'creditOrDebitCardClicked'");
        viewCreditOrDebitCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.creditOrDebitCardClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // No local copy is kept here, since there are no activity fields to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Drops the listener, which captures the activity, so the view no longer keeps it
        // reachable.
        viewCreditOrDebitCard.setOnClickListener(null);
        viewCreditOrDebitCard = null;
    }
}
