/*
 * Product search screen for one store passed in through the launch extras. The activity is the
 * view half of a presenter pair: ProductListPresenter is built in onCreate, attached in onStart
 * (which also loads products) and detached in onStop, and it drives the screen through the
 * ProductListView callbacks that toggle the empty state, loading animation and list. Typing in the
 * SearchView sends each new query to the presenter. A broadcast receiver, registered in onCreate
 * and unregistered in onDestroy, clears the search field's focus when the clear-search action
 * arrives.
 */
package com.seltatix.apps.stock.views.order.product.productsearch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics2.AnalyticsTracker;
import app.di.AnimIds;
import app.di.ColorIds;
import app.di.ResourceIds;
import app.di.StringIds;
import app.location.BroadcastUtils;
import org.parceler.Parcels;
import app.ui.binding.SearchScreenBinding;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity;
import products.ProductAdapter;
import products.ProductListPresenter;
import products.ProductListView;
import ui.dialog.BaseActivity;
import ui.dialog.ProductCallback;
import ui.helpers.ActivityNavigator;
import ui.helpers.DimensionUtils;

import java.util.List;

public class ProductSearchActivity extends BaseActivity implements ProductListView {

    private ProductListPresenter presenter;
    private SearchScreenBinding binding;

    /**
     * Registered against the application context rather than the activity, so onDestroy must
     * unregister it or it outlives the screen.
     */
    BroadcastReceiver clearSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            clearSearchFocus();
        }
    };

    private void clearSearchFocus() {
        binding.searchView.clearFocus();
    }

    /**
     * Reads the same key that start() writes; a different key would return null.
     */
    private Store getStore() {
        Bundle extras = ActivityNavigator.getExtras(this);
        return (Store) Parcels.unwrap(extras.getParcelable("ProductSearchActivity.store"));
    }

    private void registerSearchReceiver() {
        BroadcastUtils.registerAction(DrabeLioApplication.getInstance(), clearSearchReceiver, getString(StringIds.clearSearchAction));
    }

    public static void start(Activity activity, Store store) {
        // Ignores null or finishing callers and a missing store, so getStore() can assume the
        // extra is present.
        if (activity == null || activity.isFinishing() || store == null) return;

        Bundle extras = new Bundle();
        // Parceler wraps the model so it can travel in a Bundle; getStore() unwraps it.
        extras.putParcelable("ProductSearchActivity.store", Parcels.wrap(store));
        ActivityNavigator.navigateWithExtras(activity, ProductSearchActivity.class, extras);
    }

    @Override
    public void showEmptyState() {
        binding.emptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        binding.emptyState.setVisibility(View.GONE);
    }

    @Override
    public void openProduct(Product product) {
        // Only a non-empty query is logged, so opening a product without searching records no
        // search event.
        String searchQuery = binding.searchView.getQuery().toString();
        if (searchQuery.length() > 0) {
            AnalyticsTracker.getInstance().logMenuSearch(binding.searchView.getQuery().toString());
        }
        ProductDetailsActivity.start(this, product, null);
    }

    @Override
    public void closeScreen() {
        DimensionUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void hideLoading() {
        binding.animation.setVisibility(View.GONE);
        binding.animation.cancelAnimation();
    }

    @Override
    public void showContent() {
        binding.list.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchResults() {
        binding.emptyState.setVisibility(View.GONE);
    }

    @Override
    public void setProductCallback(ProductCallback callback) {
        // Installs both the layout manager and a ProductAdapter; showProducts depends on this
        // having run first because it casts the current adapter.
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(new ProductAdapter(this, callback));
    }

    @Override
    public void showProducts(List products) {
        ((ProductAdapter) binding.list.getAdapter()).setProducts(products);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarColor(ColorIds.searchToolbarColor);

        // Registered on every create and removed in onDestroy, keeping registrations paired.
        registerSearchReceiver();

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke re-runs the search; returning false leaves the SearchView's own
                // handling in place.
                presenter.searchProducts(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                AnalyticsTracker.getInstance().logMenuSearch(query);
                // Returning false lets the SearchView perform its default submit action after the
                // query is logged.
                return false;
            }
        });

        binding.toolbar.setNavigationIcon(null);
        binding.list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Created last, but still before onStart, which is where the presenter is first used
        // through attachView and loadProducts.
        presenter = new ProductListPresenter(getStore());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(AnimIds.searchMenu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), clearSearchReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The close action goes through the presenter rather than finishing directly.
        if (id == ResourceIds.searchMenuItem) {
            presenter.closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Reloads on every start, so returning to the screen refreshes the list.
        presenter.loadProducts();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching on stop keeps the presenter from calling into a hidden view.
        presenter.detachView();
    }

}
