/*
 * Fills the three view fields of a ConfirmLocationDialog from its inflated layout and clears them
 * in unbind; ButterKnife.bind finds this class by the dialog's class name. Each lookup throws if
 * its id is missing or the view has another type, and a second unbind throws.
 */
package com.seltatix.apps.stock.views.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ConfirmLocationDialog_ViewBinding implements Unbinder {
  private ConfirmLocationDialog target;

  public ConfirmLocationDialog_ViewBinding(ConfirmLocationDialog target, View source) {
    this.target = target;

    target.mConfirmChangesButton = Utils.findRequiredViewAsType(source, R.id.changeLocationButton, "field 'mConfirmChangesButton'", Button.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'mConfirmButton'", Button.class);
    target.mStoreTextView = Utils.findRequiredViewAsType(source, R.id.storeTextView, "field 'mStoreTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmLocationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail the check above.
    this.target = null;

    target.mConfirmChangesButton = null;
    target.mConfirmButton = null;
    target.mStoreTextView = null;
  }
}
