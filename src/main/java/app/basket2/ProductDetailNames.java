package app.basket2;

/**
 * Supplies the fully qualified class name of the product detail view model as a constant string.
 */
public abstract class ProductDetailNames {
    private static final String ANDROID_VIEW_MODEL =
            "com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailViewModel";

    public static String getViewModelClassName() {
        return ANDROID_VIEW_MODEL;
    }
}
