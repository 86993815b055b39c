/*
 * Lists account states with their text labels and maps a status string to one of them.
 */
package app.model.types;

public enum AccountStatus {
    Exists("EXISTS"),
    Active("ACTIVE"),
    Suspended("SUSPENDED"),
    Terminated("TERMINATED"),
    Expired("EXPIRED"),
    Abandoned("ABANDONED"),
    Unknown("UNKNOWN");

    public String label;
    AccountStatus(String label) { this.label = label; }

    /**
     * Matching ignores case, so "active" gives Active; null or an unmatched string gives Unknown.
     */
    public static AccountStatus fromValue(String value) {
        if (value != null){
            for (AccountStatus type : values()) {
                if (value.equalsIgnoreCase(type.label)){
                    return type;
                }
            }
        }
        return Unknown;
    }
}
