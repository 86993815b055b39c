/*
 * A requested basket time stored as separate year, month, day, hour and minute ints, plus an
 * isManualFire flag. It can be built from a Joda DateTime, from explicit values, or left as the
 * current time.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.joda.time.DateTime;

import org.parceler.Parcel;

@Parcel
public class BasketTimeWanted {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public boolean isManualFire = false;

    /**
     * With no arguments the current time in the default zone is captured, and isManualFire stays
     * false.
     */
    public BasketTimeWanted(){
        set(new DateTime());
    }
    protected void set(DateTime dateTime) {
        year = dateTime.getYear();
        // Joda months run 1 to 12, not 0 to 11.
        month = dateTime.getMonthOfYear();
        day = dateTime.getDayOfMonth();
        hour = dateTime.getHourOfDay();
        minute = dateTime.getMinuteOfHour();
    }
    public BasketTimeWanted(DateTime dateTime, boolean isManualFire){
        this.isManualFire = isManualFire;
        set(dateTime);
    }

    public BasketTimeWanted(DateTime dateTime){
        this(dateTime, false);
    }

    public BasketTimeWanted(boolean isManualFire, int year, int month, int day, int hour, int minute) {
        this.isManualFire = isManualFire;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;

    }


}
