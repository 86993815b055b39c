package app.http;

/**
 * Extends Cloneable but declares no clone, so implementations must provide it.
 */
public interface Call extends Cloneable{
    HttpResponse execute();

    void enqueue(Callback callback);

    HttpRequest request();

    void cancel();
}
