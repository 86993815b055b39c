/*
 * Receives the outcome of a queued Call: either an IOException or an okhttp3 response.
 */
package app.http;

import java.io.IOException;

public interface Callback {

    void onFailure(Call call, IOException ioException);

    void onResponse(Call call, okhttp3.Response response) throws IOException;
}
