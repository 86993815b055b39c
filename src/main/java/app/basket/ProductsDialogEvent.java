package app.basket;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;

import java.util.List;

/**
 * Basket products the store's menu no longer has; the screen offers to take them out.
 */
public final class ProductsDialogEvent extends BasketState {
    private final List<BasketProduct> products;

    public ProductsDialogEvent(List<BasketProduct> products) {
        super(null);
        this.products = products;
    }

    public final List<BasketProduct> getProducts() {
        return products;
    }
}
