/*
 * Binds the continue button and the fields container of CheckoutCustomFieldsActivity with
 * ButterKnife, and unbind() nulls both fields again.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class CheckoutCustomFieldsActivity_ViewBinding implements Unbinder {
  private CheckoutCustomFieldsActivity target;

  public CheckoutCustomFieldsActivity_ViewBinding(CheckoutCustomFieldsActivity target,
      View source) {
    this.target = target;

    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    // The description string carries the field name, so the error thrown for a missing id names
    // fieldLayout even though the id is fieldsLayout.
    target.fieldLayout = Utils.findRequiredViewAsType(source, R.id.fieldsLayout, "field 'fieldLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutCustomFieldsActivity target = this.target;
    // Calling unbind() a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.fieldLayout = null;
  }
}
