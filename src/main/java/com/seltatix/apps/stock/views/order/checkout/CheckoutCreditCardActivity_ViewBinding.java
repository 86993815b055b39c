/*
 * Binds four views of CheckoutCreditCardActivity by id into its package-private fields with
 * ButterKnife, and unbind() clears them again. No click listener is set here, because the activity
 * attaches its save listener itself in setupSaveControls.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.view.CardInputWidget;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public class CheckoutCreditCardActivity_ViewBinding implements Unbinder {
  private CheckoutCreditCardActivity target;

  public CheckoutCreditCardActivity_ViewBinding(CheckoutCreditCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class. A
    // layout that swaps a widget type therefore fails at bind time rather than at first use.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", MaterialEditText.class);
    target.saveOnFile = Utils.findRequiredViewAsType(source, R.id.saveOnFileCheck, "field 'saveOnFile'", CheckBox.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
  }

  @Override
  public void unbind() {
    CheckoutCreditCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.zipCode = null;
    target.saveOnFile = null;
    target.cardInputWidget = null;
  }
}
