package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for the Firebase Remote Config fetch handler: only the default fetch interval the
 * app reads.
 */
public class ConfigFetchHandler {
    /** Twelve hours, the library's default minimum interval between fetches. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
}
