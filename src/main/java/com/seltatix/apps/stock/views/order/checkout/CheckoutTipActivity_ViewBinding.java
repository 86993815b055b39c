/*
 * Binds the tip screen of CheckoutTipActivity with ButterKnife. The constructor stores eleven
 * views by id in the activity's fields and wires three click sources: leaveTipButton calls
 * leaveTip(), addPaymentView calls addPaymentViewClicked(), and editCreditCardBtn calls
 * editCreditCardBtn(). unbind() reverses this exactly once, nulling the fields and then removing
 * the three listeners.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.ResizableImageView;

public class CheckoutTipActivity_ViewBinding implements Unbinder {
  private CheckoutTipActivity target;

  private View leaveTipButtonView;

  /**
   * This is the same view as target.addPaymentView, kept separately so unbind() can clear its
   * listener after the field is nulled.
   */
  private View addPaymentViewHolder;

  /**
   * editCreditCardBtn has no activity field, so this reference is the only one, used to remove its
   * listener on unbind.
   */
  private View editCreditCardButtonView;

  public CheckoutTipActivity_ViewBinding(final CheckoutTipActivity target, View source) {
    this.target = target;

    View view;
    // CheckoutTipView and CreditCardView resolve from this package without imports. A layout whose
    // view at that id has a different class makes findRequiredViewAsType throw.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tipSelectionContainer, "field 'tipView'", CheckoutTipView.class);
    target.coffeebarText = Utils.findRequiredViewAsType(source, R.id.coffeebarText, "field 'coffeebarText'", TextView.class);
    target.changeCoffeeBar = Utils.findRequiredViewAsType(source, R.id.change_coffeebar_button, "field 'changeCoffeeBar'", TextView.class);
    target.orderTotalValue = Utils.findRequiredViewAsType(source, R.id.orderTotalValue, "field 'orderTotalValue'", TextView.class);
    target.orderTotalGroup = Utils.findRequiredViewAsType(source, R.id.order_total_group, "field 'orderTotalGroup'", Group.class);
    target.tipTotalValue = Utils.findRequiredViewAsType(source, R.id.tipTotalValue, "field 'tipTotalValue'", TextView.class);
    // The button is looked up once as a View for the listener, then castView verifies it is a
    // Button before assigning the field.
    view = Utils.findRequiredView(source, R.id.leaveTipButton, "field 'leaveTipButton' and method 'leaveTip'");
    target.leaveTipButton = Utils.castView(view, R.id.leaveTipButton, "field 'leaveTipButton'", Button.class);
    leaveTipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leaveTip();
      }
    });
    target.creditCardView = Utils.findRequiredViewAsType(source, R.id.creditCardView, "field 'creditCardView'", CreditCardView.class);
    view = Utils.findRequiredView(source, R.id.addPaymentView, "field 'addPaymentView' and method 'addPaymentViewClicked'");
    target.addPaymentView = Utils.castView(view, R.id.addPaymentView, "field 'addPaymentView'", RelativeLayout.class);
    addPaymentViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPaymentViewClicked();
      }
    });
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", ResizableImageView.class);
    // coffeeBarGroup is stored as a plain View, so only its presence is checked, unlike
    // orderTotalGroup, which must be a Group.
    target.coffeeBarGroup = Utils.findRequiredView(source, R.id.coffeebar_group, "field 'coffeeBarGroup'");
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
    // Throws on a second call, since target is nulled right after the check.
    CheckoutTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipView = null;
    target.coffeebarText = null;
    target.changeCoffeeBar = null;
    target.orderTotalValue = null;
    target.orderTotalGroup = null;
    target.tipTotalValue = null;
    target.leaveTipButton = null;
    target.creditCardView = null;
    target.addPaymentView = null;
    target.blurView = null;
    target.coffeeBarGroup = null;

    leaveTipButtonView.setOnClickListener(null);
    leaveTipButtonView = null;
    addPaymentViewHolder.setOnClickListener(null);
    addPaymentViewHolder = null;
    editCreditCardButtonView.setOnClickListener(null);
    editCreditCardButtonView = null;
  }
}
