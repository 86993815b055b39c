/*
 * Value holder for a modifier's availability: the flags always, now and isDisabled, plus a
 * description and start and end dates stored as strings. The Parcelable reader uses the
 * no-argument constructor.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class ProductModifierAvailability {

    public boolean always;
    public boolean now;
    public boolean isDisabled;
    public String description;
    public String startDate;
    public String endDate;

    public ProductModifierAvailability() {
    }

    public ProductModifierAvailability(boolean always, boolean now, boolean disabled, String description, String startDate, String endDate) {
        this.always = always;
        this.now = now;
        this.isDisabled = disabled;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
    }

}
