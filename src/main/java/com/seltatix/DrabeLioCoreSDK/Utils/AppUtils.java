/*
 * Groups stateless helpers used across screens: filtering stores by fulfillment type and mapping
 * that type to an order type, splitting "Category|Name" strings on the pipe, joining and cleaning
 * strings, shifting a date by device and store UTC offsets, turning exceptions into user-facing
 * messages and flattening a JSON object into a string map. The store filter and the weekday lookup
 * run RxJava observables through toBlocking, so they return their result on the calling thread.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import rx.functions.Func1;
import rx.Observable;
import timber.log.Timber;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.location.DateFormats;
import app.model.types.FulfillmentType;
import app.model.types.OrderType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils {

    private static final Pattern nonAsciiPattern = Pattern.compile("[^\\x00-\\x7f]");

    /** Splits values joined with "|" (survey answers, "Category|Name" product names). */
    public static final String SEPARATOR = "\\|";

    /** The display part of a "Category|Name" product name. */
    public static String formatName(String name) {
        return getSecondSegment(name);
    }

    public static List<Store> filterStores(List<Store> stores, FulfillmentType type) {
        return filterStoresByType(stores, type);
    }

    public static double percentOf(double value, double percent) {
        // The product is divided by 100 before rounding to two places, e.g. value 19.99 and
        // percent 15 give 2.9985 before DateFormats.roundToDouble rounds it.
        double percentOfValue = (value * percent) / 100;
        return DateFormats.roundToDouble(percentOfValue, 2);
    }

    public static List<Store> filterStoresByType(List<Store> stores, FulfillmentType type) {
        // toList emits one list even when no store matches, so the result is an empty list rather
        // than null; a null stores list throws.
        return Observable.from(stores)
                .filter(new Func1<Store, Boolean>() {
                    @Override
                    public Boolean call(Store store) {
                        return supportsOrderType(store, type);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<Store>());
    }

    public static OrderType toServiceType(FulfillmentType fulfillmentType) {
        // Pickup and any type not listed map to OrderType.Business; a null type throws
        // NullPointerException from equals.
        if (fulfillmentType.equals(FulfillmentType.Dispatch))
            return OrderType.Dispatch;
        else if (fulfillmentType.equals(FulfillmentType.Delivery))
            return OrderType.Delivery;
        else if (fulfillmentType.equals(FulfillmentType.Pickup))
            return OrderType.Business;
        else if (fulfillmentType.equals(FulfillmentType.Curbside))
            return OrderType.Curbside;
        else return OrderType.Business;
    }

    private static String[] splitPipeSegments(String s) {
        // A null string or one without a pipe gives an empty array, so getFirstSegment returns ""
        // and getSecondSegment returns its input unchanged.
        if (s == null || !s.contains("|")) return new String[0];
        return s.split("\\|");
    }

    public static String[] getShortWeekdays() {
        return new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    }

    public static String getErrorMessage(Exception exception) {
        // IOException and NullPointerException both get the network text; a null exception or a
        // null or empty message falls back to the generic text.
        String errorMessage = (exception instanceof IOException || exception instanceof NullPointerException)
                ? "Please check your network connection and try again."
                : exception != null ? exception.getMessage() : "";
        errorMessage = errorMessage == null || errorMessage.isEmpty() ? "Some error occurred while performing your request." : errorMessage;
        return errorMessage;
    }

    public static String findWeekdayName(final String weekday) {
        // Returns the first full day name containing the argument, e.g. "Tue" gives "Tuesday";
        // when nothing matches, first throws NoSuchElementException.
        return Observable.from(new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"})
                .toBlocking()
                .first(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String day) {
                        return day.contains(weekday);
                    }
                });
    }

    public static String splitCamelCase(String s) {
        // Splits before a capital that follows neither the start nor another capital, and before a
        // capital followed by a lowercase letter, e.g. "PickupOrder" becomes "Pickup Order" and
        // "HTMLParser" becomes "HTML Parser".
        String regex = "(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])";
        String[] parts = s.split(regex);
        String response = "";
        for (String part : parts) {
            response += part + " ";
        }
        // trim removes the space added after the last part.
        return response.trim();
    }

    public static String getFirstSegment(String s) {
        String[] segments = splitPipeSegments(s);
        // Needs exactly two segments, e.g. "a|b|c" has three and gives "".
        return segments.length == 2 ? segments[0] : "";
    }

    public static String getSecondSegment(String s) {
        String[] segments = splitPipeSegments(s);
        // E.g. "Pizza|Margherita" gives "Margherita", while "Margherita" or "a|b|c" come back
        // whole.
        return segments.length == 2 ? segments[1] : s;
    }

    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        return screenSize;
    }

    public static Date toStoreTime(Date date, Store store) {
        Calendar calendar = Calendar.getInstance();
        // The device's current offset from UTC, zone plus daylight saving, in milliseconds.
        int offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        // getUtcOffset is read as hours, e.g. a device at UTC+2 (7,200,000 ms) and a store offset
        // of -5 give 7,200,000 + 18,000,000 = 25,200,000 ms, so seven hours are added.
        long offsetMillis = offset - (long) (store.getUtcOffset() * 60 * 60 * 1000);
        return new Date(date.getTime() + offsetMillis);
    }

    public static String buildCalendarTitle(String categoryName, String productName, String delimiter) {
        // E.g. "Pizza" and "Large" with "-" give "Pizza-Large Cal".
        return formatJoinedParts(categoryName, productName, delimiter, "%1$s Cal");
    }

    public static String formatJoinedParts(String part1, String part2, String delimiter, String format) {
        String result = "";

        // The text "null" counts as absent, like null or empty; hyphens inside each part are
        // removed, so the delimiter is the only hyphen between the joined parts.
        if (part1 != null && !part1.equals("null") && !part1.isEmpty()) {
            part1 = part1.replace("-", "");
            result = part1;
        }

        if (part2 != null && !part2.equals("null") && !part2.isEmpty()) {
            // The delimiter, defaulting to "-", is used only when both parts are present.
            String delimiterStr = (delimiter == null) ? "-" : delimiter;
            part2 = part2.replace("-", "");
            if (!result.isEmpty()) {
                result += delimiterStr + part2;
            } else {
                result = part2;
            }
        }

        // Formatting only a non-empty result means two absent parts give "" rather than " Cal".
        if (!result.isEmpty()) {
            result = String.format(format, result);
        }

        return result;
    }

    public static String removeNonAscii(String input) {
        // Matches are deleted, not replaced, e.g. "café" becomes "caf".
        return nonAsciiPattern.matcher(input).replaceAll("");
    }

    public static String removeWhitespace(String string) {
        if (string == null) return "";
        // Removes whitespace anywhere in the string, not only at the ends.
        return string.replaceAll("\\s+", "");
    }

    public static boolean supportsOrderType(Store store, FulfillmentType type) {
        // Pickup and any type not listed count as supported by every store; a null type throws
        // from equals.
        if (type.equals(FulfillmentType.Dispatch))
            return store.isSupportsDispatch();
        else if (type.equals(FulfillmentType.Delivery))
            return store.isSupportsDispatch();
        else if (type.equals(FulfillmentType.Pickup))
            return true;
        else if (type.equals(FulfillmentType.Curbside))
            return store.isSupportsCurbside();
        else return true;
    }

    public static Map<String, String> parseJsonToMap(String jsonString) {
        Map<String, String> map = new HashMap<>();
        if (jsonString != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, jsonObject.getString(key));
                }
            } catch (JSONException e) {
                // The error is logged and the entries read so far are returned, an empty map when
                // the text itself is not valid JSON.
                Timber.e(e);
            }
        }
        return map;
    }
}
