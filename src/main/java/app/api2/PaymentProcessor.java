package app.api2;

import java.util.Map;

import coroutines.Continuation;
import functions.CoroutineFrame;

public interface PaymentProcessor {
    /**
     * Returns a plain Object, so callers must cast the result themselves.
     */
    Object process(Map fieldErrors, CoroutineFrame headers, CoroutineFrame metadata, Continuation continuation);
}
