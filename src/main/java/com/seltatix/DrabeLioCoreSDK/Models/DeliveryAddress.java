/*
 * Holds a delivery address as an id plus free-text parts, and can render the postal parts as one
 * comma-separated line. Equality and hashing rest on id alone. Two objects with the same id are
 * therefore treated as the same address in sets and maps, whatever their other fields hold.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DeliveryAddress {

    private long   id;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    /**
     * Leaves id at 0 and every string null; the parcel reader builds instances this way before
     * filling each field.
     */
    public DeliveryAddress(){}

    /**
     * Copies field by field through the getters; a null argument throws NullPointerException.
     */
    public DeliveryAddress(DeliveryAddress copy){
        this.id = copy.getId();
        this.building = copy.getBuilding();
        this.streetAddress = copy.getStreetAddress();
        this.city = copy.getCity();
        this.zipCode = copy.getZipCode();
        this.phoneNumber = copy.getPhoneNumber();
        this.specialInstructions = copy.getSpecialInstructions();
    }

    public DeliveryAddress(long id, String building, String streetAddress, String city, String zipCode, String phoneNumber, String specialInstructions)
    {
        this.id = id;
        this.building = building;
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.specialInstructions = specialInstructions;
    }

    public String getBuilding()
    {
        return building;
    }

    public String getCity()
    {
        return city;
    }

    /**
     * Keeps building, streetAddress, city and zipCode in that order, drops any that are null or
     * empty, and joins the rest with ", ". phoneNumber and specialInstructions are left out.
     * Example: building null, streetAddress "5 Elm Rd", city "Town", zipCode "" gives "5 Elm Rd,
     * Town". All four empty gives "".
     */
    public String getCompleteAddress()
    {
        List<String> addressItems = new ArrayList<>();
        if (!TextUtils.isEmpty(building))
        {
            addressItems.add(building);
        }
        if (!TextUtils.isEmpty(streetAddress))
        {
            addressItems.add(streetAddress);
        }
        if (!TextUtils.isEmpty(city))
        {
            addressItems.add(city);
        }
        if (!TextUtils.isEmpty(zipCode))
        {
            addressItems.add(zipCode);
        }
        return TextUtils.join(", ", addressItems);
    }

    public long getId()
    {
        return id;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getSpecialInstructions()
    {
        return specialInstructions;
    }

    public String getStreetAddress()
    {
        return streetAddress;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    public void setBuilding(String building)
    {
        this.building = building;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public void setSpecialInstructions(String specialInstructions)
    {
        this.specialInstructions = specialInstructions;
    }

    public void setStreetAddress(String streetAddress)
    {
        this.streetAddress = streetAddress;
    }

    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only, so two addresses both left at the default id 0 compare equal.
        return ((o instanceof DeliveryAddress) && (((DeliveryAddress)o).getId() == id)) ;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, the same value
        // Long.hashCode gives. This keeps the hash consistent with equals.
        return (int) (id ^ (id >>> 32));
    }
}
