/*
 * Routes taps on the change-address and pickup buttons of a DeliveryUnavailableDialog's layout to
 * its onChangeAddress and onPickup methods. No views are stored in the dialog's fields. The two
 * button views are kept here only so unbind can detach their listeners. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class DeliveryUnavailableDialog_ViewBinding implements Unbinder {
  private DeliveryUnavailableDialog target;

  private View changeAddressButtonView;

  private View pickupButtonView;

  public DeliveryUnavailableDialog_ViewBinding(DeliveryUnavailableDialog target, View source) {
    this.target = target;

    View view;
    // Throws if changeAddressButton is missing; the message names the method the view was meant
    // for.
    view = Utils.findRequiredView(source, R.id.changeAddressButton, "method 'onChangeAddress'");
    changeAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickupButton, "method 'onPickup'");
    pickupButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickup();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is checked directly; the target has no view fields to null, so only the listeners
    // need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching removes the listener's reference to the dialog.
    changeAddressButtonView.setOnClickListener(null);
    changeAddressButtonView = null;
    pickupButtonView.setOnClickListener(null);
    pickupButtonView = null;
  }
}
