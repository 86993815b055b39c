/*
 * Records one default as plain data: the modifier that sets it, the modifier it affects, both
 * given by name, and an integer value. Nothing here resolves the names to modifier objects.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A default a modifier applies to another modifier of the same product.
 */
@Parcel
public class ProductModifierDefault {

    private String modifierName;
    private String modifierToAffect;
    /**
     * An int with no range check; it is 0 after the no-argument constructor.
     */
    private int val;

    public ProductModifierDefault() {
    }

    public ProductModifierDefault(String modifierName, String modifierToAffect, int val) {
        this.modifierName = modifierName;
        this.modifierToAffect = modifierToAffect;
        this.val = val;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public String getModifierToAffect() {
        return modifierToAffect;
    }

    public void setModifierToAffect(String modifierToAffect) {
        this.modifierToAffect = modifierToAffect;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
