/*
 * Binds the container, image and name views of one product row into a
 * ProductListAdapter.ProductViewHolder. The constructor runs once per inflated row, and unbind
 * nulls the three fields.
 */
package com.seltatix.apps.stock.views.order.product.productlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ProductListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.ProductViewHolder target;

  public ProductListAdapter$ProductViewHolder_ViewBinding(ProductListAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // The container is cast to LinearLayoutCompat; the adapter attaches its click listener to this
    // view.
    target.mProductContainer = Utils.findRequiredViewAsType(source, R.id.productContainer, "field 'mProductContainer'", LinearLayoutCompat.class);
    target.mProductImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'mProductImageView'", AppCompatImageView.class);
    target.mProductNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'mProductNameTextView'", DrabeLioTextView.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.ProductViewHolder target = this.target;
    // Fails on a second unbind, so unbinding twice surfaces as an error rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductContainer = null;
    target.mProductImageView = null;
    target.mProductNameTextView = null;
  }
}
