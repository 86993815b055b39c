package products;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;
import ui.dialog.ProductCallback;

/**
 * J19, searching products: ProductListPresenter searches the store's menu (downloaded from the
 * ordering stand-in through MenuManager) by name, case-insensitively, and tells the screen
 * whether anything matched.
 */
@RunWith(AppTestRunner.class)
public class ProductSearchTest {

    /** The screen as the presenter sees it: the last list shown and whether it was empty. */
    static class SearchScreen implements ProductListView {
        List<String> shown;
        boolean empty;

        @Override public void closeScreen() { }
        @Override public void showContent() { }
        @Override public void hideLoading() { }
        @Override public void showEmptyState() { empty = true; }
        @Override public void hideEmptyState() { empty = false; }
        @Override public void showSearchResults() { }
        @Override public void openProduct(Product product) { }
        @Override public void setProductCallback(ProductCallback productCallback) { }

        @Override
        public void showProducts(List products) {
            shown = new ArrayList<>();
            for (Object p : products) shown.add(((Product) p).getProductName());
        }
    }

    private static SearchScreen search(ProductListPresenter presenter, String query) {
        SearchScreen screen = new SearchScreen();
        presenter.attachView(screen);
        presenter.searchProducts(query);
        waitFor(() -> screen.shown != null);
        presenter.detachView();
        return screen;
    }

    @Test
    public void searchMatchesMenuProductsByName() {
        StandIns.start();
        // College Avenue in the stand-in.
        Store store = new Store();
        store.setStoreId(102);
        store.setStoreOrderId(102);
        ProductListPresenter presenter = new ProductListPresenter(store);

        SearchScreen latte = search(presenter, "LATTE");
        assertEquals(Arrays.asList("Caffe Latte"), latte.shown);
        assertTrue(!latte.empty);

        SearchScreen none = search(presenter, "pizza");
        assertEquals(0, none.shown.size());
        assertTrue(none.empty);
    }
}
