package app.messaging;

/**
 * Told when a message was sent.
 */
public interface SuccessCallback {
    void onSuccess(String result);
}
