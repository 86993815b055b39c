/*
 * Wires the product details screen's views into ProductDetailsActivity and routes taps on the
 * add-or-update button to the activity's addOrUpdateProductButtonPressed. The constructor looks up
 * each view by id under the given root and assigns it to the activity's fields. unbind later
 * clears those fields and the click listener. The order is fixed: construct once with the inflated
 * root, then call unbind exactly once.
 */
package com.seltatix.apps.stock.views.order.product.productdetails;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * Keeps the button view that carries the click listener, so unbind can detach the listener even
   * after the activity's own field has been nulled.
   */
  private View addOrUpdateProductButtonView;

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The button is fetched as a plain View first, because the same view is used both as the field
    // and as the click target; castView then checks it is a DrabeLioButton.
    view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
    target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", DrabeLioButton.class);
    addOrUpdateProductButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap should trigger
    // addOrUpdateProductButtonPressed once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrUpdateProductButtonPressed();
      }
    });
    target.categoriesRecycler = Utils.findRequiredViewAsType(source, R.id.modifierCategoriesRecycler, "field 'categoriesRecycler'", RecyclerView.class);
    target.disclaimerRecyclerView = Utils.findRequiredViewAsType(source, R.id.disclaimerRecycler, "field 'disclaimerRecyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields that may have been bound
    // again since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.addOrUpdateProductButton = null;
    target.categoriesRecycler = null;
    target.disclaimerRecyclerView = null;
    target.nestedScrollView = null;

    // Removing the listener breaks the anonymous class's reference to the activity, so the button
    // no longer holds the screen alive after unbinding.
    addOrUpdateProductButtonView.setOnClickListener(null);
    addOrUpdateProductButtonView = null;
  }
}
