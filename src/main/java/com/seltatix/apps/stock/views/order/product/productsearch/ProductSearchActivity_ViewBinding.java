/*
 * Looks up the product search screen's views by id and assigns them to ProductSearchActivity's
 * fields: toolbar, search box, recent-products label, results list, no-matches message and the
 * progress animation. Every lookup is required and typed, so a missing or mistyped view fails
 * immediately. unbind clears each field and throws if called a second time.
 */
package com.seltatix.apps.stock.views.order.product.productsearch;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // This is the AndroidX SearchView, not the framework one; a framework SearchView at this id
    // would fail the type check.
    target.mProductSearchView = Utils.findRequiredViewAsType(source, R.id.productSearchView, "field 'mProductSearchView'", SearchView.class);
    target.mRecentProductsTextView = Utils.findRequiredViewAsType(source, R.id.recentProductsTextView, "field 'mRecentProductsTextView'", DrabeLioTextView.class);
    target.mProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.productsRecyclerView, "field 'mProductsRecyclerView'", RecyclerView.class);
    target.mNoMatchesTextView = Utils.findRequiredViewAsType(source, R.id.noMatchesTextView, "field 'mNoMatchesTextView'", DrabeLioTextView.class);
    // The progress indicator is a Lottie animation view, not a ProgressBar, despite the field
    // name.
    target.mProductSearchProgressBar = Utils.findRequiredViewAsType(source, R.id.productSearchProgressBar, "field 'mProductSearchProgressBar'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    // Protects against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProductSearchView = null;
    target.mRecentProductsTextView = null;
    target.mProductsRecyclerView = null;
    target.mNoMatchesTextView = null;
    target.mProductSearchProgressBar = null;
  }
}
