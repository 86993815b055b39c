/*
 * Wires a SubmitThrottledDialog to its inflated layout. The constructor looks up the confirm
 * button, the cancel button and the ready-time text, stores them in the dialog's fields, and
 * routes button taps to the dialog's onConfirmButton and onCancelButton. The two clicked views are
 * also kept here so unbind can later detach their listeners. unbind may run once; afterwards the
 * dialog's three view fields are null.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class SubmitThrottledDialog_ViewBinding implements Unbinder {
  private SubmitThrottledDialog target;

  /**
   * Held only so unbind can remove this button's click listener; the dialog's own field is cleared
   * separately.
   */
  private View confirmButtonView;

  private View cancelButtonView;

  public SubmitThrottledDialog_ViewBinding(SubmitThrottledDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the string names the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.throttle_confirm_button, "field 'mConfirmButton' and method 'onConfirmButton'");
    target.mConfirmButton = Utils.castView(view, R.id.throttle_confirm_button, "field 'mConfirmButton'", DrabeLioButton.class);
    confirmButtonView = view;
    // Debounced: taps that arrive before the first one has been handled are dropped, so a fast
    // double tap does not call onConfirmButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.throttle_cancel_button, "field 'mCancelButton' and method 'onCancelButton'");
    target.mCancelButton = Utils.castView(view, R.id.throttle_cancel_button, "field 'mCancelButton'", DrabeLioButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButton();
      }
    });
    // Required and typed, so a missing readyTime view or one that is not a DrabeLioTextView throws
    // here.
    target.readyTime = Utils.findRequiredViewAsType(source, R.id.readyTime, "field 'readyTime'", DrabeLioTextView.class);
  }

  @Override
  public void unbind() {
    SubmitThrottledDialog target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmButton = null;
    target.mCancelButton = null;
    target.readyTime = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
