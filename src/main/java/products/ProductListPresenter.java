/*
 * Loads products for one store off the main thread and drives a ProductListView that may be
 * attached or detached at any time. The first load shows up to five promotions and later loads
 * reuse the cached list. searchProducts replaces that cache with its results, and product taps
 * reach the view through productCallback. Every view call is skipped while no view is attached.
 */
package products;

import ui.dialog.ProductCallback;

import android.text.TextUtils;

import rx.Observable;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;

import java.util.ArrayList;
import java.util.List;

import app.data.MenuManager;

import app.util3.ValueHolder;

public class ProductListPresenter {

    private ProductListView view;

    /**
     * Holds the last successful load or search; a search overwrites it, so a later loadProducts
     * shows those search results instead of promotions.
     */
    private ValueHolder<List<Product>> cache;
    private Store store;

    /**
     * Handed to the view on an uncached load; a tap after detachView is ignored.
     */
    private ProductCallback productCallback = new ProductCallback() {
        @Override
        public void onResult(Object product) {
            onProductSelected((Product) product);
        }

        void onProductSelected(final Product product) {
            if (view != null)
                view.openProduct(product);
        }
    };

    public ProductListPresenter(final Store store) {
        this.store = store;
        this.cache = new ValueHolder();
    }

    public void attachView(final ProductListView view) {
        this.view = view; }

    public void closeScreen() {
        if (view != null)
            view.closeScreen(); }

    public void detachView() {
        this.view = null;
    }

    public void loadProducts() {
        // With a cached value and a view, the cache is shown at once and no fetch runs. With no
        // view attached the cache is bypassed and a fetch starts anyway.
        if (cache.hasValue() && view != null)
        {
            if (cache.getValue().isEmpty())
                view.showEmptyState();
            else
                view.showProducts(cache.getValue());

            return;
        }

        if (view != null)
            view.setProductCallback(productCallback);

        fetchProducts();
    }

    private void fetchProducts() {
        // Local list, filled by the background task and read by the callback once the task has
        // run.
        final List result = new ArrayList();
        BackgroundTaskUtils.execute(
            new BackgroundTaskUtils.Task()
            {
                @Override
                public void run() {
                    result.addAll(loadCachedProducts()); }
            },
            new BackgroundTaskUtils.Callback()
            {
                @Override
                public void onResult(Exception exception) {
                    // A failed load is not cached, so a later load fetches again. Whatever was
                    // added before a failure, possibly nothing, is still shown.
                    if (exception == null)
                        cache.setValue(result);

                    if (view == null)
                        return;

                    if (result.isEmpty())
                        view.hideEmptyState();
                    else
                        view.showContent();

                    view.showProducts(result);
                    view.hideLoading();
                }
            }
        );
    }

    private List loadCachedProducts() {
        // Keeps at most the first five promotions in the order getPromotions returns them; eight
        // promotions give five, and none gives an empty list.
        return (List) Observable.from(MenuManager.getInstance().getPromotions(store))
                .limit(5)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList());
    }

    /**
     * An empty or null query falls back to the promotion list; otherwise MenuManager searches
     * within this store. Either way the results replace the cache when no exception occurred.
     */
    public void searchProducts(final String query) {

        final List results = new ArrayList();
        BackgroundTaskUtils.execute(
            new BackgroundTaskUtils.Task()
            {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(query))
                        results.addAll(loadCachedProducts());
                    else
                        results.addAll(MenuManager.getInstance().searchProducts(query, store));
                }
            },
            new BackgroundTaskUtils.Callback()
            {
                @Override
                public void onResult(Exception exception) {

                    if (exception == null)
                        cache.setValue(results);

                    if (view == null)
                        return;

                    if (TextUtils.isEmpty(query))
                    {
                        if (results.isEmpty())
                            view.hideEmptyState();
                        else
                            view.showContent();
                    }
                    else
                        view.hideEmptyState();

                    view.showProducts(results);

                    // Empty results end with the empty state shown; otherwise search-result mode
                    // is shown, whatever state was set above.
                    if (results.isEmpty())
                        view.showEmptyState();
                    else
                        view.showSearchResults();

                    view.hideLoading();
                }
            }
        );
    }
}
