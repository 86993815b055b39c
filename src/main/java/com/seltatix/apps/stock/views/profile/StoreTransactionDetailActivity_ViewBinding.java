/*
 * Stores the required storeDetail layout from source into the activity's field and nulls it in
 * unbind. unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.seltatix.apps.stock.views.profile;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreTransactionDetailActivity_ViewBinding implements Unbinder {
  private StoreTransactionDetailActivity target;

  public StoreTransactionDetailActivity_ViewBinding(StoreTransactionDetailActivity target,
      View source) {
    this.target = target;

    target.storeDetail = Utils.findRequiredViewAsType(source, R.id.storeDetail, "field 'storeDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreTransactionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeDetail = null;
  }
}
