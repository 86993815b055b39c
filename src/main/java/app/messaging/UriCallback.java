/*
 * Single-method callback that receives a Uri as its result.
 */
package app.messaging;

import android.net.Uri;

public interface UriCallback {
    void onResult(Uri callbackUri);
}
