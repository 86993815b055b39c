package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * An error of the SDK whose message can be shown to the user.
 */
public class DrabeLioException extends Exception {

    public DrabeLioException() {
        super();
    }

    public DrabeLioException(String message) {
        super(message);
    }
}
