/*
 * Binds six views of a DeliverSelectStoreActivity's layout into its fields: recyclerView,
 * swipeRefreshLayout, searchBarContainer, deliveryAddressTxt, mToolbar and blurView. Every lookup
 * is required, so a layout that lacks any of these ids, or holds a different view type there,
 * fails in the constructor with an IllegalStateException naming the field. No click handlers are
 * bound. unbind nulls all six fields so the activity no longer references the views, and it throws
 * if called a second time.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.ResizableImageView;

public class DeliverSelectStoreActivity_ViewBinding implements Unbinder {
  private DeliverSelectStoreActivity target;

  public DeliverSelectStoreActivity_ViewBinding(DeliverSelectStoreActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.searchBarContainer = Utils.findRequiredViewAsType(source, R.id.search_bar_container, "field 'searchBarContainer'", RelativeLayout.class);
    target.deliveryAddressTxt = Utils.findRequiredViewAsType(source, R.id.delivery_address_txt, "field 'deliveryAddressTxt'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blurView'", ResizableImageView.class);
  }

  @Override
  public void unbind() {
    DeliverSelectStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.searchBarContainer = null;
    target.deliveryAddressTxt = null;
    target.mToolbar = null;
    target.blurView = null;
  }
}
