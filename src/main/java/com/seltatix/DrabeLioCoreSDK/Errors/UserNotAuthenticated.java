package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * No user is signed in.
 */
public class UserNotAuthenticated extends DrabeLioException {

    public UserNotAuthenticated() {
        super("No signed-in user.");
    }
}
