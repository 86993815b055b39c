package app.basket;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;

import app.util3.OneShot;

/**
 * Builds the one-shot event that opens a basket product with its menu product for editing.
 */
public final class SubstitutedProduct {
    private final BasketProduct basketProduct;
    private final Product product;

    public SubstitutedProduct(BasketProduct basketProduct, Product product) {
        this.basketProduct = basketProduct;
        this.product = product;
    }

    public final OneShot build() {
        return new OneShot(new ProductDetailEvent(basketProduct, product));
    }
}
