/*
 * Shows a single store on a map. The store is read from the "store" fragment argument, and a
 * SupportMapFragment is added half a second after the view is created. Once the map reports ready,
 * the camera is centred on the store, a marker is placed, and a StoreMarkerManager is created for
 * that marker. A broadcast receiver, registered with the view and unregistered in onDestroyView,
 * asks that manager to refresh the marker whenever AppEvent.StoresUpdated arrives. Call and
 * direction taps go through onClick to the phone dialer or ActivityNavigator.showDirections, and
 * the call button is hidden when the store has no phone number.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import app.location.BroadcastUtils;
import app.model.types.AppEvent;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import ui.helpers.ActivityNavigator;
import com.seltatix.apps.stock.views.store.BaseStoreFragment;
import com.seltatix.apps.stock.views.store.StoreMarkerManager;
import app.util3.AppHelper;
import ui.helpers.DialogUtils;

import org.parceler.Parcels;

public class StoreMapFragment extends BaseStoreFragment
  implements OnMapReadyCallback {

  /**
   * Bound by StoreMapFragment_ViewBinding; updateCallButton sets its visibility as soon as the
   * view is bound.
   */
  @BindView(R.id.callButton)
  ImageButton callButton;

  /**
   * Stays null until onMapReady; setupMap checks it before touching the map.
   */
  private GoogleMap map;
  private Marker storeMarker;
  /**
   * Null until setupMap has run with both a map and a store, which lets the receiver ignore
   * updates that arrive earlier.
   */
  private StoreMarkerManager markerPresenter;
  Unbinder unbinder;

  BroadcastReceiver storeUpdateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Broadcasts that arrive before the map is set up, or after the fragment is removed, are
      // dropped.
      if (!isAdded() || markerPresenter == null) {
        return;
      }
      // update the marker
      markerPresenter.refreshMarker(storeMarker);
    }
  };

  @Override
  public boolean onBackPressed() {
    // Removes the top entry of the parent's child back stack and returns true, so the back press
    // counts as handled and the activity does not act on it too.
    getParentFragment().getChildFragmentManager().popBackStackImmediate();
    return true;
  }

  @Override
  public void onHidden() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is inflated and bound once per view. onDestroyView clears rootView, so a view
    // recreated from the back stack is bound, set up and registered again.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_store_map, container, false);
      unbinder = ButterKnife.bind(this, rootView);

      initMapAsync();
      registerStoreReceiver();
      updateCallButton();
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
    // Unregistered with the same application context used in registerStoreReceiver, so a rebuilt
    // view can register the receiver again without doubling it.
    BroadcastUtils.unregisterReceiver(DrabeLioApplication.getInstance(), storeUpdateReceiver);
    rootView = null;
  }

  @Override
  public void onMapReady(GoogleMap map) {
    // Called through getMapAsync in initMapAsync; every map setup step starts here.
    this.map = map;
    setupMap();
  }

  private void addStoreMarker(Store store) {
    // The icon resource depends on the store, chosen by StoreMarkerManager.getIconRes.
    BitmapDescriptor markerIcon = AppHelper.createMarkerIcon(StoreMarkerManager.getIconRes(store));
    MarkerOptions markerOptions = new MarkerOptions()
      .position(new LatLng(store.getLatitude(), store.getLongitude()))
      .icon(markerIcon);

    // Only called from setupMap after map was checked for null; the marker is kept for the
    // presenter and for refreshes.
    storeMarker = map.addMarker(markerOptions);
  }

  private void registerStoreReceiver() {
    BroadcastUtils.registerReceiver(DrabeLioApplication.getInstance(), storeUpdateReceiver, AppEvent.StoresUpdated);
  }

  private Store getStore() {
    // The store is unwrapped from the arguments on every call rather than cached in a field.
    return Parcels.unwrap(getArguments().getParcelable("store"));
  }

  private void initMapAsync() {
    // add the map fragment after a short delay
    Handler handler = new Handler();
    // The Handler belongs to the thread that calls onCreateView, and the runnable re-checks
    // isAdded because the fragment may be removed during the 500 ms wait.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isAdded() || isDetached()) {
          return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        // The lookup by tag reuses a map fragment already in the child manager, for example one
        // restored after recreation, instead of adding a second one.
        SupportMapFragment mapFragment =
          (SupportMapFragment) fragmentManager.findFragmentByTag("storeMapFragmentContainer");
        if (mapFragment == null) {
          mapFragment = new SupportMapFragment();
          FragmentTransaction transaction = fragmentManager.beginTransaction();
          transaction.add(R.id.storeMapFragmentContainer, mapFragment, "storeMapFragmentContainer");
          // only commit while the activity is not finishing
          Activity activity = getActivity();
          if (activity != null && !activity.isFinishing()) {
            // commitAllowingStateLoss avoids an exception if state was already saved, and
            // executePendingTransactions attaches the map fragment at once instead of later.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
          }
        }
        // When the map is ready, onMapReady on this fragment runs setupMap.
        mapFragment.getMapAsync(StoreMapFragment.this);
      }
    }, 500);
  }

  private void moveCameraToStore(Store store) {
    CameraUpdate centerMarker = CameraUpdateFactory.newCameraPosition(
      new CameraPosition.Builder()
        .target(new LatLng(
          store.getLatitude(), store.getLongitude()))
        .zoom(15.5f)
        .build());

    // moveCamera jumps straight to the position at zoom 15.5, without animation.
    map.moveCamera(centerMarker);
  }

  private void openDirections() {
    Store store = getStore();
    if (store == null) return;
    ActivityNavigator.showDirections(getActivity(), store.getLatitude(), store.getLongitude(), store.getName());
  }

  private void createPresenter(Store store) {
    markerPresenter = new StoreMarkerManager(store, storeMarker, map);
  }

  private void setupMap() {
    Store store = getStore();
    // The marker must exist before createPresenter, because StoreMarkerManager receives
    // storeMarker, which addStoreMarker sets.
    if (map != null && store != null) {
      moveCameraToStore(store);
      addStoreMarker(store);
      createPresenter(store);
    }
  }

  private void updateCallButton() {
    Store store = getStore();
    // hide the call button when the store has no phone number
    if (store != null && store.getPhone() != null && !store.getPhone().isEmpty()) {
      callButton.setVisibility(View.VISIBLE);
    } else {
      callButton.setVisibility(View.GONE);
    }
  }

  void dialStorePhone() {
    Store store = getStore();
    // A missing store shows an alert. An empty phone number returns silently, since
    // updateCallButton has already hidden the button in that case.
    if (store == null) {
      DialogUtils.showAlert(getActivity(),
        getString(R.string.phoneUnableToCall),
        getString(R.string.phoneInvalidNumber));
      return;
    }

    String phoneNumber = store.getPhone();
    if (phoneNumber == null || phoneNumber.isEmpty()) {
      return;
    }

    // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so the
    // user still confirms it.
    Intent dialer = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    startActivity(dialer);
  }

  /**
   * The binding class attaches this to callButton and directionButton; any other id falls through
   * the switch and does nothing.
   */
  @OnClick
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.directionButton:
        openDirections();
        break;
      case R.id.callButton:
        dialStorePhone();
        break;
    }
  }
}
