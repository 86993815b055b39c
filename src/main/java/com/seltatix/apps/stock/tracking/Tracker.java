package com.seltatix.apps.stock.tracking;

import logging.Logger;

/**
 * Screen events of the eGift web page. They go to the app log.
 */
public class Tracker {
    private static final Tracker instance = new Tracker();

    public static Tracker getInstance() {
        return instance;
    }

    public void trackEGiftOpened() {
        Logger.i("event: eGift opened");
    }

    public void trackEGiftPageFinished() {
        Logger.i("event: eGift page finished");
    }
}
