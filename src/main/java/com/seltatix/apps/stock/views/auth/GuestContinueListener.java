package com.seltatix.apps.stock.views.auth;

/**
 * Told when the user chooses to go on as a guest in ContinueAsGuestDialog.
 */
public interface GuestContinueListener {
    void onContinueAsGuest();
}
