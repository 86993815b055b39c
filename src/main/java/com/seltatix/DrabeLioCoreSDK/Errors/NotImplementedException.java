package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * Thrown by a service method its backend does not offer.
 */
public class NotImplementedException extends RuntimeException {

    public NotImplementedException() {
        super("Not implemented");
    }
}
