/*
 * Lists store amenities by display label and maps amenity text to a constant.
 */
package app.model.types;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

public enum StoreAmenity {
    MobileApp("Mobile App"),
    Wifi("WiFi"),
    DriveThru("Drive-Thru"),
    Treat("Treat Only"),
    OutdoorSeating("Outdoor Seating"),
    Food("Food & Treat"),
    Breakfast("Breakfast"),
    MobileDeals("Mobile Deals"),
    MobileOrderingRewards("Mobile Ordering & Rewards"),
    Unknown("unknown"),
    Tipping("Tipping");

    public final String label;
    StoreAmenity(String label) {
        this.label = label;
    }

    public static StoreAmenity fromValue(String value) {
        // The input and each label both go through AppUtils.removeWhitespace and lowercasing, and
        // a constant matches when the two results are equal; when nothing matches, the result is
        // Unknown.
        String normalizedValue = AppUtils.removeWhitespace(value).toLowerCase();
        for (StoreAmenity type : values()) {
            String normalizedLabel = AppUtils.removeWhitespace(type.label).toLowerCase();
            if (normalizedLabel.equals(normalizedValue)){
                return type;
            }
        }
        return Unknown;
    }
}
