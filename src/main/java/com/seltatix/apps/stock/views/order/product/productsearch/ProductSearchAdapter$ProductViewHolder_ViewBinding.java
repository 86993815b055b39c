/*
 * Binds the container, image and name views of one search result row into a
 * ProductSearchAdapter.ProductViewHolder. The constructor runs once per inflated row, and unbind
 * nulls the three fields.
 */
package com.seltatix.apps.stock.views.order.product.productsearch;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ProductSearchAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductSearchAdapter.ProductViewHolder target;

  public ProductSearchAdapter$ProductViewHolder_ViewBinding(ProductSearchAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.mProductContainer = Utils.findRequiredViewAsType(source, R.id.productContainer, "field 'mProductContainer'", LinearLayoutCompat.class);
    target.mProductImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'mProductImageView'", AppCompatImageView.class);
    // The view id is productNameTextView, while the holder field it fills is called mProductName.
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'mProductName'", DrabeLioTextView.class);
  }

  @Override
  public void unbind() {
    ProductSearchAdapter.ProductViewHolder target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductContainer = null;
    target.mProductImageView = null;
    target.mProductName = null;
  }
}
