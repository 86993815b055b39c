package com.seltatix.DrabeLioCoreSDK.Utils;

import android.os.Handler;
import android.os.Looper;

import cf.k_2;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public abstract class BackgroundTaskUtils {
    private static Handler mainHandler;

    private static Handler getMainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    public static cf.l_2 execute(final Task task) {
        return execute(task, null);
    }

    public static cf.l_2 execute(final Task task, final Callback callback) {
        return executeDelayed(task, callback, 0);
    }

    public static cf.l_2 executeDelayed(final Task task, final Callback callback, final long delayInSeconds) {
        return cf.e_2.a(new cf.e_2.a_2<Exception>() {
            @Override
            public void a(k_2<? super Exception> subscriber) {
                if (task != null) {
                    try {
                        task.run();
                        subscriber.c();
                    } catch (Exception e) {
                        sf.a_2.g(e);
                        subscriber.onError(e);
                    }
                }
            }
        }).b(delayInSeconds, TimeUnit.SECONDS)
                .D(Schedulers.newThread())
                .t(ef.a_2.b()).A(new k_2<Exception>() {
                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) callback.onResult((Exception) e);
                    }

                    @Override
                    public void c() {
                        if (callback != null) callback.onResult(null);
                    }

                    @Override
                    public void d(Exception param) {
                        handleValue(param);
                    }

                    public void handleValue(Exception param) {
                    }
                });
    }

    public static void notifyOnMainThread(final Callback callback) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(null);
            }
        });
        execute(null, callback);
    }

    public interface Task {
        void run() throws Exception;
    }

    public interface Callback {
        void onResult(Exception error);
    }
}
