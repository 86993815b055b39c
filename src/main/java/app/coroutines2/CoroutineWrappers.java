/*
 * Static facade that forwards coroutine wrapping and unwrapping to ContinuationSupport and the
 * suspended-marker lookup to SuspendMarkerSupport, passing arguments and results through
 * unchanged.
 */
package app.coroutines2;

import coroutines.ResumeCallback;
import functions.CoroutineFrame;

public abstract class CoroutineWrappers extends SuspendMarkerSupport {
    public static ResumeCallback wrapCoroutine(CoroutineFrame coroutineFrame, Object obj, ResumeCallback continuation) {
        return ContinuationSupport.wrapCoroutine(coroutineFrame, obj, continuation);
    }

    public static ResumeCallback unwrapCoroutine(ResumeCallback continuation) {

        return ContinuationSupport.unwrapCoroutine(continuation);
    }

    public static Object getSuspendedMarker() {
        return SuspendMarkerSupport.getSuspendedMarker();
    }
}
