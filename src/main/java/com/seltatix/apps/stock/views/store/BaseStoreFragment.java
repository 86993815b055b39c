package com.seltatix.apps.stock.views.store;

import android.os.Bundle;
import android.view.View;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.model.types.FulfillmentType;
import app.navigation.StoreNavigationSource;
import ui.dialog.BaseFragment;

/**
 * Base of the store picker fragments (home, search, map search, locator, store map). They share
 * the arguments their newInstance methods write ("IsSelectingStoreKey", "orderType",
 * "StoreHomePresenter.isMobileAppSupported", "fromScreen"), the store picked on the map or list,
 * and a root view kept across view recreation (the store map inflates a new one each time).
 */
public abstract class BaseStoreFragment extends BaseFragment {
    public Store selectedStore;
    protected View rootView;

    /**
     * True when the screen was opened to pick a store for an order.
     */
    public boolean isSelectingStore() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean("IsSelectingStoreKey");
    }

    /**
     * Picking a store for an order is the order flow.
     */
    protected boolean isOrderFlow() {
        return isSelectingStore();
    }

    protected boolean getSelectionMode() {
        return isSelectingStore();
    }

    /**
     * Unknown when no order type was passed.
     */
    public FulfillmentType getOrderType() {
        Bundle arguments = getArguments();
        return FulfillmentType.fromValue(arguments == null ? null : arguments.getString("orderType"));
    }

    /**
     * The order type the listed stores must support; Unknown keeps every store.
     */
    protected FulfillmentType getStoreFilter() {
        return isSelectingStore() ? getOrderType() : FulfillmentType.Unknown;
    }

    protected FulfillmentType getNearbyStoreFilter() {
        return getStoreFilter();
    }

    /**
     * The store filter starts on while a store is picked for an order.
     */
    protected boolean isFilterEnabled() {
        return isSelectingStore();
    }

    /**
     * The filter only matters while picking a store for an order.
     */
    protected boolean shouldHideFilter() {
        return !isSelectingStore();
    }

    protected boolean isMobileAppSupported() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean("StoreHomePresenter.isMobileAppSupported", false);
    }

    /**
     * NewOrder when no source was passed.
     */
    public StoreNavigationSource getFromScreen() {
        Bundle arguments = getArguments();
        if (arguments == null) return StoreNavigationSource.NewOrder;
        return StoreNavigationSource.valueOf(arguments.getString("fromScreen", StoreNavigationSource.NewOrder.name()));
    }

    /**
     * Re-applies the search locator state after a child screen closed; nothing to do here.
     */
    public void refreshSearchLocatorState() {
    }

    /**
     * The host offers the back press here first; true means it was used. Not used here.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * false hides the screen from accessibility services while a child screen covers it; nothing
     * to do here.
     */
    public void setAccessibilityImportant(boolean important) {
    }

    /**
     * Called when a parent hides this fragment; nothing to do here.
     */
    public void onHidden() {
    }
}
