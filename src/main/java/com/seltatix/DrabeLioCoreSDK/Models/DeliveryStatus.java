/*
 * Holds an order's delivery state and driver details as nullable fields with accessors; it
 * computes nothing.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * Delivery state of an order and the driver carrying it.
 */
@Parcel
public class DeliveryStatus {

    /**
     * This is a boxed Long, so the id is null when none was set. Unboxing getId() into a long then
     * throws NullPointerException.
     */
    private Long id;
    private String status;
    private String deliveryService;
    private String driverName;
    private String driverPhoneNumber;

    public DeliveryStatus() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is a free-form string; no set of allowed values is checked here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeliveryService() {
        return deliveryService;
    }

    public void setDeliveryService(String deliveryService) {
        this.deliveryService = deliveryService;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }
}
