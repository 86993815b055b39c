/*
 * Refreshes a fixed group of cached data on a background worker: account status, gift cards,
 * notifications and rich messages are marked stale through DataSyncManager.invalidate, which then
 * starts fetches only for stale types that are not already running.
 */
package com.seltatix.apps.stock.managers;

import android.app.IntentService;
import android.content.Intent;

import com.seltatix.apps.stock.DrabeLioApplication;

import timber.log.Timber;

public class DataDownloadService extends IntentService {

    public DataDownloadService() {
        super("DataDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Skipped while no application instance exists, so nothing is marked stale then.
            if (DrabeLioApplication.getInstance() != null) {
                DataSyncManager.invalidate(
                        DataSyncManager.DataType.AccountStatus,
                        DataSyncManager.DataType.GiftCards,
                        DataSyncManager.DataType.Notifications,
                        DataSyncManager.DataType.RichMessages);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
