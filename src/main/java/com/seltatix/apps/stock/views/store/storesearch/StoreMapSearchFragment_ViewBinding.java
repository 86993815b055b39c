/*
 * Wires StoreMapSearchFragment's searchThisArea button. The constructor finds the required view,
 * assigns the field and routes debounced clicks to searchThisAreaClicked, and unbind clears the
 * field and listener, failing if it is called twice.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreMapSearchFragment_ViewBinding implements Unbinder {
  private StoreMapSearchFragment target;

  private View searchThisAreaView;

  @UiThread
  public StoreMapSearchFragment_ViewBinding(final StoreMapSearchFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.searchThisArea, "field 'searchThisArea' and method 'searchThisAreaClicked'");
    target.searchThisArea = Utils.castView(view, R.id.searchThisArea, "field 'searchThisArea'", Button.class);
    searchThisAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchThisAreaClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMapSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchThisArea = null;

    // Detaching the listener keeps a later click from reaching the unbound fragment.
    searchThisAreaView.setOnClickListener(null);
    searchThisAreaView = null;
  }
}
