package app.basket;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;

import java.util.List;

import app.util3.OneShot;

/**
 * Builds the one-shot event for basket products missing from the store's menu.
 */
public final class UnavailableItems {
    private final List<BasketProduct> products;

    public UnavailableItems(List<BasketProduct> products) {
        this.products = products;
    }

    public final OneShot build() {
        return new OneShot(new ProductsDialogEvent(products));
    }
}
