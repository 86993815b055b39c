/*
 * Looks up the OK button and the two fee text views of a SurchargesInfoDialog and stores them in
 * its fields. Each lookup throws if the id is absent or holds the wrong view type. No listeners
 * are attached here, because the dialog sets its own OK handler. unbind nulls the three fields and
 * throws if called a second time.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;

public class SurchargesInfoDialog_ViewBinding implements Unbinder {
  private SurchargesInfoDialog target;

  public SurchargesInfoDialog_ViewBinding(SurchargesInfoDialog target, View source) {
    this.target = target;

    target.mOkButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'mOkButton'", DrabeLioButton.class);
    target.feeTitle = Utils.findRequiredViewAsType(source, R.id.fee_title, "field 'feeTitle'", TextView.class);
    target.feeBody = Utils.findRequiredViewAsType(source, R.id.fee_body, "field 'feeBody'", TextView.class);
  }

  @Override
  public void unbind() {
    SurchargesInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOkButton = null;
    target.feeTitle = null;
    target.feeBody = null;
  }
}
