/*
 * Holds the outcome of an order request: a success flag, the items not transferred, an address, an
 * optional new store, throttled and closed flags, and any exception. The @Parcel annotation lets
 * Parceler pass it around, and reading it back from a parcel uses the no-argument constructor.
 */
package com.seltatix.apps.stock.utils;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import org.parceler.Parcel;

@Parcel public class DeliveryOrderResult {
    public boolean isThrottled = false;
    public boolean isClosed = false;

    public boolean success;
    public Store newStore = null;
    public String[] itemsNotTransferred;
    public DeliveryAddress address = null;
    public Exception exception;

    public DeliveryOrderResult() {
    }

    /**
     * Leaves newStore null and both flags false.
     */
    public DeliveryOrderResult(boolean success, String[] itemsNotTransferred, DeliveryAddress address, Exception exception) {
        this.success=success;
        this.itemsNotTransferred=itemsNotTransferred;
        this.address=address;
        this.exception=exception;
    }

    public DeliveryOrderResult(boolean success, String[] itemsNotTransferred, DeliveryAddress address, Store store, Exception exception) {
        this.success=success;
        this.itemsNotTransferred=itemsNotTransferred;
        this.address=address;
        this.newStore=store;
        this.exception=exception;
    }
}
