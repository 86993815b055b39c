/*
 * Wires an AutoReloadPreferenceActivity to its layout. The constructor looks up each required view
 * in the source view, casts it into the activity's fields, and attaches click listeners that call
 * the activity's handler methods; unbind reverses all of this. The class keeps its own references
 * to the four clickable views so that unbind can detach their listeners after the activity's
 * fields are cleared. The constructor must run before unbind, and unbind may be called only once,
 * because a second call finds target already null and throws.
 */
package com.seltatix.apps.stock.views.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.checkout.CreditCardView;
import com.seltatix.apps.stock.views.pay.ReloadButtonsView;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;

public class AutoReloadPreferenceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here marks the bindings as released.
   */
  private AutoReloadPreferenceActivity target;

  /**
   * Held apart from the activity field so that unbind can remove this view's listener.
   */
  private View viewConfirmChanges;

  private View viewAddPayment;

  private View viewEditCreditCard;

  /**
   * The cancel area has no activity field, so this reference is the only handle for removing its
   * listener.
   */
  private View viewCancelClickArea;

  public AutoReloadPreferenceActivity_ViewBinding(final AutoReloadPreferenceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description text names the
    // field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.confirmChangesButton, "field 'confirmChangesButton' and method 'confirmChangesButtonClicked'");
    target.confirmChangesButton = Utils.castView(view, R.id.confirmChangesButton, "field 'confirmChangesButton'", DrabeLioButton.class);
    viewConfirmChanges = view;
    // Clicks pass through DebouncingOnClickListener into doClick, which collapses rapid repeated
    // taps before the activity handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmChangesButtonClicked();
      }
    });
    target.creditCardView = Utils.findRequiredViewAsType(source, R.id.creditCardView, "field 'creditCardView'", CreditCardView.class);
    view = Utils.findRequiredView(source, R.id.addPaymentView, "field 'addPaymentView' and method 'addPaymentViewClicked'");
    target.addPaymentView = Utils.castView(view, R.id.addPaymentView, "field 'addPaymentView'", RelativeLayout.class);
    viewAddPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPaymentViewClicked();
      }
    });
    // Both ReloadButtonsView instances use the same class: reloadAmounts fills automaticallyReload
    // and balanceAmounts fills whenAccountIsBelow.
    target.automaticallyReload = Utils.findRequiredViewAsType(source, R.id.reloadAmounts, "field 'automaticallyReload'", ReloadButtonsView.class);
    target.whenAccountIsBelow = Utils.findRequiredViewAsType(source, R.id.balanceAmounts, "field 'whenAccountIsBelow'", ReloadButtonsView.class);
    view = Utils.findRequiredView(source, R.id.editCreditCardBtn, "field 'editCreditCardBtn' and method 'editCreditCardBtn'");
    target.editCreditCardBtn = Utils.castView(view, R.id.editCreditCardBtn, "field 'editCreditCardBtn'", ImageView.class);
    viewEditCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCreditCardBtn();
      }
    });
    // Only a method is bound to this view, so it is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.cancelClickArea, "method 'cancelButtonClicked'");
    viewCancelClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutoReloadPreferenceActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener calls below with
    // null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmChangesButton = null;
    target.creditCardView = null;
    target.addPaymentView = null;
    target.automaticallyReload = null;
    target.whenAccountIsBelow = null;
    target.editCreditCardBtn = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    viewConfirmChanges.setOnClickListener(null);
    viewConfirmChanges = null;
    viewAddPayment.setOnClickListener(null);
    viewAddPayment = null;
    viewEditCreditCard.setOnClickListener(null);
    viewEditCreditCard = null;
    viewCancelClickArea.setOnClickListener(null);
    viewCancelClickArea = null;
  }
}
