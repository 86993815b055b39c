/*
 * Connects a StoreDetailFragment to its inflated layout. The constructor looks up each required
 * view by id in source and stores it in the fragment's fields. It also attaches debounced click
 * listeners that forward taps to the fragment's handler methods. Every view given a listener is
 * also kept in a private field so unbind can detach it. unbind is meant to run once after
 * construction: it nulls the fragment's view fields and removes the listeners, and a second call
 * throws IllegalStateException.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  private StoreDetailFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's startNewOrder field points
   * to the same view.
   */
  private View startNewOrderView;

  private View faveStoreIconView;

  /**
   * The direction view has no matching field on the fragment, so this reference is the only one
   * unbind can use to detach its listener.
   */
  private View directionView;

  private View directionsButtonContainerView;

  private View callButtonContainerView;

  private View uberButtonContainerView;

  public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the quoted field if the id
    // is missing from source or the view has another type, so a layout lacking any of these views
    // stops binding at that line.
    target.hoursContainer = Utils.findRequiredViewAsType(source, R.id.hoursContainer, "field 'hoursContainer'", LinearLayout.class);
    target.timeNotAvailableMessage = Utils.findRequiredViewAsType(source, R.id.timeNotAvailableMessage, "field 'timeNotAvailableMessage'", TextView.class);
    target.amenitiesContainer = Utils.findRequiredViewAsType(source, R.id.amenitiesContainer, "field 'amenitiesContainer'", LinearLayout.class);
    target.uberTag = Utils.findRequiredViewAsType(source, R.id.uberTag, "field 'uberTag'", TextView.class);
    target.callTag = Utils.findRequiredViewAsType(source, R.id.callTag, "field 'callTag'", TextView.class);
    target.directionsTag = Utils.findRequiredViewAsType(source, R.id.directionsTag, "field 'directionsTag'", TextView.class);
    target.amenitiesText = Utils.findRequiredViewAsType(source, R.id.amenitiesText, "field 'amenitiesText'", TextView.class);
    target.uberIcon = Utils.findRequiredViewAsType(source, R.id.uberIcon, "field 'uberIcon'", ImageView.class);
    target.callIcon = Utils.findRequiredViewAsType(source, R.id.callIcon, "field 'callIcon'", ImageView.class);
    target.directionsIcon = Utils.findRequiredViewAsType(source, R.id.directionsIcon, "field 'directionsIcon'", ImageView.class);
    target.closedNow = Utils.findRequiredViewAsType(source, R.id.closedNow, "field 'closedNow'", DrabeLioTextView.class);
    target.mapFragmentContainer = Utils.findRequiredViewAsType(source, R.id.mapFragmentContainer, "field 'mapFragmentContainer'", FrameLayout.class);
    // storeScheduleContainer is bound as a plain View, so the fragment can only use View methods
    // on it without a cast.
    target.storeScheduleContainer = Utils.findRequiredView(source, R.id.storeScheduleContainer, "field 'storeScheduleContainer'");
    // The view is looked up once and reused for both the typed field and the listener, so the
    // Button the fragment holds is the same instance that receives the clicks.
    view = Utils.findRequiredView(source, R.id.startNewOrder, "field 'startNewOrder' and method 'startNewOrderPressed'");
    target.startNewOrder = Utils.castView(view, R.id.startNewOrder, "field 'startNewOrder'", Button.class);
    startNewOrderView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so rapid double taps call startNewOrderPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.startNewOrderPressed();
      }
    });
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.hourTitle = Utils.findRequiredViewAsType(source, R.id.hourTitle, "field 'hourTitle'", TextView.class);
    target.mobileNotSupportedLayout = Utils.findRequiredViewAsType(source, R.id.mobileNotSupportedLayout, "field 'mobileNotSupportedLayout'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faveStoreIcon, "field 'faveStoreIcon' and method 'toggleFavLocation'");
    target.faveStoreIcon = Utils.castView(view, R.id.faveStoreIcon, "field 'faveStoreIcon'", ImageView.class);
    faveStoreIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.toggleFavLocation();
      }
    });
    // direction and directionsButtonContainer both call storeDetailContainerClicked, so a tap on
    // either view leads to the same handler.
    view = Utils.findRequiredView(source, R.id.direction, "method 'storeDetailContainerClicked'");
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.storeDetailContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.directionsButtonContainer, "method 'storeDetailContainerClicked'");
    directionsButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.storeDetailContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.callButtonContainer, "method 'callContainerClicked'");
    callButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.callContainerClicked();
      }
    });
    // Tapping uberButtonContainer calls openUberApp; the uberIcon and uberTag fields bound above
    // have no listener of their own.
    view = Utils.findRequiredView(source, R.id.uberButtonContainer, "method 'openUberApp'");
    uberButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.openUberApp();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be nulled; the null check makes a repeated unbind throw instead of failing on the
    // already-cleared view fields.
    StoreDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hoursContainer = null;
    target.timeNotAvailableMessage = null;
    target.amenitiesContainer = null;
    target.uberTag = null;
    target.callTag = null;
    target.directionsTag = null;
    target.amenitiesText = null;
    target.uberIcon = null;
    target.callIcon = null;
    target.directionsIcon = null;
    target.closedNow = null;
    target.mapFragmentContainer = null;
    target.storeScheduleContainer = null;
    target.startNewOrder = null;
    target.storeAddress = null;
    target.distance = null;
    target.hourTitle = null;
    target.mobileNotSupportedLayout = null;
    target.storeName = null;
    target.faveStoreIcon = null;

    // Removing each listener means a tap that arrives after unbind no longer reaches the fragment,
    // and the views stop holding listeners that reference it.
    startNewOrderView.setOnClickListener(null);
    startNewOrderView = null;
    faveStoreIconView.setOnClickListener(null);
    faveStoreIconView = null;
    directionView.setOnClickListener(null);
    directionView = null;
    directionsButtonContainerView.setOnClickListener(null);
    directionsButtonContainerView = null;
    callButtonContainerView.setOnClickListener(null);
    callButtonContainerView = null;
    uberButtonContainerView.setOnClickListener(null);
    uberButtonContainerView = null;
  }
}
