package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * The location searched for could not be found.
 */
public class LocationNotFound extends DrabeLioException {

    public LocationNotFound() {
        super("Location not found.");
    }
}
