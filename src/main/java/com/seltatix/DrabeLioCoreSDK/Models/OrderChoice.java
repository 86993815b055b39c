/*
 * Holds one chosen option of an ordered product, with its name, quantity and chain choice id, and
 * is parcelled by its wrapper.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class OrderChoice {
    public String name;
    public int quantity;
    public long chainchoiceid;

    public OrderChoice() { }

    public OrderChoice(String aName, int aQuantity, long aId) {
        name = aName;
        quantity = aQuantity;
        chainchoiceid = aId;
    }
}
