package ui.dialog;

/**
 * Receives a product row tap, or a result from a product control (a quantity step passes TRUE for
 * plus and FALSE for minus). A tap is delivered as a result.
 */
public interface ProductCallback<T> {
    void onResult(T result);

    default void onProductClick(T product) {
        onResult(product);
    }
}
