/*
 * Lists order types with their labels; the enum has no lookup from a label back to a constant.
 */
package app.model.types;

public enum OrderType {
    Business("business"),
    Curbside("curbsidepickup"),
    Delivery("delivery"),
    Dispatch("dispatch"),
    DriveThru("drivethru"),
    Unknown("UNKNOWN");

    public String label;
    OrderType(String label) {
        this.label = label;
    }
}
