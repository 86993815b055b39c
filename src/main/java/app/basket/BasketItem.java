package app.basket;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;

/**
 * One basket line paired with the menu product of the same productId, or null when the store's
 * menu has none.
 */
public final class BasketItem {
    private final BasketProduct basketProduct;
    private final Product product;

    public BasketItem(BasketProduct basketProduct, Product product) {
        this.basketProduct = basketProduct;
        this.product = product;
    }

    public final BasketProduct getBasketProduct() {
        return basketProduct;
    }

    public final Product getProduct() {
        return product;
    }
}
