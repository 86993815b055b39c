/*
 * A saved order for a vendor, holding ids for the order, vendor and store, a name, disabled and
 * online flags, and a product list. The fields are public, and the parcel wrapper reads and writes
 * them directly. Equality and hashing use favoriteOrderId only.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FavoriteOrder {

    public long favoriteOrderId;
    public long vendorId;
    public long storeId;
    public String name;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public List<FavoriteProduct> products;

    public FavoriteOrder(){}

    /**
     * storeId comes from store.getStoreId(), so a null store throws NullPointerException. products
     * stays null until setProducts is called.
     */
    public FavoriteOrder(long favoriteOrderId, String name, long vendorId, String vendorName, boolean disabled, boolean online, Store store) {
        this.favoriteOrderId = favoriteOrderId;
        this.name = name;
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.disabled = disabled;
        this.online = online;
        this.storeId = store.getStoreId();
    }

    /**
     * Without a store, storeId is set to vendorId. This relies on vendorId having been assigned on
     * the line before, so that order must stay.
     */
    public FavoriteOrder(long favoriteOrderId, String name, long vendorId, String vendorName, boolean disabled, boolean online) {
        this.favoriteOrderId = favoriteOrderId;
        this.name = name;
        this.vendorId = vendorId;
        this.storeId = this.vendorId;
        this.vendorName = vendorName;
        this.disabled = disabled;
        this.online = online;
    }

    public long getFavoriteOrderId() {
        return favoriteOrderId;
    }

    public List<FavoriteProduct> getProducts() {
        return products;
    }

    public String getName(){
        return this.name;
    }

    public void setProducts(List<FavoriteProduct> products) {
        this.products = products;
    }

    public long getVendorId() {
        return vendorId;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public boolean isDisabled(){
        return this.disabled;
    }

    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean equals(Object other) {
        // Compares favoriteOrderId only, so orders with different names or products but one id are
        // equal.
        return other != null && other instanceof FavoriteOrder && ((FavoriteOrder)other).favoriteOrderId == this.favoriteOrderId;
    }

    @Override
    public int hashCode() {
        // XOR of the high and low 32 bits of favoriteOrderId, matching Long.hashCode and
        // consistent with equals.
        return (int) (favoriteOrderId ^ (favoriteOrderId >>> 32));
    }
}
