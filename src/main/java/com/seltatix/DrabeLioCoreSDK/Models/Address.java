/*
 * Holds a postal address as seven optional strings with plain accessors. Parceler reads and writes
 * these fields by name, so their names are part of the parcel format. getDescription is the only
 * method with logic: a description that was set explicitly wins, and otherwise a one-line text is
 * built from the street, city, state and zip parts.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A postal address; RealmAddress is its stored copy.
 */
@Parcel
public class Address {

    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String description;

    public Address() {
    }

    /**
     * Leaves description null, so getDescription composes the line from these parts.
     */
    public Address(String street, String street2, String city, String state, String zip, String country) {
        this.street = street;
        this.street2 = street2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /** The text set for this address, or else its parts on one line ("100 Market St, San Francisco, CA 94105"). */
    public String getDescription() {
        // Any non-null description is returned as is, even an empty one. Country is never part of
        // the composed text.
        if (description != null) return description;
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {street, street2, city}) {
            if (part != null && !part.isEmpty()) text.append(text.length() > 0 ? ", " : "").append(part);
        }
        // A missing state or zip becomes an empty side, and trim removes the gap. State null and
        // zip "94105" gives "94105". If both are null the result is "" and nothing is appended, so
        // an all-null address yields an empty string.
        String stateZip = ((state == null ? "" : state) + " " + (zip == null ? "" : zip)).trim();
        if (!stateZip.isEmpty()) text.append(text.length() > 0 ? ", " : "").append(stateZip);
        return text.toString();
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
