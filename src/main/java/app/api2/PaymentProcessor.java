/*
 * Declares one method in Kotlin suspend-function form: the trailing Continuation receives the
 * result, and the Object return may signal suspension.
 */
package app.api2;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public interface PaymentProcessor {
    Object process(Map fieldErrors, CoroutineStackFrame headers, CoroutineStackFrame metadata, Continuation continuation);
}
