/*
 * Binds PaymentMethodsActivity's swipe refresh layout and save-changes button to its fields, and
 * routes that button's clicks to saveChangesButton. unbind nulls both fields and removes the
 * listener, and it throws if called a second time.
 */
package com.seltatix.apps.stock.views.pay;

import android.view.View;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class PaymentMethodsActivity_ViewBinding implements Unbinder {
    private PaymentMethodsActivity target;

    private View viewSaveChangesButton;

    public PaymentMethodsActivity_ViewBinding(final PaymentMethodsActivity target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The button field and its handler share the name saveChangesButton; the call below is the
        // method.
        view = Utils.findRequiredView(source, R.id.saveChangesButton, "field 'saveChangesButton' and method 'saveChangesButton'");
        target.saveChangesButton = Utils.castView(view, R.id.saveChangesButton, "field 'saveChangesButton'", Button.class);
        viewSaveChangesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.saveChangesButton();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is nulled before the fields are cleared.
        PaymentMethodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.saveChangesButton = null;

        // Removing the listener drops the view's reference to the activity.
        viewSaveChangesButton.setOnClickListener(null);
        viewSaveChangesButton = null;
    }
}
