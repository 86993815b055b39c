package app.basket;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;

/**
 * A basket product and its menu product; the screen opens the product details to edit it.
 */
public final class ProductDetailEvent extends BasketState {
    private final BasketProduct basketProduct;
    private final Product product;

    public ProductDetailEvent(BasketProduct basketProduct, Product product) {
        super(null);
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
