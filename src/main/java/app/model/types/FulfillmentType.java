/*
 * Lists the ways an order can be fulfilled, each with a lowercase label, and maps a label string
 * back to its constant.
 */
package app.model.types;

/**
 * Order fulfillment methods
 */
public enum FulfillmentType {
    Pickup("pickup"),
    Curbside("curbside"),
    Dispatch("dispatch"),
    Delivery("delivery"),
    DriveThru("drivethru"),
    Unknown("UNKNOWN");

    public String label;

    FulfillmentType(String label) {
        this.label = label;
    }

    /**
     * Matching ignores case, so "DriveThru" gives DriveThru; null or no match gives Unknown.
     */
    public static FulfillmentType fromValue(String value) {
        if (value != null){
            for (FulfillmentType type : values()) {
                if (value.equalsIgnoreCase(type.label)){
                    return type;
                }
            }
        }
        return Unknown;
    }
}
