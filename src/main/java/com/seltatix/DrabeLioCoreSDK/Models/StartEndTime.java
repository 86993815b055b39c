package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

import java.util.Calendar;
import java.util.Date;

/**
 * The opening hours of a store on one day. StoreSchedule attaches the previous day's hours so that
 * hours running past midnight count as open the next morning.
 */
@Parcel
public class StartEndTime {

    Date startTime;
    Date endTime;
    StartEndTime prevDay;

    public StartEndTime() {
    }

    public StartEndTime(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public StartEndTime getPrevDay() {
        return prevDay;
    }

    public void setPrevDay(StartEndTime prevDay) {
        this.prevDay = prevDay;
    }

    public boolean hasHours() {
        return startTime != null && endTime != null;
    }

    /**
     * The start time moved onto today's date, keeping its hour and minute.
     */
    public Date getLocalStartTime() {
        if (startTime == null) {
            return null;
        }
        Calendar start = Calendar.getInstance();
        start.setTime(startTime);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, start.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, start.get(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    /**
     * True when the hours end on a later calendar day than they start.
     */
    public boolean overlapsDay() {
        if (!hasHours()) {
            return false;
        }
        Calendar start = Calendar.getInstance();
        start.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        return end.get(Calendar.YEAR) > start.get(Calendar.YEAR)
                || (end.get(Calendar.YEAR) == start.get(Calendar.YEAR)
                && end.get(Calendar.DAY_OF_YEAR) > start.get(Calendar.DAY_OF_YEAR));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StartEndTime)) return false;
        StartEndTime that = (StartEndTime) o;
        return (startTime == null ? that.startTime == null : startTime.equals(that.startTime))
                && (endTime == null ? that.endTime == null : endTime.equals(that.endTime));
    }

    @Override
    public int hashCode() {
        return 31 * (startTime != null ? startTime.hashCode() : 0) + (endTime != null ? endTime.hashCode() : 0);
    }
}
