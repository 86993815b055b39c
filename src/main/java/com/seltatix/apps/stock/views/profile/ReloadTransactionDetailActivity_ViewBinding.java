/*
 * Binds the amount and card name text views of a ReloadTransactionDetailActivity from source.
 * unbind nulls both and marks the binding as cleared, so a second unbind throws
 * IllegalStateException.
 */
package com.seltatix.apps.stock.views.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ReloadTransactionDetailActivity_ViewBinding implements Unbinder {
  private ReloadTransactionDetailActivity target;

  public ReloadTransactionDetailActivity_ViewBinding(ReloadTransactionDetailActivity target,
      View source) {
    this.target = target;

    // Both views are required; binding throws if either id is missing.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
  }

  @Override
  public void unbind() {
    ReloadTransactionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.cardName = null;
  }
}
