/*
 * Holds one placed order as public fields with getters. RecentOrder$$Parcelable reads and writes
 * those fields directly. Only favoriteOrderId and deliveryAddress have setters; the money amounts
 * are doubles and the times are kept as text.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * An order the user placed. CachedRecentOrder is its stored copy and RecentOrderJson builds it
 * from the ordering API's reply; both read and write the public fields directly.
 */
@Parcel
public class RecentOrder {

    public String orderId;
    public String oloId;
    public String orderRef;
    public long storeId;
    public long vendorId;
    public String vendorName;
    public String vendorReference;
    /**
     * Both product lists start empty rather than null. A parcel that carried a null list restores
     * null, though, so code that reads an unparcelled order should not assume a list is there.
     */
    public List<OrderProduct> orderProducts = new ArrayList<>();
    public List<OrderProduct> unavailableOrderProducts = new ArrayList<>();
    public double subtotal;
    public double taxes;
    public double discount;
    public double tip;
    public double total;
    public String status;
    public String timePlaced;
    public String readyTime;
    public String deliveryMode;
    /**
     * Starts empty, but like the product lists it can come back null from a parcel.
     */
    public List<BasketCustomField> customFields = new ArrayList<>();
    /**
     * This field shares its name with the getter isEditable(), which Java allows.
     */
    public boolean isEditable;
    /**
     * Primitive long, so it reads 0 until it is set.
     */
    public long favoriteOrderId;
    /**
     * No default, so it stays null until it is set or read from a parcel.
     */
    public DeliveryAddress deliveryAddress;

    /**
     * RecentOrder$$Parcelable.read creates the order through this constructor and fills every
     * field afterwards.
     */
    public RecentOrder() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOloId() {
        return oloId;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public long getStoreId() {
        return storeId;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorReference() {
        return vendorReference;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public List<OrderProduct> getUnavailableOrderProducts() {
        return unavailableOrderProducts;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTaxes() {
        return taxes;
    }

    public double getDiscount() {
        return discount;
    }

    public double getTip() {
        return tip;
    }

    public double getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }

    public String getTimePlaced() {
        return timePlaced;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public List<BasketCustomField> getCustomFields() {
        return customFields;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public long getFavoriteOrderId() {
        return favoriteOrderId;
    }

    public void setFavoriteOrderId(long favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
