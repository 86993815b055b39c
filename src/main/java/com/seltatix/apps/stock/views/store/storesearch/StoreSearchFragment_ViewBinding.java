/*
 * Binds StoreSearchFragment's two image buttons and wires click handlers on three views that call
 * the fragment's click methods, then releases them all in unbind. The constructor looks up each
 * view by id and fails if one is missing. It keeps the views so unbind can detach the listeners
 * later.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreSearchFragment_ViewBinding implements Unbinder {
  private StoreSearchFragment target;

  private View listViewButton;

  private View mapViewButton;

  private View directionButton;

  public StoreSearchFragment_ViewBinding(final StoreSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'listViewClicked'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ImageButton.class);
    listViewButton = view;
    // Debouncing listeners stop a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mapView, "field 'mapView' and method 'mapViewClicked'");
    target.mapView = Utils.castView(view, R.id.mapView, "field 'mapView'", ImageButton.class);
    mapViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapViewClicked();
      }
    });
    // directionButton has no field on the fragment, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.directionButton, "method 'myLocationButtonClicked'");
    directionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLocationButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreSearchFragment target = this.target;
    // A second unbind call throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mapView = null;

    listViewButton.setOnClickListener(null);
    listViewButton = null;
    mapViewButton.setOnClickListener(null);
    mapViewButton = null;
    directionButton.setOnClickListener(null);
    directionButton = null;
  }
}
