/*
 * Parses one store calendar from JSON (a type, an optional label and a list of opening-hour
 * ranges) and turns it into an SDK StoreSchedule for a given store. toStoreSchedule parses the
 * start and end text of each range into Dates and drops any range it cannot use. It collects all
 * the remaining times in order and keeps the first range seen for each weekday for fillValues.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.Logger;
import lombok.SneakyThrows;

public class StoreCalendarJson {
    public String type;
    public OpeningHours[] ranges;
    public String label;

    @SneakyThrows
    public StoreCalendarJson(
            final JSONObject object
    ) {
        type = object.getString("type");
        // A null or missing ranges key leaves the array null, and toStoreSchedule then produces an
        // empty schedule.
        if (!object.isNull("ranges")) {
            final JSONArray jsonArray = object.getJSONArray("ranges");
            ranges = new OpeningHours[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); ++i) {
                ranges[i] = new OpeningHours(jsonArray.getJSONObject(i));
            }
        }

        if (!object.isNull("label")) {
            label = object.getString("label");
        }
    }

    /**
     * Tries each listed format in order and returns the first parse that succeeds, or null when
     * every format fails. Only one format is listed, so any string not in "yyyyMMdd HH:mm" form
     * yields null.
     */
    private Date parseDate(final String source) {
        final String[] dateFormats = {
                "yyyyMMdd HH:mm",
        };

        for (String dateFormat : dateFormats) {
            Date result = parseDateWithFormat(source, dateFormat);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    // Keeps only the time of day (and the date for the full format) on the current calendar, seconds cleared.
    private Date parseDateWithFormat(final String source, final String formatStr) {
        try {
            final DateFormat format = new SimpleDateFormat(formatStr);
            final Calendar inputCal = Calendar.getInstance();
            final Calendar calendarPassed = Calendar.getInstance();
            final Date parsedDate = format.parse(source);
            inputCal.setTime(parsedDate);
            // Only this full format copies year, month and day. Any other format would keep the
            // current date with the parsed hour and minute.
            if (formatStr.equals("yyyyMMdd HH:mm"))
            {
                calendarPassed.set(Calendar.YEAR, inputCal.get(Calendar.YEAR));
                calendarPassed.set(Calendar.MONTH, inputCal.get(Calendar.MONTH));
                calendarPassed.set(Calendar.DAY_OF_MONTH, inputCal.get(Calendar.DAY_OF_MONTH));
            }
            calendarPassed.set(calendarPassed.MINUTE, inputCal.get(Calendar.MINUTE));
            calendarPassed.set(calendarPassed.HOUR_OF_DAY, inputCal.get(Calendar.HOUR_OF_DAY));
            // Seconds and milliseconds are cleared so that two parses of the same text give equal
            // Dates.
            calendarPassed.set(calendarPassed.SECOND, 0);
            calendarPassed.set(calendarPassed.MILLISECOND, 0);

            return calendarPassed.getTime();
        } catch (Exception e) {
            Logger.i("Invalid date format. May use fallback format: " + e.getMessage());
            return null;
        }
    }

    /**
     * Ranges are kept in their JSON order. When a weekday is listed twice, scheduleTimes gets both
     * ranges but scheduleMap keeps only the first. For example, Monday 9-12 followed by Monday
     * 13-17 leaves Monday mapped to 9-12.
     */
    public StoreSchedule toStoreSchedule(final long storeId) {
        final StoreSchedule storeSchedule = new StoreSchedule();
        storeSchedule.setStoreId(storeId);
        storeSchedule.label = label;
        storeSchedule.type = type;

        final OpeningHours[] ranges = this.ranges;
        final ArrayList<StartEndTime> scheduleTimes = new ArrayList<>();
        final HashMap<String, StartEndTime> scheduleMap = new HashMap<>();

        if (ranges != null) {
            for (final OpeningHours range : ranges) {
                final String weekday = range.weekday;
                final Date startTime = parseDate(range.start);
                final Date endTime = parseDate(range.end);
                // A range is skipped when its weekday is blank or either time fails to parse, so
                // one bad time drops the whole range.
                if (weekday == null || weekday.isEmpty() || startTime == null || endTime == null) {
                    continue;
                }
                final StartEndTime startEndTime = new StartEndTime(startTime, endTime);
                scheduleTimes.add(startEndTime);

                final StartEndTime scheduleForDay = scheduleMap.get(weekday);
                if (scheduleForDay == null) {
                    scheduleMap.put(weekday, startEndTime);
                }
            }
        }

        storeSchedule.setSchedule(scheduleTimes);
        storeSchedule.fillValues(scheduleMap);

        return storeSchedule;
    }

}
