/*
 * Single-method callback that receives a string identifier as its result.
 */
package app.messaging;

public interface StringCallback {
    void onResult(String callbackId);
}
