/*
 * Assigns a BasketTimeApi data source directly to a StoreDetailFragment's package-private field
 * from outside the fragment.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import app.rewards.BasketTimeApi;

public abstract class StoreDetailBinder {

    public static void setDataSource(StoreDetailFragment fragment, BasketTimeApi dataSource) {
        fragment.dataSource = dataSource;
    }

}
