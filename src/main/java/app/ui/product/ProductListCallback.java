/*
 * Declares one callback, attachTo, which receives the ProductListActivity it should work with.
 */
package app.ui.product;

import com.seltatix.apps.stock.views.order.product.productlist.ProductListActivity;

public interface ProductListCallback {
  void attachTo(ProductListActivity activity);
}
