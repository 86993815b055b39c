/*
 * Connects StoreLocatorFragment's annotated fields and click handlers to the views of its inflated
 * layout. The constructor looks up each required view by id, assigns five fields and attaches
 * click listeners for the filter, clear and cancel buttons, and unbind reverses all of it. Clicks
 * go through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreLocatorFragment_ViewBinding implements Unbinder {
  private StoreLocatorFragment target;

  /**
   * Views with listeners are kept so unbind can detach them; the filter button's view also fills
   * the fragment's field.
   */
  private View filterButtonView;

  private View cancelButtonView;

  private View searchClearView;

  @UiThread
  public StoreLocatorFragment_ViewBinding(final StoreLocatorFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has
    // another type; the quoted text names the field in that error.
    target.searchField = Utils.findRequiredViewAsType(source, R.id.searchField, "field 'searchField'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // filterButton is both a field and a click target, so the view is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.filterButton, "field 'filterButton' and method 'filterButton'");
    target.filterButton = Utils.castView(view, R.id.filterButton, "field 'filterButton'", ImageView.class);
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterButton();
      }
    });
    target.recentlySearched = Utils.findRequiredViewAsType(source, R.id.recentlySearched, "field 'recentlySearched'", TextView.class);
    target.emptySearchView = Utils.findRequiredViewAsType(source, R.id.emptySearchView, "field 'emptySearchView'", RelativeLayout.class);
    // searchClear and cancelButton have no fields; their views are kept only so the listeners can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.searchClear, "method 'searchClear'");
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelButton'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLocatorFragment target = this.target;
    // A second unbind fails rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchField = null;
    target.listView = null;
    target.filterButton = null;
    target.recentlySearched = null;
    target.emptySearchView = null;

    // Removing the listeners stops a click after unbind from calling into the fragment.
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
