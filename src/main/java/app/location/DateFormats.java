/*
 * Formats dates by mapping each DatePattern to a SimpleDateFormat pattern, optionally rewritten
 * for a 24-hour clock. It also handles numbers: formatDecimal rounds half-up to a fixed number of
 * places, roundToDouble parses that text back, and parseNumber strips characters before parsing.
 * format and formatDate forward to formatDateWithHour with 12-hour output.
 */
package app.location;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormats {
  public static SimpleDateFormat newSimpleDateFormat(String dateFormat) {
    return new SimpleDateFormat(dateFormat);
  }

  /**
   * Goes through formatDecimal's text: roundToDouble(1.25, 1) formats "1.3" and returns 1.3.
   */
  public static double roundToDouble(double decimal, int decimalPlaces) {
    return Double.parseDouble(DateFormats.formatDecimal(decimal, decimalPlaces));
  }

  public static String formatDate(Date date, DatePattern datePattern) {
    return formatDateWithHour(date, datePattern, false);
  }

  /** The reward, order and basket screens' name for formatDate. */
  public static String format(Date date, DatePattern datePattern) {
    return formatDate(date, datePattern);
  }

  public static String formatDateWithHour(Date date, DatePattern datePattern, boolean is24Hours) {
    String format = "";
    // All twelve DatePattern constants have a case; a null datePattern throws NullPointerException
    // here, before the date check.
    switch (datePattern) {
      case Date:
        format = "MM/dd/yyyy";
        break;
      case DateTime:
        format = "MM/dd/yyyy, hh:mm a";
        break;
      case MonthAndDay:
        format = "MMMM dd";
        break;
      case ShortMonthAndDay:
        format = "MMM dd";
        break;
      case ShorterMonthAndDay:
        format = "MM/dd";
        break;
      case ShortMonthShortDayFullYear:
        format = "MMM d, yyyy";
        break;
      case EvenShorterMonthAndDay:
        format = "M/dd";
        break;
      case MonthAndDayAndYear:
        format = "MMMM dd, yyyy";
        break;
      case MonthDayTime:
        format = "hh:mma - MMM dd, yyyy";
        break;
      case TimeWithSingleDigitHour:
        format = "h:mm a";
        break;
      case DayTime:
        format = "E, hh:mm a";
        break;
      case Time:
        format = "hh:mm a";
        break;
    }

    if (date == null || format.isEmpty()) {
      return "";
    }

    // The optional space in " ?a" also handles MonthDayTime, so "hh:mma - MMM dd, yyyy" becomes
    // "HH:mm - MMM dd, yyyy".
    if (is24Hours) {
      // The hour letter changes and the "a" marker is dropped, so "hh:mm a" prints "14:05".
      format = format.replaceAll("h", "H").replaceAll(" ?a", "");
    }

    SimpleDateFormat sdf = newSimpleDateFormat(format);
    return sdf.format(date);

  }

  public static double parseNumber(String parsedInput) {
    if (parsedInput == null || parsedInput.isEmpty()) {
      return 0.0;
    }

    // Removes every run of characters other than digits, '.', '-' and '?', so "$1,234.50" becomes
    // "1234.50" and parses to 1234.5.
    return Double.parseDouble(parsedInput.replaceAll("[^-?.0-9]+", ""));

  }

  public static String formatDecimal(double decimal, int decimalPlaces) {
    // The mask has one '0' per decimal place, so decimalPlaces 2 gives "0.00".
    String formatMask = "0.";
    for (int i = 0; i < decimalPlaces; i++) {
      formatMask += "0";
    }
    // US symbols make the decimal separator '.', so Double.parseDouble below can read the text
    // whatever the device locale is.
    DecimalFormat format = new DecimalFormat(formatMask, new DecimalFormatSymbols(
            Locale.US));
    format.setRoundingMode(RoundingMode.HALF_UP);
    String value = format.format(decimal);
    value = value.replaceAll(",", "");
    // The value is reparsed and printed again with exactly decimalPlaces digits in US format; for
    // example, 2 with 2 places gives "2.00".
    return String.format(Locale.US, "%." + decimalPlaces + "f", Double.parseDouble(value));
  }

  /**
   * Returns 0 for a null date; otherwise the millisecond value of the date, read through a
   * Calendar.
   */
  public static long toMillis(Date date) {
    if (date != null) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      return cal.getTimeInMillis();
    }
    return 0;
  }

  public enum DatePattern {
    Date,
    DateTime,
    MonthAndDay,
    MonthAndDayAndYear,
    Time,
    MonthDayTime,
    ShortMonthAndDay,
    ShorterMonthAndDay,
    EvenShorterMonthAndDay,
    TimeWithSingleDigitHour,
    ShortMonthShortDayFullYear,
    DayTime
  }
}
