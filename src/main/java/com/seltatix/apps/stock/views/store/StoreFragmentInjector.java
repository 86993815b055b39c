/*
 * Sets the location data source into a StoreListFragment's storeService field by direct
 * assignment.
 */
package com.seltatix.apps.stock.views.store;

import app.rewards.LocationDataSource;

public abstract class StoreFragmentInjector {
  public static void injectStoreDependency(StoreListFragment frag, LocationDataSource dataSource) {
    frag.storeService = dataSource;
  }
}
