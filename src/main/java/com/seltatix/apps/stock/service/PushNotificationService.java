/*
 * Receives Firebase push messages and token refreshes for the app. An incoming message goes first
 * to the Iterable handler. Only when that handler does not claim it is the message field of the
 * data shown as a local notification that opens SplashActivity. A refreshed token goes to the
 * parent service and is then uploaded through UserSessionManager on an IO thread, and the outcome
 * is only logged, on the main thread.
 */
package com.seltatix.apps.stock.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import com.google.firebase.messaging.RemoteMessage;
import com.iterable.iterableapi.IterableFirebaseMessagingService;
import com.mparticle.messaging.InstanceIdService;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.apps.stock.views.splash.SplashActivity;

import app.data.UserSessionManager;

import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.StringIds;

import rx.schedulers.Schedulers;
import timber.log.Timber;

public class PushNotificationService extends InstanceIdService {

    /**
     * Runs before every notification, because a notification on newer Android versions must name a
     * registered channel; creating a channel whose id already exists does not add a second one.
     */
    private void createNotificationChannel(Context context) {
        // Check if we're running on Android 8.0 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelname = PushNotificationService.this.getString(StringIds.notification_channel);
            String description = PushNotificationService.this.getString(StringIds.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // The same notification_channel string serves as both the channel id and its name; the
            // builder below uses this id so the notification lands in this channel.
            NotificationChannel channel = new NotificationChannel(
                        PushNotificationService.this.getString(StringIds.notification_channel), channelname, importance);
            channel.setDescription(description);

            // Register channel with system
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void showNotification(String message) {
        // Null or empty text, such as a data payload with no message key, shows nothing.
        if (message == null || message.isEmpty()) return;

        createNotificationChannel(this);

        Intent intent = new Intent(this, SplashActivity.class);
        // The extra tells SplashActivity that it was opened from a notification.
        intent.putExtra("isPushNotification", true);
        // CLEAR_TOP with SINGLE_TOP reuses an existing SplashActivity in the task instead of
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 is shared by every notification; FLAG_IMMUTABLE satisfies the mutability
        // flag that Android 12 and later require, and FLAG_ONE_SHOT lets the intent fire only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, this.getString(StringIds.notification_channel))
                .setSmallIcon(DrawableIds.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), DrawableIds.ic_notification_large))
                .setContentTitle(getString(StringIds.notification_title))
                .setColor(ContextCompat.getColor(this, ColorIds.notification_color))
                .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle())
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 means each new notification replaces any one still shown instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Builds a one-item Observable: the work runs on Schedulers.io, and the logging subscriber
     * receives the result on the main thread. Nothing is retried, and a failure is only logged.
     */
    public void uploadPushToken(final String token) {
        Observable.create((Observable.OnSubscribe<User>) subscriber -> {
            // Skips the work if the subscriber unsubscribed before the IO thread reached it.
            if (!subscriber.isUnsubscribed()) {
                try {
                    // A session is restored first when none is active, so fetchUser runs with the
                    // stored user; a failure in either call goes to onError.
                    if (!UserSessionManager.getInstance().isLoggedIn())
                        UserSessionManager.getInstance().restoreSession();
                    subscriber.onNext(UserSessionManager.getInstance().fetchUser(token));
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("GCM push token was successfully saved.");
                    }

                    @Override
                    public void onNext(User pushResult) {
                        Timber.d("GCM push token was successfully saved: %s", pushResult.getGcmRegId());
                    }
                    @Override
                    public void onError(Throwable error) {
                        Timber.e(error);
                    }
                });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages for which handleMessageReceived returns false are displayed here.
        if (!IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)) {
            Timber.i("Notification: %s", remoteMessage);
            // Only the message key of the data map is read; a missing key yields null, which
            // showNotification ignores.
            String messageNotification = remoteMessage.getData().get("message");
            Timber.i(messageNotification + "     Notification: " + remoteMessage);
            showNotification(messageNotification);
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        // Lets the parent service handle the new token before it is uploaded here.
        super.onNewToken(refreshedToken);

        Timber.d("Refreshed token: %s", refreshedToken);
        uploadPushToken(refreshedToken);
    }
}
