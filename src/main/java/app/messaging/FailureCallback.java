package app.messaging;

/**
 * Told when a message could not be sent.
 */
public interface FailureCallback {
    void onFailure(String reason);
}
