package app.rx.plugins;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

/**
 * Hook point for scheduler creation. When a handler is set, it decides the Scheduler; otherwise
 * the default Callable is invoked directly.
 */
public abstract class SchedulerPlugins {

    /**
     * Volatile, so a handler stored on one thread is seen by createScheduler on another.
     */
    @SuppressWarnings("rawtypes")
    private static volatile Function schedulerHandler;

    /**
     * Calls the associated hook function.
     *
     * @param handler the hook function to call
     * @param value   the value to be transformed
     * @return the transformed value
     */
    static Object apply(Function handler, Object value) {
        try {
            return handler.apply(value);
        } catch (Throwable ex) {
            // Errors and runtime exceptions are rethrown as they are; checked exceptions are
            // wrapped in a RuntimeException.
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * Calls the associated hook function.
     *
     * @param handler     the hook function to call
     * @param schedulerCallable the value to be transformed
     * @return the transformed value
     */
    static Scheduler applyRequireNonNull(@SuppressWarnings("rawtypes") Function handler, Callable schedulerCallable) {
        // The handler receives the Callable itself, not its result, so it may supply a different
        // Scheduler without ever calling the default.
        Scheduler scheduler = (Scheduler)apply(handler, schedulerCallable);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    /**
     * Calls the given callable.
     *
     * @param schedulerCallable the callable to call
     * @return the returned value
     */
    static Scheduler callRequireNonNull(Callable schedulerCallable) {
        try {
            Scheduler scheduler = (Scheduler) schedulerCallable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            // This also catches the NullPointerException above, which propagate rethrows
            // unchanged.
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler createScheduler(Callable defaultScheduler) {
        if (defaultScheduler == null)  {
            throw new NullPointerException("scheduler == null");
        }

        // The volatile field is read once, so the null check and the call below use the same
        // handler.
        @SuppressWarnings("rawtypes")
        Function<Callable, Scheduler> f = schedulerHandler;
        if (f == null) {
            return callRequireNonNull(defaultScheduler);
        }
        return applyRequireNonNull(f, defaultScheduler);
    }
}
