package app.basket;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;

/**
 * A basket product the store's menu no longer has; the screen offers to take it out.
 */
public final class ProductRewardEvent extends BasketState {
    private final BasketProduct product;

    public ProductRewardEvent(BasketProduct product) {
        super(null);
        this.product = product;
    }

    public final BasketProduct getProduct() {
        return product;
    }
}
