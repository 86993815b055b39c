/*
 * Defines a hook that gets a Chain, from which it can read the request, call and body, pass a
 * request to proceed for a response, and return an okhttp3 Response.
 */
package app.http;

public interface Interceptor {

    interface Chain {

        okhttp3.Request request();

        okhttp3.Response proceed(okhttp3.Request request);

        Call call();

        okhttp3.ResponseBody body();
    }

    okhttp3.Response intercept(Chain chain);
}
