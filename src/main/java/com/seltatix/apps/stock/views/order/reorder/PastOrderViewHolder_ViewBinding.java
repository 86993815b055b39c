/*
 * Binds PastOrderViewHolder's hours text and reorder button from the item view and clears them on
 * unbind. The favorite and recent card bindings extend this class and call both steps through
 * super.
 */
package com.seltatix.apps.stock.views.order.reorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class PastOrderViewHolder_ViewBinding implements Unbinder {
  private PastOrderViewHolder target;

  public PastOrderViewHolder_ViewBinding(PastOrderViewHolder target, View source) {
    this.target = target;

    target.coffeebarHours = Utils.findRequiredViewAsType(source, R.id.coffeebarHours, "field 'coffeebarHours'", DrabeLioTextView.class);
    target.reorderButton = Utils.findRequiredViewAsType(source, R.id.reorderButton, "field 'reorderButton'", DrabeLioButton.class);
  }

  @Override
  public void unbind() {
    PastOrderViewHolder target = this.target;
    // The binding can be used once. The target is nulled on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coffeebarHours = null;
    target.reorderButton = null;
  }
}
