/*
 * Gives activities a default method that registers a receiver for the "EXTRA_FINISH_ACTIVITIES"
 * action and finishes the given activity when that broadcast arrives.
 */
package app.util3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public interface ActivityFinishReceiver {
    default BroadcastReceiver registerFinishReceiver(final Activity activity) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("EXTRA_FINISH_ACTIVITIES".equals(intent.getAction())) {
                    activity.finish();
                }
            }
        };
        activity.registerReceiver(broadcastReceiver, new IntentFilter("EXTRA_FINISH_ACTIVITIES"));
        // Returned so the caller can pass it to unregisterReceiver when the activity goes away.
        return broadcastReceiver;
    }
}
