/*
 * Static helpers that turn a Date into a zoneless local-time string and back, and turn objects
 * into JSON and back through Gson. SimpleDateFormat is not thread-safe, so both date helpers lock
 * the one shared formatter while they use it.
 */
package app.json;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import logging.Logger;

public abstract class DateJson {
    /**
     * The pattern has no zone or milliseconds, so it uses the device's default time zone and drops
     * sub-second detail.
     */
    public static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public static String formatIsoDate(Date date) {
        // Any exception while formatting is logged and turned into a null result.
        try {
            synchronized (ISO_FORMAT) {
                return ISO_FORMAT.format(date);
            }
        } catch (Exception ex) {
            Logger.error(ex);
            return null;
        }
    }

    public static String toJson(Object niCheckin) {
        return new GsonBuilder().create().toJson(niCheckin);
    }

    public static Object fromJson(JSONObject jsonObj, Class type) {
        // The JSONObject is turned back into text so Gson can parse it; a new Gson is built for
        // each call.
        return new GsonBuilder().create().fromJson(jsonObj.toString(), type);
    }

    public static Date parseIsoDate(String dateString) {
        // Null or empty input returns null without logging, while unparsable text is logged and
        // also gives null.
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }

        try {
            synchronized (ISO_FORMAT) {
                return ISO_FORMAT.parse(dateString);
            }
        } catch (Exception ex) {
            Logger.error(ex);
            return null;
        }
    }
}
