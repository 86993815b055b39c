/*
 * Looks up the swipe-refresh layout and the recycler view under source and stores them in the
 * activity's fields. unbind clears them, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.seltatix.apps.stock.views.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ManageAddressesActivity_ViewBinding implements Unbinder {
  private ManageAddressesActivity target;

  /**
   * A missing or wrongly typed view makes the lookup throw with the field named.
   */
  public ManageAddressesActivity_ViewBinding(ManageAddressesActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageAddressesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
