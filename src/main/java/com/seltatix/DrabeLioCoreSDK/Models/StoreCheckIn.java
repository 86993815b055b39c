/*
 * Carries one check-in record as a bean with a getter and setter per field, marked for Parceler so
 * it can be passed between Android components.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;
import org.parceler.Parcel;

/**
 * A check-in of the user at a store.
 */
@Parcel
public class StoreCheckIn {

    /**
     * The id and store id are Integer and the amount is Double, so unset values read back as null.
     * Unboxing such a value into an int or double throws NullPointerException.
     */
    private Integer checkInId;
    private Date createdAt;
    private Double receiptAmount;
    private String status;
    private String storeCode;
    private Integer storeId;
    private String storeName;

    /**
     * Parceler creates the object through this constructor and then fills its fields.
     */
    public StoreCheckIn() {
    }

    public Integer getCheckInId() {
        return checkInId;
    }

    public void setCheckInId(Integer checkInId) {
        this.checkInId = checkInId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Double getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(Double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
