/*
 * Exercises product search at two levels. ProductListPresenter is driven against a recording
 * SearchScreen for a store whose menu comes from the StandIns server. An uppercase query must find
 * "Caffe Latte" and set the empty flag false. A query with no match must show an empty list and
 * set the flag true. ProductSearchActivity is then opened for the same store. Typing a query must
 * fill its list with one item, with the list visible and the empty state gone.
 */
package products;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.views.order.product.productsearch.ProductSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.SearchScreenBinding;
import standin.StandIns;
import ui.dialog.ProductCallback;

/**
 * J19, searching products: ProductListPresenter searches the store's menu (downloaded from the
 * ordering stand-in through MenuManager) by name, case-insensitively, and tells the screen
 * whether anything matched; on the search screen the results show.
 */
@RunWith(AppTestRunner.class)
public class ProductSearchTest {

    /** The screen as the presenter sees it: the last list shown and whether it was empty. */
    static class SearchScreen implements ProductListView {
        /**
         * Stays null until showProducts is first called, which is what search waits on.
         */
        List<String> shown;
        boolean empty;

        @Override public void closeScreen() { }
        @Override public void showContent() { }
        @Override public void hideLoading() { }
        /**
         * The empty flag records only the latest of showEmptyState or hideEmptyState.
         */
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

    /**
     * A fresh screen for each query keeps earlier results from satisfying the wait. The view is
     * detached afterwards so that the next query attaches cleanly.
     */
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
        // The store id and the order id are both set to 102.
        store.setStoreId(102);
        store.setStoreOrderId(102);
        ProductListPresenter presenter = new ProductListPresenter(store);

        // The uppercase query matches a mixed-case name, which shows that matching ignores case.
        SearchScreen latte = search(presenter, "LATTE");
        assertEquals(Arrays.asList("Caffe Latte"), latte.shown);
        assertTrue(!latte.empty);

        SearchScreen none = search(presenter, "pizza");
        assertEquals(0, none.shown.size());
        assertTrue(none.empty);

        // On the search screen the results show.
        Bundle extras = new Bundle();
        // The store reaches the activity as a Parcels wrapper under this extra key.
        extras.putParcelable("ProductSearchActivity.store", Parcels.wrap(store));
        ProductSearchActivity screen = Robolectric.buildActivity(ProductSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity.class).putExtras(extras)).setup().get();
        // The binding is read by reflection from the activity's field named binding.
        SearchScreenBinding binding = ReflectionHelpers.getField(screen, "binding");
        // Passing false sets the text without submitting, so the query change alone must start the
        // search.
        binding.searchView.setQuery("latte", false);
        waitFor(() -> binding.list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, binding.list.getVisibility());
        assertEquals(View.GONE, binding.emptyState.getVisibility());
    }
}
