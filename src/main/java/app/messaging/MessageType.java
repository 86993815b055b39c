/*
 * Lists three delivery channels for a message: push, app link and in-app.
 */
package app.messaging;

public enum MessageType {
    PUSH,
    APP_LINK,
    IN_APP
}
