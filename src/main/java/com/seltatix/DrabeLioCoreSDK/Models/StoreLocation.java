/*
 * Plain data holder for a named store's address, coordinates and radius, with public fields.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

public class StoreLocation {


    public double radius;
    public String address;

    public double latitude;
    public double longitude;
    public String name;
}
