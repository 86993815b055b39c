/*
 * Represents one HTTP request that can run synchronously, be queued with a Callback, or be
 * cancelled.
 */
package app.http;

public interface Call extends Cloneable{
    okhttp3.Response execute();

    void enqueue(Callback callback);

    okhttp3.Request request();

    void cancel();
}
