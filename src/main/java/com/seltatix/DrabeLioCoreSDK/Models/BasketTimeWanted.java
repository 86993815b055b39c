package com.seltatix.DrabeLioCoreSDK.Models;

import ke.b_2;

import org.parceler.Parcel;

@Parcel
public class BasketTimeWanted {
    /**
     * Date and time parts copied one by one. isManualFire defaults to false unless a constructor
     * sets it.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public boolean isManualFire = false;

    public BasketTimeWanted(){
        set(new b_2());
    }
    protected void set(b_2 dateTime) {
        year = dateTime.x();
        month = dateTime.v();
        day = dateTime.r();
        hour = dateTime.t();
        minute = dateTime.u();
    }
    public BasketTimeWanted(b_2 dateTime, boolean isManuelFire){
        this.isManualFire = isManuelFire;
        set(dateTime);
    }

    public BasketTimeWanted(b_2 dateTime){
        this(dateTime, false);
    }

    /**
     * Stores the parts exactly as given, with no range checks.
     */
    public BasketTimeWanted(boolean isManuelFire, int year, int month, int day, int hour, int minute) {
        this.isManualFire = isManuelFire;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;

    }


}
