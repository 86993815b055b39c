package app.io;

/**
 * A response body as a ResponseValidator receives it. Validators only take it as a whole, so it
 * declares no members.
 */
public interface Payload {
}
