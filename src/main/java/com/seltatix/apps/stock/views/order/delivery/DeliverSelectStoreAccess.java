/*
 * Lets code outside the activity class set the storeLocator field of a DeliverSelectStoreActivity
 * instance.
 */
package com.seltatix.apps.stock.views.order.delivery;

import app.rewards.LocationDataSource;

public abstract class DeliverSelectStoreAccess {

    public static void setStore(DeliverSelectStoreActivity instance, LocationDataSource storeLocator) {
        instance.storeLocator = storeLocator;
    }
}
