/*
 * Formats, parses and compares dates with Calendar and Locale.US formatters in the device's
 * default time zone. formatTimeRemaining parses a pickup time and splits the seconds left into
 * days, hours and minutes. It then builds a five-minute range through buildDurationString.
 * minutesBetween relies on parseDate, which logs a bad string and returns null.
 */
package app.util3;

import app.location.DateFormats;
import logging.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class DateUtils {

    /**
     * Days 11 to 13 fall to the default branch, so 11 gives "11th" while 21 gives "21st" and 22
     * gives "22nd".
     */
    private static String getDayOrdinal(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        switch (day) {
            case 1:
            case 21:
            case 31:
                return day + "st";
            case 2:
            case 22:
                return day + "nd";
            case 3:
            case 23:
                return day + "rd";
            default:
                return day + "th";
        }
    }

    /**
     * month is Calendar's zero-based month, so 0 is January, and the time of day stays at the
     * current time. Calendar is lenient by default, so an out-of-range day rolls over, e.g. month
     * 1 with day 30 lands in March.
     */
    public static String formatDate(int year, int month, int dayOfMonth, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);

        return sdf.format(calendar.getTime());
    }

    public static String formatDateWithOrdinal(Date date, String pattern) {
        String formattedDate = new SimpleDateFormat(pattern, Locale.US).format(date);
        // Only this exact pattern gets the ordinal day appended; any other pattern is returned as
        // formatted.
        if ("EEEE, MMM".equals(pattern)) {
            formattedDate = formattedDate + ' ' + getDayOrdinal(date); // "Tuesday, May 25th"
        }
        return formattedDate;
    }

    /**
     * Days and hours are left out when zero, and minutes are kept when zero or more. So (0, 0, 0)
     * gives "0 min" and (1, 0, 5) gives "1 d 5 min".
     */
    private static String buildDurationString(long elapsedDays,
                                              long elapsedHours,
                                              long elapsedMinutes) {
        StringBuilder builder = new StringBuilder();

        if (elapsedDays > 0) {
            builder.append(elapsedDays).append(" d");
        }

        if (elapsedHours > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }

            builder.append(elapsedHours).append(" hr");
        }

        if (elapsedMinutes >= 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }

            builder.append(elapsedMinutes).append(" min");
        }

        return builder.toString();
    }

    public static long minutesBetween(String fromDate, String fromPattern, String toDate, String toPattern) {
        long toReturn = 0;

        try {
            Date d1 = parseDate(toDate, toPattern);
            Date d2 = parseDate(fromDate, fromPattern);
            // Math.abs makes the argument order irrelevant, and the conversion truncates partial
            // minutes. If either string fails to parse, parseDate returns null and getTime throws.
            // The catch logs it and 0 is returned.
            toReturn = TimeUnit.MINUTES.convert(Math.abs(d1.getTime() - d2.getTime()), TimeUnit.MILLISECONDS);
        } catch (Exception exc) {
            Logger.logError(exc);
        }

        return toReturn;
    }

    public static String formatTimeRemaining(String pickupTime) {
        // The literal string "null" is treated the same as a missing value.
        if (pickupTime == null || "null".equals(pickupTime)) {
            return "";
        }

        long millisecondsRemaining;
        long timeNow = System.currentTimeMillis();
        DateFormat sdf = DateFormats.newSimpleDateFormat("yyyyMMdd HH:mm");
        Date pickUpTime;
        try {
            pickUpTime = sdf.parse(pickupTime);
            // After the division by 1000, millisecondsRemaining holds whole seconds, which the
            // TimeUnit.SECONDS conversions below expect.
            millisecondsRemaining = (pickUpTime.getTime() - timeNow) / 1000;
            if (millisecondsRemaining < 0) {
                // A time already in the past is handed to AppHelper.formatPickupTime instead of
                // producing a range.
                return AppHelper.formatPickupTime(pickupTime);
            }
        } catch (ParseException e) {
            Logger.logError(e);
            return "";
        }

        int days = (int) TimeUnit.SECONDS.toDays(millisecondsRemaining);
        long hours = TimeUnit.SECONDS.toHours(millisecondsRemaining) - (days * 24);
        // Subtracting the whole hours leaves only the minutes within the current hour, 0 to 59.
        long minutes = TimeUnit.SECONDS.toMinutes(millisecondsRemaining) - (TimeUnit.SECONDS.toHours(millisecondsRemaining) * 60);

        // Example: 1 d 23 hr 58 min gives minuteHigh 63, which carries to 3 min and hourHigh 24.
        // That carries again to 2 d 0 hr, producing "1 d 23 hr 58 min - 2 d 3 min".
        long minuteHigh = minutes + 5L; // The upper bound of the range is 5 minutes later
        long hourHigh = hours;
        if (minuteHigh >= 60L) {
            hourHigh += 1L; // Add 1 hour
            minuteHigh -= 60L; // Subtract 60 minutes
        }
        long dayHigh = days;
        if (hourHigh >= 24L) {
            hourHigh -= 24L;
            dayHigh += 1L;
        }

        String startTimeValue = buildDurationString(days, hours, minutes);
        String endTimeValue = buildDurationString(dayHigh, hourHigh, minuteHigh);

        StringBuilder builder = new StringBuilder();

        builder.append(startTimeValue).append(" - ").append(endTimeValue);

        return builder.toString();
    }

    public static boolean isAfternoon() {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Together with isMorning (0 to 11) and isEvening (16 to 23), each hour of the day falls
        // in exactly one of the three ranges.
        return (currentHour >= 12 && currentHour < 16);
    }

    public static boolean isSameYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The current year is read first, because setTime replaces the calendar's time.
        calendar.setTime(date);

        return year == calendar.get(Calendar.YEAR);
    }

    public static boolean isEvening() {
        final Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        return (currentHour >= 16 && currentHour < 24);
    }

    public static boolean isMorning() {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        return (currentHour >= 0 && currentHour < 12);
    }

    public static Date parseDate(String date, String pattern) {
        DateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        Date toReturn = null;

        try {
            // On a ParseException the error is logged and null is returned, so callers must check
            // for null.
            toReturn = sdf.parse(date);
        } catch (ParseException e) {
            Logger.logError(e);
        }

        return toReturn;
    }
}
