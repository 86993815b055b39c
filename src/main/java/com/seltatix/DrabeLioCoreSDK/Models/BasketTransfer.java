package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * The result of moving a basket to another store: the new basket and the names of the items the
 * new store could not take.
 */
@Parcel
public class BasketTransfer {

    public Basket basket;
    public String[] itemsNotTransferred;

    public BasketTransfer() {
    }
}
