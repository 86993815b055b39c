/*
 * Repeats a request down the OkHttp chain until a response is successful or maxRetries attempts
 * are used, closing each discarded response before the next try.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class RetryInterceptor implements Interceptor {

    private int maxRetries;

    /**
     * Counts all attempts including the first; zero or less makes no attempt, and intercept then
     * returns null.
     */
    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        Response response = null;
        IOException exception = null;
        boolean responseOK = false;
        int retryCount = 0;

        while (!responseOK&& retryCount < maxRetries) {
            try {
                if (response != null) {
                    response.close();
                }
                response = chain.proceed(request);
                // A failed status such as 500 is kept, so with maxRetries 3 and three 500
                // responses the third one is returned.
                responseOK = response != null && response.isSuccessful();
                retryCount++;
                // A later response clears an earlier exception, so the method throws only when the
                // last attempt threw.
                exception = null;
            } catch (Exception e) {
                Timber.d("Request is not successful - " + retryCount);
                // Non-IO exceptions are wrapped to fit the IOException signature.
                exception = e instanceof IOException ? (IOException) e: new IOException(e);
                retryCount++;
            }

        }

        if (exception != null) {
            throw exception;
        }

        return response;
    }
}
