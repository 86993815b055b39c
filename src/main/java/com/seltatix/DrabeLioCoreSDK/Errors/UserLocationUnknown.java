package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * The user's current location is not known.
 */
public class UserLocationUnknown extends DrabeLioException {

    public UserLocationUnknown() {
        super("User location unknown.");
    }
}
