/*
 * Binds the disclaimer text view of one disclaimer row into its DisclaimerViewHolder, which
 * ProductDisclaimersAdapter creates for each inflated row.
 */
package com.seltatix.apps.stock.views.order.product.productdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ProductDisclaimersAdapter$DisclaimerViewHolder_ViewBinding implements Unbinder {
  private ProductDisclaimersAdapter.DisclaimerViewHolder target;

  public ProductDisclaimersAdapter$DisclaimerViewHolder_ViewBinding(ProductDisclaimersAdapter.DisclaimerViewHolder target,
      View source) {
    this.target = target;

    target.mDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.disclaimerTextView, "field 'mDisclaimerTextView'", DrabeLioTextView.class);
  }

  @Override
  public void unbind() {
    ProductDisclaimersAdapter.DisclaimerViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisclaimerTextView = null;
  }
}
