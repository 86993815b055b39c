package app.tracking;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;

/**
 * One line of a placed order as the purchase analytics report it: the menu product, the basket
 * line and the menu category the product sits in.
 */
public class BasketLineItem {
    private final Product product;
    private final BasketProduct basketProduct;
    private final ProductCategory category;

    public BasketLineItem(Product product, BasketProduct basketProduct, ProductCategory category) {
        this.product = product;
        this.basketProduct = basketProduct;
        this.category = category;
    }

    public Product getProduct() {
        return product;
    }

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    public ProductCategory getCategory() {
        return category;
    }
}
