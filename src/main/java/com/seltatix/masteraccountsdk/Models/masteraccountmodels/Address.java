/*
 * Plain Gson model of a saved address. Each field maps to the JSON key named in its SerializedName
 * annotation, is filled only by Gson and is read through its getter. A field stays null when the
 * reply lacks its key, and the postal code arrives under zip here.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An address saved on the master account.
 */
public class Address {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("address1")
    @Expose
    private String address1;

    @SerializedName("address2")
    @Expose
    private String address2;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * Kept as a string, so leading zeros survive.
     */
    @SerializedName("zip")
    @Expose
    private String zip;

    @SerializedName("country")
    @Expose
    private String country;

    public String getUuid() {
        return uuid;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }
}
