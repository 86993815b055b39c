/*
 * Shows one store's details in a toolbar screen that hosts StoreDetailFragment. start packs the
 * store, a selection flag, an order type label and a source screen name into extras. onCreate
 * reads these values from saved state, or from the launch extras on first creation. It then sets
 * the title and shows the fragment. onSaveInstanceState writes the same keys back, so rotation and
 * launch use one code path.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import android.app.Activity;
import android.os.Bundle;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.analytics2.AnalyticsTracker;
import app.di.LayoutIds2;
import app.model.types.FulfillmentType;
import app.navigation.StoreNavigationSource;
import org.parceler.Parcels;
import ui.helpers.ActivityNavigator;

public class StoreDetailActivity extends StoreDetailBaseActivity {
    private static final String EXTRA_KEY_SELECTING_STORE = "StoreDetailActivity.EXTRA_KEY_SELECTING_STORE";
    private static final String EXTRA_KEY_STORE = "StoreDetailActivity.EXTRA_KEY_STORE";

    private Store store;
    private boolean selectingStore;
    private String orderType;
    private StoreNavigationSource fromScreen;

    @Override
    protected boolean shouldUseToolbar() {
        return true;
    }


    @Override
    public void onBackPressed() {
        // Logs the exit event before the default back handling finishes the screen.
        AnalyticsTracker.getInstance().engageExitSelectCoffeebar();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activity_store_detail);

        // On first creation no state has been saved, so the launch extras are read through the
        // same keys.
        if (savedInstanceState == null) {
            savedInstanceState = ActivityNavigator.extrasOf(this);
        }
        if (savedInstanceState != null) {
            selectingStore = savedInstanceState.getBoolean(EXTRA_KEY_SELECTING_STORE);
            // The store was wrapped with Parceler in start or onSaveInstanceState, so it must be
            // unwrapped here.
            store = (Store) Parcels.unwrap(savedInstanceState.getParcelable(EXTRA_KEY_STORE));
            orderType = savedInstanceState.getString("orderType");
            // A missing source falls back to NewOrder. valueOf throws if the stored name does not
            // match a constant.
            fromScreen = StoreNavigationSource.valueOf(savedInstanceState.getString("fromScreen", StoreNavigationSource.NewOrder.name()));
        }
        updateStoreState();
        showDetailFragment();
    }

    /**
     * Titles the screen with the store's name.
     */
    private void updateStoreState() {
        // Without a store, the toolbar keeps its default title.
        if (store != null) {
            setToolbarTitle(store.getName());
        }
    }

    private void showDetailFragment() {
        // FulfillmentType.fromValue parses the label string that start stored under "orderType".
        StoreDetailFragment.showStoreWithOrder(getSupportFragmentManager(), store, selectingStore, FulfillmentType.fromValue(orderType),fromScreen);
    }

    public static void start(Activity from, Store store, boolean selectStore, FulfillmentType fulfillmentType, StoreNavigationSource source) {
        Bundle b = new Bundle();
        b.putBoolean(EXTRA_KEY_SELECTING_STORE, selectStore);
        b.putParcelable(EXTRA_KEY_STORE, Parcels.wrap(store));
        // The type is stored as its label text, not as the enum name.
        b.putString("orderType", fulfillmentType.label);
        b.putString("fromScreen", source.name());
        launchActivity(from, b);
    }

    private static void launchActivity(Activity from, Bundle extras) {
        ActivityNavigator.launch(from, StoreDetailActivity.class, extras);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(EXTRA_KEY_SELECTING_STORE, selectingStore);
        outState.putParcelable(EXTRA_KEY_STORE, Parcels.wrap(store));
        outState.putString("orderType", orderType);
        // fromScreen is skipped when null; on restore, the missing value then becomes NewOrder.
        if (fromScreen != null) {
            outState.putString("fromScreen", fromScreen.name());
        }
        // The keys are written before the superclass saves its own state.
        super.onSaveInstanceState(outState);
    }

}
