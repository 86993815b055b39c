/*
 * Connects a DeliveryChangeDialog to its layout. It stores the two address text views in the
 * dialog and routes taps on the change-address, pickup and close buttons to onChangeAddress,
 * onPickup and onClose. The three buttons are method-only bindings, so the dialog has no fields
 * for them. This class keeps those views so it can detach their listeners in unbind. Every lookup
 * throws if its id is absent, so the layout must contain all five views.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class DeliveryChangeDialog_ViewBinding implements Unbinder {
  private DeliveryChangeDialog target;

  private View changeAddressButtonView;

  private View pickupButtonView;

  private View closeButtonView;

  public DeliveryChangeDialog_ViewBinding(DeliveryChangeDialog target, View source) {
    this.target = target;

    View view;
    target.addressLine1 = Utils.findRequiredViewAsType(source, R.id.address_line1, "field 'addressLine1'", TextView.class);
    target.addressLine2 = Utils.findRequiredViewAsType(source, R.id.address_line2, "field 'addressLine2'", TextView.class);
    // Found untyped, since only setOnClickListener is needed on it.
    view = Utils.findRequiredView(source, R.id.change_address_button, "method 'onChangeAddress'");
    changeAddressButtonView = view;
    // Debounced: taps that arrive before the previous one has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickup_button, "method 'onPickup'");
    pickupButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickup();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryChangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the teardown, so a second call throws.
    this.target = null;

    target.addressLine1 = null;
    target.addressLine2 = null;

    // The listeners are removed so the buttons stop referencing the dialog.
    changeAddressButtonView.setOnClickListener(null);
    changeAddressButtonView = null;
    pickupButtonView.setOnClickListener(null);
    pickupButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
