/*
 * Binds StoreMapFragment's call and direction buttons. The call button is stored in the fragment's
 * callButton field, and both buttons get debounced listeners that pass the tapped view to onClick,
 * which switches on its id. Both views are kept so unbind can detach their listeners. unbind
 * clears the field and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreMapFragment_ViewBinding implements Unbinder {
  private StoreMapFragment target;

  private View callButtonView;

  private View directionButtonView;

  public StoreMapFragment_ViewBinding(final StoreMapFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.callButton, "field 'callButton' and method 'onClick'");
    target.callButton = Utils.castView(view, R.id.callButton, "field 'callButton'", ImageButton.class);
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // directionButton gets no fragment field, only the listener, so onClick tells the two buttons
    // apart by view id alone.
    view = Utils.findRequiredView(source, R.id.directionButton, "method 'onClick'");
    directionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callButton = null;

    callButtonView.setOnClickListener(null);
    callButtonView = null;
    directionButtonView.setOnClickListener(null);
    directionButtonView = null;
  }
}
