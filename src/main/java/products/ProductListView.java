/*
 * Screen contract the presenter drives: loading, empty and search states, the product list, and
 * opening a product or closing.
 */
package products;

import ui.dialog.ProductCallback;

import com.seltatix.DrabeLioCoreSDK.Models.Product;

import java.util.List;

public interface ProductListView {
    void closeScreen();
    void showContent();
    void hideLoading();
    void showEmptyState();
    void hideEmptyState();
    void showSearchResults();
    void openProduct(Product product);
    void showProducts(List products);
    void setProductCallback(ProductCallback productCallback);
}
