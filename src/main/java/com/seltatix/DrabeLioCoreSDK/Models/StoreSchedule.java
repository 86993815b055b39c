/*
 * Holds a store's opening hours in two forms: seven weekday StartEndTime fields and an ordered
 * list, mSchedule, of dated entries. Weekday questions such as isOpenNow, willOpenToday and
 * getTodayHours go through getStoreScheduleForDate. That method picks a weekday from a US-locale
 * day abbreviation and attaches the previous day's hours, so a span running past midnight from
 * yesterday still counts. The display methods put these checks in order (today, then tomorrow,
 * then later days) and format "Open ..." strings. The list-based checks take mSchedule's first
 * entry as the current period or search for the next entry that has not ended. convertToDate turns
 * a time string into a Date using the formats that StoreLocator supplies.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.data.StoreLocator;

import app.location.DateFormats;

import logging.Logger;

import org.parceler.Parcel;

import timing.TimeChecker;

@Parcel
public class StoreSchedule {
    /**
     * The number of milliseconds in one minute; isClosingSoon multiplies a minute count by it.
     */
    public static final int MinutesInMillis = 60000;

    private StartEndTime monday;
    private StartEndTime tuesday;
    private StartEndTime wednesday;
    private StartEndTime thursday;
    private StartEndTime friday;
    private StartEndTime saturday;
    private StartEndTime sunday;
    /**
     * Dated entries in list order; the list-based methods treat entry 0 as the current period.
     */
    ArrayList<StartEndTime> mSchedule;
    private long storeId;
    public String label;
    public String type;

    /**
     * Starts at offset 2 because getImmediateStoreOpenTimings checks today and tomorrow before
     * calling this. It tries offsets 2 through 6, which is five days, and returns the current time
     * shifted by the first offset whose weekday has hours, or null if none has.
     */
    private Date checkForNextOpenDay() {
        for (int i = 2; i < 7; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            Date date = calendar.getTime();
            StartEndTime sch = getStoreScheduleForDate(date);
            if (null != sch && sch.hasHours()) {
                return date;
            }
        }

        return null;
    }

    /**
     * Each format from StoreLocator.getTimeFormats() is tried in order, and the first one that
     * parses wins; null means none of them matched.
     */
    public static Date convertToDate(String timeStr) {
        StoreLocator storeLocator = StoreLocator.getInstance();
        String[] availableTimeFormats = storeLocator.getTimeFormats();
        for (String availableTimeFormat : availableTimeFormats) {
            Date date = getFormattedDate(timeStr, availableTimeFormat);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private String getDayName(Date date) {
        return new SimpleDateFormat("EEEE", Locale.US).format(date);
    }

    /**
     * Builds the result from the current date and time. The parsed hour and minute replace
     * today's, and seconds and milliseconds are set to zero. Only the two patterns that carry a
     * date also replace year, month and day. For example, "09:30" parsed with "HH:mm" gives today
     * at 09:30:00.000.
     */
    private static Date getFormattedDate(String timeStr, String availableTimeFormat) {
        try {
            // Uses the default locale. A parse failure or a bad pattern throws, and the catch
            // below handles both.
            DateFormat timeFormat = new SimpleDateFormat(availableTimeFormat);
            Calendar currentCalendar = Calendar.getInstance();
            Calendar desiredCalendar = Calendar.getInstance();
            Date parsedDate = timeFormat.parse(timeStr);
            currentCalendar.setTime(parsedDate);

            if (availableTimeFormat.equals("yyyyMMdd hh:mm") || availableTimeFormat.equals("yyyyMMdd HH:mm")) {
                desiredCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
                desiredCalendar.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
                desiredCalendar.set(Calendar.DAY_OF_MONTH, currentCalendar.get(Calendar.DAY_OF_MONTH));
            }

            // HOUR_OF_DAY carries over the parsed 0–23 hour, whether the pattern is 12-hour or
            // 24-hour.
            desiredCalendar.set(Calendar.MINUTE, currentCalendar.get(Calendar.MINUTE));
            desiredCalendar.set(Calendar.HOUR_OF_DAY, currentCalendar.get(Calendar.HOUR_OF_DAY));
            desiredCalendar.set(Calendar.SECOND, 0);
            desiredCalendar.set(Calendar.MILLISECOND, 0);
            parsedDate = desiredCalendar.getTime();
            return parsedDate;
        } catch (Exception e) {
            // Returning null instead of rethrowing lets convertToDate move on to the next format.
            Logger.i("Invalid date format. May use fallback format: " + e.getMessage());
            return null;
        }
    }

    /**
     * Locale.US keeps the abbreviation in English, so the switch matches whatever the device
     * language is. A weekday with no hours gets a StartEndTime(null, null) placeholder, so this
     * never returns null, and the previous weekday's hours are always attached.
     */
    private StartEndTime getStoreScheduleForDate(Date date) {

        String dayName = new SimpleDateFormat("EEE", Locale.US).format(date);

        StartEndTime startEndTime = null;
        StartEndTime prevEndTime = null;

        switch (dayName) {
            case "Mon":
                startEndTime = getMonday();
                prevEndTime = getSunday();
                break;
            case "Tue":
                startEndTime = getTuesday();
                prevEndTime = getMonday();
                break;
            case "Wed":
                startEndTime = getWednesday();
                prevEndTime = getTuesday();
                break;
            case "Thu":
                startEndTime = getThursday();
                prevEndTime = getWednesday();
                break;
            case "Fri":
                startEndTime = getFriday();
                prevEndTime = getThursday();
                break;
            case "Sat":
                startEndTime = getSaturday();
                prevEndTime = getFriday();
                break;
            case "Sun":
                startEndTime = getSunday();
                prevEndTime = getSaturday();
                break;
        }

        if (null == startEndTime) {
            startEndTime = new StartEndTime(null, null);
        }
        // This changes the stored weekday object itself, so its prevDay link stays set after the
        // call.
        startEndTime.setPrevDay(prevEndTime);
        return startEndTime;
    }

    private String getTomorrowDayName() {
        DateFormat timeFormat = new SimpleDateFormat("EEEE", Locale.US);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.add(Calendar.DATE, 1);

        Date tomorrowDate = currentCalendar.getTime();
        String tomorrowDayName;
        tomorrowDayName = timeFormat.format(tomorrowDate);

        return tomorrowDayName;
    }

    private StartEndTime getTomorrowHours() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        Date tomorrowDate = calendar.getTime();
        return getStoreScheduleForDate(tomorrowDate);
    }

    private boolean isEmptyString(String str) {
        return ((null == str) || (true == str.isEmpty()));
    }

    /**
     * Null-safe: two nulls are equal, a null obj1 with a non-null obj2 is unequal, and otherwise
     * StartEndTime.equals decides.
     */
    private boolean isEqual(StartEndTime obj1, StartEndTime obj2) {
        if ((null == obj1) && (null == obj2)) {
            return true;
        } else if (null != obj1) {
            return obj1.equals(obj2);
        } else {
            return false;
        }
    }

    /**
     * getTomorrowHours never returns null, so the answer depends on hasHours alone.
     */
    private boolean isOpenTomorrow() {
        StartEndTime hours = getTomorrowHours();
        return ((null != hours) && hours.hasHours());
    }

    public StoreSchedule() {

    }

    /**
     * Compares only the seven weekday fields, ignoring mSchedule, storeId, label and type. Its
     * parameter type makes it an overload, so code that calls equals(Object) does not reach it.
     */
    public boolean equals(StoreSchedule schedule) {
        if (null == schedule) {
            return false;
        }

        boolean result = isEqual(monday, schedule.monday);
        result = result && isEqual(tuesday, schedule.tuesday);
        result = result && isEqual(wednesday, schedule.wednesday);
        result = result && isEqual(thursday, schedule.thursday);
        result = result && isEqual(friday, schedule.friday);
        result = result && isEqual(saturday, schedule.saturday);
        result = result && isEqual(sunday, schedule.sunday);
        return result;
    }

    /**
     * Each entry goes to the first weekday whose three-letter fragment appears in the lowercased
     * key, and only while that day is still null. For example, "Monday" becomes "monday", which
     * contains "mon". Later entries for a day already filled are ignored, and so are keys that
     * match no fragment.
     */
    public void fillValues(Map<String, StartEndTime> values) {
        Iterator it = values.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            String key = ((String) pair.getKey()).toLowerCase();
            if ((key.contains("mon")) && (null == monday)) {
                setMonday((StartEndTime) pair.getValue());
            } else if ((key.contains("tue")) && (null == tuesday)) {
                setTuesday((StartEndTime) pair.getValue());
            } else if ((key.contains("wed")) && (null == wednesday)) {
                setWednesday((StartEndTime) pair.getValue());
            } else if ((key.contains("thu")) && (null == thursday)) {
                setThursday((StartEndTime) pair.getValue());
            } else if ((key.contains("fri")) && (null == friday)) {
                setFriday((StartEndTime) pair.getValue());
            } else if ((key.contains("sat")) && (null == saturday)) {
                setSaturday((StartEndTime) pair.getValue());
            } else if ((key.contains("sun")) && (null == sunday)) {
                setSunday((StartEndTime) pair.getValue());
            }
        }
    }

    /**
     * Full English weekday name of the current moment, such as "Tuesday".
     */
    public String getCurrentDayName() {
        DateFormat timeFormat = new SimpleDateFormat("EEEE", Locale.US);
        Calendar currentCalendar = Calendar.getInstance();
        String currentDayName = timeFormat.format(currentCalendar.getTime());
        return currentDayName;
    }

    public StartEndTime getFriday() {
        return friday;
    }

    /**
     * Chooses today when the store is open now or opens later today, then tomorrow if it opens
     * then, and otherwise the first open day two to six days ahead. The result reads "Open <Day>
     * <start> - <end>", or "" when no day qualifies.
     */
    public String getImmediateStoreOpenTimings() {
        String dayName = "";
        StartEndTime schedule = null;

        // A store that is open only through yesterday's overnight span still takes this branch and
        // shows today's hours.
        if (isOpenNow() || willOpenToday()) {
            dayName = getCurrentDayName();
            schedule = getTodayHours();
        } else if (isOpenTomorrow()) {
            dayName = getTomorrowDayName();
            schedule = getTomorrowHours();
        } else {
            Date nextOpenDay = checkForNextOpenDay();
            if (null != nextOpenDay) {
                dayName = getDayName(nextOpenDay);
                schedule = getStoreScheduleForDate(nextOpenDay);
            }
        }

        if (false == dayName.isEmpty() && schedule != null) {
            Date sTime = schedule.getStartTime();
            Date eTime = schedule.getEndTime();
            String output = "Open " + dayName + " " + DateFormats.formatDate(sTime, DateFormats.DatePattern.Time)
                    + " - " + DateFormats.formatDate(eTime, DateFormats.DatePattern.Time);
            return output;
        } else if (false == dayName.isEmpty()) {
            return "Opens on " + dayName;
        }

        return "";
    }

    public String getImmediateStoreOpenTimingsAlternative() {
        return getImmediateStoreOpenTimingsAlternative("");
    }

    /**
     * Open now or later today shows today's hours after the caller's prefix. Otherwise the first
     * list entry still running or ahead is used, and the prefix becomes "Opens <Day> ". The method
     * returns "" when neither is found.
     */
    public String getImmediateStoreOpenTimingsAlternative(String additionalText) {
        StartEndTime schedule = null;

        if (isOpenNow() || willOpenToday()) {
            schedule = getTodayHours();
        } else {
            schedule = getNextAvailableDay();
            if (null != schedule) {
                String dayName = getDayName(schedule);
                additionalText = "Opens " + dayName + " ";
            }
        }

        if (schedule != null) {
            Date sTime = schedule.getStartTime();
            Date eTime = schedule.getEndTime();
            String output = additionalText + DateFormats.formatDate(sTime, DateFormats.DatePattern.Time) + " - " + DateFormats.formatDate(eTime, DateFormats.DatePattern.Time);
            return output;
        }

        return "";
    }

    /**
     * Follows the same today-then-tomorrow choice as getImmediateStoreOpenTimings without the
     * later-day search, and formats times through formatDateWithHour with true.
     */
    public String getImmediateStoreOpenTimingsTwentyFourHourFormat() {
        String dayName = "";
        StartEndTime schedule = null;

        if (isOpenNow() || willOpenToday()) {
            dayName = getCurrentDayName();
            schedule = getTodayHours();
        } else if (isOpenTomorrow()) {
            dayName = getTomorrowDayName();
            schedule = getTomorrowHours();
        }

        if (!dayName.isEmpty() && schedule != null) {
            Date sTime = schedule.getStartTime();
            Date eTime = schedule.getEndTime();
            String output = "Open " + dayName + " "
                    + DateFormats.formatDateWithHour(sTime, DateFormats.DatePattern.Time, true)
                    + " - " + DateFormats.formatDateWithHour(eTime, DateFormats.DatePattern.Time, true);
            return output;
        }

        return "";
    }

    public StartEndTime getMonday() {
        return monday;
    }

    /**
     * Returns the first entry in list order that has hours and ends after now, so a period already
     * in progress qualifies; null when the list is null or no entry matches.
     */
    public StartEndTime getNextAvailableDay() {
        if (null == mSchedule) {
            return null;
        }

        Date now = new Date();
        for (int i = 0; i < mSchedule.size(); i++) {
            StartEndTime sch = mSchedule.get(i);
            if (sch.hasHours() && sch.getEndTime().after(now)) {
                return sch;
            }
        }
        return null;
    }

    /**
     * Keys are start times formatted with the caller's pattern, and LinkedHashMap keeps list
     * order. Entries whose keys collide collapse to one: the last value wins and keeps the first
     * position. With "EEE", for example, two Monday entries become one key.
     */
    public Map<String, StartEndTime> getOrderAheadSchedule(String format) {
        Map<String, StartEndTime> dateHashMap = new LinkedHashMap<>();

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        for (StartEndTime startEndTime : mSchedule) {

            String date = dateFormat.format(startEndTime.getStartTime());
            dateHashMap.put(date, startEndTime);
        }
        return dateHashMap;
    }

    public StartEndTime getSaturday() {
        return saturday;
    }

    public ArrayList<StartEndTime> getSchedule() {
        return mSchedule;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreOpenStatus() {
        String status = "Closed Now";
        if (isOpenNow()) {
            status = "Open Now";
        }
        return status;
    }

    public String getStoreOpenStatusAlternative() {
        String status = "Closed Now.";
        if (isOpenNow()) {
            status = "Open today";
        }
        return status;
    }

    public StartEndTime getSunday() {
        return sunday;
    }

    public StartEndTime getThursday() {
        return thursday;
    }

    /**
     * Never null, because getStoreScheduleForDate substitutes an empty placeholder.
     */
    public StartEndTime getTodayHours() {
        Calendar currentCalendar = Calendar.getInstance();
        Date currentDate = currentCalendar.getTime();
        return getStoreScheduleForDate(currentDate);
    }

    public StartEndTime getTuesday() {
        return tuesday;
    }

    public StartEndTime getWednesday() {
        return wednesday;
    }

    public boolean hasSchedule() {
        return mSchedule.size() > 0;
    }

    /**
     * True only when the weekday hours say the store is open now and the first list entry ends
     * after asapTime.
     */
    public boolean isASAPTimeValid(Date asapTime) {

        if (!isOpenNow() || mSchedule.isEmpty()) {
            return false;
        }

        StartEndTime sch = mSchedule.get(0);
        return sch.getEndTime().after(asapTime);
    }

    /**
     * For example, minutes = 30 gives a cutoff of now + 1,800,000 ms, and the result is true if
     * entry 0 ends before it. The product is int arithmetic, so minutes must stay below 35,792 to
     * fit.
     */
    public boolean isClosingSoon(int minutes) {
        Date now = new Date();
        if (!isOpenNow() || mSchedule.isEmpty()) {
            return false;
        }
        Date endDate = new Date(now.getTime() + minutes * MinutesInMillis);
        return mSchedule.get(0).getEndTime().before(endDate);
    }

    /**
     * The store counts as open in two cases: yesterday's hours run into today and now is before
     * their end, or today has hours and now falls strictly between start and end, with both
     * endpoints excluded.
     */
    public boolean isOpenNow() {
        StartEndTime todayHours = getTodayHours();
        if (null != todayHours) {
            Date now = new Date();
            StartEndTime prevDay = todayHours.getPrevDay();
            if ((prevDay != null) && prevDay.overlapsDay() && now.before(prevDay.getEndTime())) {
                return true;
            }

            if (todayHours.hasHours() && ((now.after(todayHours.getStartTime())) && (now.before(todayHours.getEndTime())))) {
                return true;
            }
        }
        return false;
    }

    public void setFriday(StartEndTime friday) {
        this.friday = friday;
    }

    public void setMonday(StartEndTime monday) {
        this.monday = monday;
    }

    public void setSaturday(StartEndTime saturday) {
        this.saturday = saturday;
    }

    public void setSchedule(ArrayList<StartEndTime> schedule) {
        this.mSchedule = schedule;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setSunday(StartEndTime sunday) {
        this.sunday = sunday;
    }

    public void setThursday(StartEndTime thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(StartEndTime tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(StartEndTime wednesday) {
        this.wednesday = wednesday;
    }

    /**
     * Unlike isOpenNow, the start check goes through TimeChecker.isAfterNow on the local start
     * time instead of comparing with new Date().
     */
    public boolean willOpenToday() {
        StartEndTime todayHours = getTodayHours();
        if (null != todayHours && todayHours.hasHours()) {
            return TimeChecker.getInstance().isAfterNow(todayHours.getLocalStartTime());
        }
        return false;
    }

    /**
     * Full US weekday name taken from the entry's start time, used for list entries that carry
     * their own date.
     */
    private String getDayName(StartEndTime startEndTime) {
        return new SimpleDateFormat("EEEE", Locale.US).format(startEndTime.getStartTime());
    }
}
