/*
 * Plain data holder for a favourited product entry: product id, name, quantity, a disabled flag,
 * recipient and special instructions, each with a getter and setter. The @Parcel annotation lets
 * the companion wrapper copy it through an Android Parcel.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * The parcel wrapper reaches these private fields by their exact names, so renaming or retyping
 * one breaks serialisation unless the wrapper changes too.
 */
@Parcel
public class FavoriteProduct {
    private long productId;
    private String name;
    private int quantity;
    private boolean disabled;
    private String recipient;
    private String specialInstructions;

    public String getName() {
        return name;
    }

    public long getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    /**
     * Used by the wrapper's read, which fills the fields reflectively after construction; removing
     * it breaks reading from a Parcel.
     */
    public FavoriteProduct(){}

    public FavoriteProduct(long productId, String name, int quantity, boolean disabled, String recipient, String specialInstructions) {
        this.productId = productId;
        this.name = name;
        this.quantity = quantity;
        this.disabled = disabled;
        this.recipient = recipient;
        this.specialInstructions = specialInstructions;
    }
}
