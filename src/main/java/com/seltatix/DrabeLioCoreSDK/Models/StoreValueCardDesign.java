/*
 * Describes one card design by id, name, card type and background image address, with a getter and
 * setter per field. It is marked for Parceler so it can be passed between Android components.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A design a stored value card can be issued with.
 */
@Parcel
public class StoreValueCardDesign {

    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long designId;
    private String name;
    private String cardType;
    private String backgroundImageUrl;

    public StoreValueCardDesign() {
    }

    public long getDesignId() {
        return designId;
    }

    public void setDesignId(long designId) {
        this.designId = designId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }
}
