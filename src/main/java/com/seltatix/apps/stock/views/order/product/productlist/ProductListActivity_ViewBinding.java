/*
 * Looks up the product list screen's views by id and assigns them to ProductListActivity's fields:
 * toolbar, order handoff panel, product and disclaimer lists, and the parts of the basket button.
 * Each lookup is required, so a layout lacking any of these ids fails at bind time rather than
 * later with a null field. unbind clears every field and may run only once per binding.
 */
package com.seltatix.apps.stock.views.order.product.productlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.basket.OrderHandoffView;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    // The description string names the field, so a missing view produces an error that says which
    // field it was meant for.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOrderHandoffView = Utils.findRequiredViewAsType(source, R.id.orderHandoffView, "field 'mOrderHandoffView'", OrderHandoffView.class);
    target.mProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'mProductRecyclerView'", RecyclerView.class);
    target.mDisclaimersRecyclerView = Utils.findRequiredViewAsType(source, R.id.disclaimersRecyclerView, "field 'mDisclaimersRecyclerView'", RecyclerView.class);
    // The container is looked up without a type cast, so any View subclass in the layout is
    // accepted here.
    target.mBasketFabContainer = Utils.findRequiredView(source, R.id.basketFABContainer, "field 'mBasketFabContainer'");
    target.mBasketFab = Utils.findRequiredViewAsType(source, R.id.basketFAB, "field 'mBasketFab'", FloatingActionButton.class);
    target.mBasketFabImageView = Utils.findRequiredViewAsType(source, R.id.basketFabImageView, "field 'mBasketFabImageView'", AppCompatImageView.class);
    // The basket text and image sit alongside the FAB as separate views, so the activity can
    // update them independently of the button.
    target.mBasketFabText = Utils.findRequiredViewAsType(source, R.id.basketFABText, "field 'mBasketFabText'", DrabeLioTextView.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // A repeated unbind throws, so callers must pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from using views whose layout has been released.
    target.mToolbar = null;
    target.mOrderHandoffView = null;
    target.mProductRecyclerView = null;
    target.mDisclaimersRecyclerView = null;
    target.mBasketFabContainer = null;
    target.mBasketFab = null;
    target.mBasketFabImageView = null;
    target.mBasketFabText = null;
  }
}
