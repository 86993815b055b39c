/*
 * Mutable holder for one store's identity and postal address: id, name, type, two address lines,
 * city, state and zip code, each kept as a String. Every field has a final getter and setter, and
 * nothing is initialized or validated. A getter therefore returns null until its setter has run,
 * and setters store null or empty values exactly as given. The class is final and has only the
 * implicit no-argument constructor, so instances are filled field by field.
 */
package com.seltatix.apps.stock.models;

public final class RTActiveOrderStore {

    private String address1;
    private String address2;
    private String city;
    private String state;
    private String storeId;
    private String storeName;
    private String storeType;
    private String zipcode;

    public final String getAddress1() {
        return this.address1;
    }

    public final String getAddress2() {
        return this.address2;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStoreId() {
        return this.storeId;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    public final String getStoreType() {
        return this.storeType;
    }

    public final String getZipcode() {
        return this.zipcode;
    }

    public final void setAddress1(String address1) {
        this.address1 = address1;
    }

    public final void setAddress2(String address2) {
        this.address2 = address2;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public final void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public final void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public final void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

}
