package app.basket;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;

import app.util3.OneShot;

/**
 * Builds the one-shot event for a basket product missing from the store's menu.
 */
public final class UnavailableProduct {
    private final BasketProduct product;

    public UnavailableProduct(BasketProduct product) {
        this.product = product;
    }

    public final OneShot build() {
        return new OneShot(new ProductRewardEvent(product));
    }
}
