/*
 * Looks up the cancel-order button in a ThrottlingSubmitDialog's layout and stores it in the
 * dialog, throwing if the id is absent or is not a DrabeLioButton. unbind clears that field once;
 * a second call throws IllegalStateException.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;

public class ThrottlingSubmitDialog_ViewBinding implements Unbinder {
  private ThrottlingSubmitDialog target;

  public ThrottlingSubmitDialog_ViewBinding(ThrottlingSubmitDialog target, View source) {
    this.target = target;

    target.mCancelOrderButton = Utils.findRequiredViewAsType(source, R.id.cancelOrderButton, "field 'mCancelOrderButton'", DrabeLioButton.class);
  }

  @Override
  public void unbind() {
    ThrottlingSubmitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelOrderButton = null;
  }
}
