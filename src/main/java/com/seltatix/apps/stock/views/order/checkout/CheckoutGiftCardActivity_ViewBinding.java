/*
 * Binds the save button and the card number and PIN fields of CheckoutGiftCardActivity with
 * ButterKnife, and unbind() nulls all three. No listener is set here, because the activity
 * registers its own in setupSaveButton, which runs after binding in onCreate.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public class CheckoutGiftCardActivity_ViewBinding implements Unbinder {
  private CheckoutGiftCardActivity target;

  public CheckoutGiftCardActivity_ViewBinding(CheckoutGiftCardActivity target, View source) {
    this.target = target;

    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", MaterialEditText.class);
    target.cardPin = Utils.findRequiredViewAsType(source, R.id.cardPin, "field 'cardPin'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    CheckoutGiftCardActivity target = this.target;
    // Guards against a double unbind: target is nulled right after this check, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cardNumber = null;
    target.cardPin = null;
  }
}
