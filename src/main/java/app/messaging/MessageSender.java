/*
 * Contract for a component that takes an Android Context in init and sends a message by id, title,
 * JSON payload and organization id, reporting through callbacks.
 */
package app.messaging;

import android.content.Context;

import org.json.JSONObject;

public interface MessageSender {
    void init(Context context);

    void sendMessage(String id, String title, JSONObject data, String organizationId, StringCallback onError);

    void sendMessageWithCallbacks(String id, String title, JSONObject data, String organizationId, SuccessCallback onSuccess, FailureCallback onError);
}
