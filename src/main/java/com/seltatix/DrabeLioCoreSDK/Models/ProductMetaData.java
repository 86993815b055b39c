/*
 * Key/value string pair used in the metadata lists of categories and modifiers. equals and
 * hashCode both compare key and val by content, and either may be null. So two separate pairs with
 * equal strings match in lists and hash sets.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class ProductMetaData {

    public String key;
    public String val;

    // Default constructor required by parceler library
    public ProductMetaData() {
    }

    public ProductMetaData(String key, String val) {
        this.key = key;
        this.val = val;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        ProductMetaData that = (ProductMetaData) obj;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return val != null ? val.equals(that.val) : that.val == null;

    }

    @Override
    public int hashCode() {
        // A null key or val counts as 0, consistent with equals treating two nulls as equal.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (val != null ? val.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductMetaData ( " + this.key + ", " + this.val + " )";
    }
}
