/*
 * Runs a Task on a new thread and reports the outcome on the main thread through a Callback:
 * onResult gets null after success, or the exception the task threw. Each run is an RxJava
 * observable that emits no items, only completion or an error, and may be delayed; the returned
 * Subscription can be unsubscribed to drop the callback. The other public entry points forward to
 * execute or notifyOnMainThread under alternative names, and AsyncCallback adapts onResult to
 * onComplete.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public abstract class BackgroundTaskUtils {
    private static Handler mainHandler;

    private static Handler getMainHandler() {
        // Created on first use and bound to the main looper, whichever thread calls first.
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    public static Subscription execute(final Task task) {
        return execute(task, null);
    }

    public static Subscription execute(final Task task, final Callback callback) {
        return executeDelayed(task, callback, 0);
    }

    /**
     * The task starts without waiting; delay only postpones the completion signal, so the callback
     * is what arrives later.
     */
    public static Subscription executeDelayed(final Task task, final Callback callback, final long delayInSeconds) {
        return Observable.create(new Observable.OnSubscribe<Exception>() {
            @Override
            public void call(Subscriber<? super Exception> subscriber) {
                // With a null task the observable neither completes nor errors, so no callback
                // fires.
                if (task != null) {
                    try {
                        task.run();
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        Timber.e(e);
                        // The cast in onError below holds for errors raised here, since only an
                        // Exception is caught.
                        subscriber.onError(e);
                    }
                }
            }
        }).delay(delayInSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Exception>() {
                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) callback.onResult((Exception) e);
                    }

                    @Override
                    public void onCompleted() {
                        if (callback != null) callback.onResult(null);
                    }

                    @Override
                    public void onNext(Exception param) {
                        // The source only completes or errors and never emits an item, so this
                        // path is not reached.
                        handleValue(param);
                    }

                    public void handleValue(Exception param) {
                    }
                });
    }

    public static void notifyOnMainThread(final Callback callback) {
        // The callback runs on the main looper with a null error, after the current main-thread
        // work.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(null);
            }
        });
        execute(null, callback).unsubscribe();
    }

    // The screens' names for the same work: an AsyncBody runs off the
    // main thread, its AsyncCallback gets onComplete on the main thread with the error or null.

    public static Subscription executeAsync(final Task task) {
        return execute(task, null);
    }

    public static Subscription executeInBackground(final Task task) {
        return execute(task, null);
    }

    public static Subscription runInBackground(final Task task) {
        return execute(task, null);
    }

    public static Subscription executeWithCallback(final Task task, final Callback callback) {
        return execute(task, callback);
    }

    public static Subscription runAsync(final Task task, final Callback callback) {
        return execute(task, callback);
    }

    public static void runOnMainThread(final Callback callback) {
        notifyOnMainThread(callback);
    }

    public static void postOnMainThread(final Callback callback) {
        notifyOnMainThread(callback);
    }

    public interface AsyncBody extends Task {
    }

    public static abstract class AsyncCallback implements Callback {
        public abstract void onComplete(Exception error);

        @Override
        public void onResult(Exception error) {
            onComplete(error);
        }
    }

    /**
     * run may throw any Exception; execute catches it and passes it to the callback.
     */
    public interface Task {
        void run() throws Exception;
    }

    public interface Callback {
        void onResult(Exception error);
    }
}
