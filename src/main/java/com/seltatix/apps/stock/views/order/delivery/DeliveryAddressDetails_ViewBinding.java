/*
 * Connects a DeliveryAddressDetails to its layout. It stores the city/zip and street texts, the
 * select button, the aptOrBuilding and additionalInstructions texts and the contact-free checkbox
 * in the target's fields. Taps on select are routed to selectedButtonClicked and taps on close to
 * cancelButtonClicked. The close button has a handler but no field in the target, so only this
 * class tracks it. Both clicked views are kept so unbind can detach their listeners after nulling
 * the target's fields.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class DeliveryAddressDetails_ViewBinding implements Unbinder {
  private DeliveryAddressDetails target;

  private View closeButtonView;

  private View selectButtonView;

  public DeliveryAddressDetails_ViewBinding(DeliveryAddressDetails target, View source) {
    this.target = target;

    View view;
    target.deliveryAddressCityZip = Utils.findRequiredViewAsType(source, R.id.delivery_details_cityzip, "field 'deliveryAddressCityZip'", TextView.class);
    target.deliveryAddressStreet = Utils.findRequiredViewAsType(source, R.id.delivery_details_street, "field 'deliveryAddressStreet'", TextView.class);
    // The message names both the field and the method, because this one view fills a field and
    // also receives a click handler.
    view = Utils.findRequiredView(source, R.id.select_button, "field 'selectButton' and method 'selectedButtonClicked'");
    target.selectButton = Utils.castView(view, R.id.select_button, "field 'selectButton'", Button.class);
    selectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectedButtonClicked();
      }
    });
    target.aptOrBuilding = Utils.findRequiredViewAsType(source, R.id.apt_or_building, "field 'aptOrBuilding'", TextView.class);
    target.additionalInstructions = Utils.findRequiredViewAsType(source, R.id.additionalInstructions, "field 'additionalInstructions'", TextView.class);
    target.contactFreeCheckbox = Utils.findRequiredViewAsType(source, R.id.contactFreeCheckbox, "field 'contactFreeCheckbox'", CheckBox.class);
    // Method-only binding: the view is not cast or stored in the target, only used to attach the
    // handler.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'cancelButtonClicked'");
    closeButtonView = view;
    // Debounced like the select button: a tap that lands before a pending one has been handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryAddressDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here because target is already null.
    this.target = null;

    target.deliveryAddressCityZip = null;
    target.deliveryAddressStreet = null;
    target.selectButton = null;
    target.aptOrBuilding = null;
    target.additionalInstructions = null;
    target.contactFreeCheckbox = null;

    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
    // closeButtonView has no counterpart field in the target, so only its listener and this
    // reference are cleared.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
