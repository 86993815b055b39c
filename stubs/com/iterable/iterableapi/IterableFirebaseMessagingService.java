package com.iterable.iterableapi;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Stand-in for the Iterable SDK's messaging entry point (the SDK is not served by any registry).
 * Only the member the app calls: handleMessageReceived tells the app whether a message belongs to
 * Iterable. Iterable marks its pushes with the "itbl" data key; those are taken (the SDK would
 * show them itself, this stand-in keeps no campaign state), all others are left to the app.
 */
public class IterableFirebaseMessagingService {

    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        return data != null && data.containsKey("itbl");
    }
}
