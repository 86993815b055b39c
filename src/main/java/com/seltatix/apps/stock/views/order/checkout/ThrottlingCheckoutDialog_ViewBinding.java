/*
 * Stores the cancel-order button from a ThrottlingCheckoutDialog's layout in the dialog's field.
 * The dialog attaches its own click handler after binding. unbind nulls the field and throws if
 * called again.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;

public class ThrottlingCheckoutDialog_ViewBinding implements Unbinder {
  private ThrottlingCheckoutDialog target;

  public ThrottlingCheckoutDialog_ViewBinding(ThrottlingCheckoutDialog target, View source) {
    this.target = target;

    // Throws if cancelOrderButton is absent from the layout or is not a DrabeLioButton.
    target.mCancelOrderButton = Utils.findRequiredViewAsType(source, R.id.cancelOrderButton, "field 'mCancelOrderButton'", DrabeLioButton.class);
  }

  @Override
  public void unbind() {
    ThrottlingCheckoutDialog target = this.target;
    // target is nulled before the field, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelOrderButton = null;
  }
}
