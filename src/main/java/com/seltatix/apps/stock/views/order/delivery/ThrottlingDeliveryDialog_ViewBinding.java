/*
 * Wires the dialog's confirm button from the inflated layout. The constructor finds the view,
 * casts it into the dialog's field and attaches a click handler that forwards to the dialog's
 * confirm method. unbind undoes both steps and works once per binding.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;

public class ThrottlingDeliveryDialog_ViewBinding implements Unbinder {
    private ThrottlingDeliveryDialog target;

    /**
     * Kept so unbind can detach the click handler after the dialog's field has been cleared.
     */
    private View confirmButtonView;

    public ThrottlingDeliveryDialog_ViewBinding(final ThrottlingDeliveryDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id. The description string names the field
        // and the method for that error message.
        view = Utils.findRequiredView(source, R.id.throttle_confirm_button, "field 'mConfirmButton' and method 'onConfirmButton'");
        target.mConfirmButton = Utils.castView(view, R.id.throttle_confirm_button, "field 'mConfirmButton'", DrabeLioButton.class);
        confirmButtonView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches the
        // confirm method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmButton();
            }
        });
    }

    @Override
    public void unbind() {
        ThrottlingDeliveryDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mConfirmButton = null;

        // Removing the listener drops the anonymous handler's reference to the dialog.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
