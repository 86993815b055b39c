/*
 * Binds the views of a ChangeCheckoutMethodActivity layout with ButterKnife. The constructor looks
 * up three required views by id, stores one of them in the activity, and wires a click on each to
 * an activity method. unbind() undoes that work and may run only once per instance.
 */
package com.seltatix.apps.stock.views.order.basket.payments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ChangeCheckoutMethodActivity_ViewBinding implements Unbinder {
  private ChangeCheckoutMethodActivity target;

  /**
   * These views are kept only so unbind() can remove their click listeners; only peetCardLayout is
   * also stored on the activity.
   */
  private View peetCardLayoutView;

  private View cancelButtonView;

  private View editCreditCardButtonView;

  public ChangeCheckoutMethodActivity_ViewBinding(final ChangeCheckoutMethodActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.peetCardLayout, "field 'peetCardLayout' and method 'onPeetCardClicked'");
    target.peetCardLayout = view;
    peetCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPeetCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelButtonClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.editCreditCardBtn, "method 'editCreditCardBtn'");
    editCreditCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editCreditCardBtn();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCheckoutMethodActivity target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peetCardLayout = null;

    // Each anonymous listener holds the final target, so removing the listeners stops these views
    // from keeping the activity reachable.
    peetCardLayoutView.setOnClickListener(null);
    peetCardLayoutView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    editCreditCardButtonView.setOnClickListener(null);
    editCreditCardButtonView = null;
  }
}
