/*
 * Reads the faqs.json asset bundled with the app, returning its whole content as one UTF-8 string
 * for the caller to parse.
 */
package com.seltatix.apps.stock.managers;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The FAQ topics shipped with the app: assets/faqs.json, a list of {name, questions: [{question,
 * answer}]}.
 */
public class FaqsDataManager {

    public static String getFaqsJson(Context context) throws IOException {
        // try-with-resources closes the asset stream even when a read throws; a missing asset or
        // failed read reaches the caller as IOException.
        try (InputStream in = context.getAssets().open("faqs.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 only at end of stream, so any file size is read whole in 4096-byte
            // chunks.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once after all bytes are gathered keeps a multi-byte UTF-8 character that
            // spans two chunks intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
