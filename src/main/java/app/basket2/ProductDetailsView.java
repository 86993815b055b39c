package app.basket2;

import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity;

/**
 * Injection hook that supplies dependencies to a ProductDetailsActivity.
 */
public interface ProductDetailsView {
    void inject(ProductDetailsActivity productDetailsActivity);
}
