/*
 * Hosts the store list: start and createIntent pack the screen options into a bundle, the private
 * getters read them back under the same keys through ActivityNavigator.sharedPreferences, and
 * onCreate passes them to a new StoreListFragment. The fragment reference is kept so back presses
 * reach it first. A receiver registered in onCreate and removed in onDestroy closes the screen
 * when the tipping flow broadcasts its chosen store.
 */
package com.seltatix.apps.stock.views.store;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics2.AnalyticsTracker;
import app.data.UserSessionManager;
import app.di.LayoutIds;
import app.di.ResourceIds;
import app.di.StringIds;
import app.location.BroadcastUtils;
import app.model.types.FulfillmentType;

import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.managers.DataSyncManager;

import ui.dialog.BaseActivity;
import ui.helpers.ActivityNavigator;

import app.navigation.StoreNavigationSource;

public class StoresActivity extends HiltStoresBaseActivity {
  private boolean hasNearbyStore = false;

  StoreListFragment storeFragment;
  private static final String IS_SELECTING_STORE_KEY = "isSelectingStore";

  private FulfillmentType getDeliveryMode() {
    // Reads back the label that start and createIntent store, converting it with
    // FulfillmentType.fromValue.
    return FulfillmentType.fromValue(ActivityNavigator.sharedPreferences(this).getString("deliveryMode"));
  }
  private boolean getHasNearbyStore() {
    return ActivityNavigator.sharedPreferences(this).getBoolean("StoresActivity.hasNearByStore", false);
  }
  private StoreNavigationSource getFromScreen() {
    // Defaults to NewOrder when the key is missing; a name matching no constant makes valueOf
    // throw.
    return StoreNavigationSource.valueOf(ActivityNavigator.sharedPreferences(this).getString("StoresActivity.fromScreen", StoreNavigationSource.NewOrder.name()));
  }
  private boolean isMobileAppSupported() {
    return ActivityNavigator.sharedPreferences(this).getBoolean("StoresActivity.isMobileAppSupported", false);
  }

  private boolean isSelectingStore() {
    return ActivityNavigator.sharedPreferences(this).getBoolean(IS_SELECTING_STORE_KEY);
  }

  public StoresActivity() {}

  public static Intent createIntent(Activity activity, boolean isSelectingStore, FulfillmentType orderType, boolean isMobileAppSupported, boolean hasNearByStore, StoreNavigationSource fromScreen) {
    Intent intent = new Intent(activity, StoresActivity.class);
    // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought forward with the
    // activities above it removed, instead of a second copy being started.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    Bundle bundle = new Bundle();
    bundle.putBoolean(IS_SELECTING_STORE_KEY, isSelectingStore);
    // orderType and fromScreen must be non-null, since both are dereferenced here.
    bundle.putString("deliveryMode", orderType.label);
    bundle.putBoolean("StoresActivity.hasNearByStore", hasNearByStore);
    bundle.putBoolean("StoresActivity.isMobileAppSupported", isMobileAppSupported);
    bundle.putString("StoresActivity.fromScreen", fromScreen.name());
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  protected BaseActivity.ToolbarType getTransitionStyle() {
    // Selecting mode uses the BTT toolbar type; otherwise the base class decides.
    if (this.isSelectingStore()) {
      return ToolbarType.BTT;
    } else return super.getTransitionStyle();
  }

  @Override
  protected void onContentReady() {
    super.onContentReady();
    DataSyncManager.invalidate(DataSyncManager.DataType.FavoriteStores);
  }

  public void setHasNearbyStore(boolean hasNearbyStore) {
    this.hasNearbyStore = hasNearbyStore;
  }

  /**
   * Handles the broadcast that StoreSelectionFragment.onOrderAtStore sends in the
   * DashboardTipping flow. Other actions are ignored.
   */
  BroadcastReceiver tipSheetReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The receiver is registered for this action only, yet the action is checked again before
      // finishing.
      if (!BroadcastUtils.isAction(intent, "TipSheetStoreSelected")) return;
      finish();
    }
  };
  private void registerTipSheetReceiver() {
    // Registered on the application object, so onDestroy must unregister on that same object.
    BroadcastUtils.registerAction(DrabeLioApplication.getInstance(), this.tipSheetReceiver, "TipSheetStoreSelected");
  }

  /**
   * Same keys and values as createIntent, but navigation goes through ActivityNavigator without
   * those intent flags.
   */
  public static void start(Activity activity, boolean isSelectingStore, FulfillmentType orderType, boolean isMobileAppSupported, boolean hasNearByStore, StoreNavigationSource fromScreen) {
    Bundle bundle = new Bundle();
    bundle.putBoolean(IS_SELECTING_STORE_KEY, isSelectingStore);
    bundle.putString("deliveryMode", orderType.label);
    bundle.putBoolean("StoresActivity.hasNearByStore", hasNearByStore);
    bundle.putBoolean("StoresActivity.isMobileAppSupported", isMobileAppSupported);
    bundle.putString("StoresActivity.fromScreen", fromScreen.name());
    ActivityNavigator.navigateTo(activity, StoresActivity.class, bundle);
  }

  @Override
  public void onBackPressed() {
    // Analytics fire on every back press, including ones the fragment consumes.
    AnalyticsTracker.getInstance().engageExitSelectCoffeebar();
    if (!UserSessionManager.getInstance().isLoggedIn()) {
      AnalyticsTracker.getInstance().logCloseGuestStoreFinder();
    }
    // The fragment pops its own child screen first; only when it has none does the activity report
    // RESULT_CANCELED and close.
    if (storeFragment != null && storeFragment.handlesBackPress())
    {
      return;
    }
    setResult(RESULT_CANCELED);
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityStores);
    showStoreFragment();
    registerTipSheetReceiver();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    BroadcastUtils.unregister(DrabeLioApplication.getInstance(), tipSheetReceiver);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    setToolbarTitle(getString(StringIds.storesTitle));
  }

  private void showStoreFragment() {
    boolean isSelectingStore = isSelectingStore();
    FulfillmentType deliveryMode = getDeliveryMode();
    boolean isMobileAppSupported = isMobileAppSupported();
    boolean hasNearbyStore = getHasNearbyStore();
    StoreNavigationSource fromScreen = getFromScreen();
    setHasNearbyStore(hasNearbyStore);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    // The field keeps the new fragment for onBackPressed; replace removes whatever the container
    // held, including a fragment restored after recreation.
    StoreListFragment fragment = storeFragment = StoreListFragment.newInstance(isSelectingStore, deliveryMode, isMobileAppSupported, fromScreen);

    fragmentTransaction.replace(ResourceIds.storeFragmentContainer, fragment);
    // commitAllowingStateLoss does not throw when state is already saved, though the transaction
    // may then be lost on restore.
    fragmentTransaction.commitAllowingStateLoss();
  }
}
