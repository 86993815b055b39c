/*
 * Connects a DeliveryAddressDetailsCheckout to its layout. It stores the toolbar, the save button,
 * the aptOrBuilding and additionalInstructions text views and the contact-free checkbox in the
 * target's fields. Taps on the save button go to selectedButtonClicked. The save button's view is
 * also kept here so unbind can remove its listener after nulling the target's fields.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class DeliveryAddressDetailsCheckout_ViewBinding implements Unbinder {
  private DeliveryAddressDetailsCheckout target;

  private View saveButtonView;

  public DeliveryAddressDetailsCheckout_ViewBinding(DeliveryAddressDetailsCheckout target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Uses findRequiredView then castView instead of one typed lookup, because the same untyped
    // view is also needed below for the click listener.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'selectedButtonClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // Debounced: taps that arrive before the first has been handled are dropped, so
    // selectedButtonClicked does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectedButtonClicked();
      }
    });
    target.aptOrBuilding = Utils.findRequiredViewAsType(source, R.id.apt_or_building, "field 'aptOrBuilding'", TextView.class);
    target.additionalInstructions = Utils.findRequiredViewAsType(source, R.id.additionalInstructions, "field 'additionalInstructions'", TextView.class);
    target.contactFreeCheckbox = Utils.findRequiredViewAsType(source, R.id.contactFreeCheckbox, "field 'contactFreeCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressDetailsCheckout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the teardown.
    this.target = null;

    target.mToolbar = null;
    target.saveButton = null;
    target.aptOrBuilding = null;
    target.additionalInstructions = null;
    target.contactFreeCheckbox = null;

    // Removing the listener stops the button from referencing the target.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
