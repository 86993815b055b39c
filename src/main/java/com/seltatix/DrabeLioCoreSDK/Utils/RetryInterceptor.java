package com.seltatix.DrabeLioCoreSDK.Utils;

import java.io.IOException;

import app.http.b0_2;
import app.http.d0_2;
import app.http.w_2;

public class RetryInterceptor implements w_2 {

    private int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public d0_2 a(w_2.a_2 chain) throws IOException {

        b0_2 request = chain.l();
        d0_2 response = null;
        IOException exception = null;
        boolean responseOK = false;
        int retryCount = 0;

        while (!responseOK&& retryCount < maxRetries) {
            try {
                response = chain.b(request);
                responseOK = response != null && response.h0();
                retryCount++;
                exception = null;
            } catch (Exception e) {
                sf.a_2.d("Request is not successful - " + retryCount);
                exception = e instanceof IOException ? (IOException) e: null;
                retryCount++;
            }

        }

        if (exception != null) {
            throw exception;
        }

        return response;
    }
}
