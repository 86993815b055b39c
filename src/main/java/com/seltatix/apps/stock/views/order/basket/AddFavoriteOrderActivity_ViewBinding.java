/*
 * Binds the name field, the done button and the empty-name message of an AddFavoriteOrderActivity,
 * and forwards done-button taps to its onClick. The done button is looked up once and serves both
 * as the field and as the click source. The constructor keeps it so unbind can drop its listener
 * after nulling the three fields.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public class AddFavoriteOrderActivity_ViewBinding implements Unbinder {
  private AddFavoriteOrderActivity target;

  private View doneView;

  public AddFavoriteOrderActivity_ViewBinding(final AddFavoriteOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", MaterialEditText.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    // castView checks that the view already found is a Button and fails with the field description
    // if it is not.
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.emptyNameErrorMessage = Utils.findRequiredViewAsType(source, R.id.emptyNameErrorMessage, "field 'emptyNameErrorMessage'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    AddFavoriteOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.doneBtn = null;
    target.emptyNameErrorMessage = null;

    // Detaching the listener removes the anonymous class's hold on the activity.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
