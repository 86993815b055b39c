/*
 * Describes fetching an image for a Uri under a network policy. The result is a response holding
 * the stream, whether it came from cache and its content length. Failures are reported as a
 * ResponseException carrying the response code.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface Downloader {
   a a(Uri uri, int networkPolicy) throws IOException;

   public static class a {
      final InputStream a;
      final Bitmap b;
      final boolean c;
      final long d;

      /**
       * The stream is required: a null one is rejected with IllegalArgumentException, and the
       * bitmap field stays null.
       */
      public a(InputStream stream, boolean loadedFromCache, long contentLength) {
         if(stream == null) {
            throw new IllegalArgumentException("Stream may not be null.");
         } else {
            this.a = stream;
            this.b = null;
            this.c = loadedFromCache;
            this.d = contentLength;
         }
      }

      @Deprecated
      public Bitmap a() {
         return this.b;
      }

      public long b() {
         return this.d;
      }

      public InputStream c() {
         return this.a;
      }
   }

   public static class ResponseException extends IOException {
      final boolean a;
      final int b;

      /**
       * Keeps the response code along with a boolean computed from the network policy.
       */
      public ResponseException(String message, int networkPolicy, int responseCode) {
         super(message);
         this.a = p.a(networkPolicy);
         this.b = responseCode;
      }
   }
}
