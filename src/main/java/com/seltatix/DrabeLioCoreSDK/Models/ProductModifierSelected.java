package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A modifier the customer chose for a product, with how many of it.
 */
@Parcel
public class ProductModifierSelected {

    public ProductModifier productModifier;
    public int quantity;

    public ProductModifierSelected() {
    }

    public ProductModifierSelected(ProductModifier productModifier, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
    }
}
