/*
 * Main-thread callback that the visible-area search posts once its results are queued; it ignores
 * the exception and redraws the fragment's markers from its visible stores.
 */
package com.seltatix.apps.stock.views.store;

import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;

/*Redraws the map markers without moving the camera*/
class MapRefreshCallback implements BackgroundTaskUtils.Callback {
    final StoreListFragment listFragment;

    MapRefreshCallback(StoreListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public void onResult(Exception ex) {
        listFragment.updateMap(null, false);
    }
}
