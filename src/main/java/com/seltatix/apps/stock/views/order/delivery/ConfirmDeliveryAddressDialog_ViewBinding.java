/*
 * Fills the two buttons and two address text views of a ConfirmDeliveryAddressDialog from its
 * inflated layout, throwing if any id is absent or has the wrong view type. No click handlers are
 * set here; the dialog attaches its own in populateAddress. unbind nulls all four fields and may
 * be called once; a second call throws because target is already null.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ConfirmDeliveryAddressDialog_ViewBinding implements Unbinder {
  private ConfirmDeliveryAddressDialog target;

  public ConfirmDeliveryAddressDialog_ViewBinding(ConfirmDeliveryAddressDialog target,
      View source) {
    this.target = target;

    target.mChangeAddressButton = Utils.findRequiredViewAsType(source, R.id.change_address_button, "field 'mChangeAddressButton'", Button.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'mConfirmButton'", Button.class);
    target.mAddressLine1 = Utils.findRequiredViewAsType(source, R.id.address_line1, "field 'mAddressLine1'", TextView.class);
    target.mAddressLine2 = Utils.findRequiredViewAsType(source, R.id.address_line2, "field 'mAddressLine2'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDeliveryAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeAddressButton = null;
    target.mConfirmButton = null;
    target.mAddressLine1 = null;
    target.mAddressLine2 = null;
  }
}
