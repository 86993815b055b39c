/*
 * Holds a shared no-op Sink and a positivity check that returns its argument, so it can be used
 * inline.
 */
package app.util2;

import app.util.functional.Sink;

public abstract class Preconditions {


    static final Sink NOOP = new NoOpSink();
    public static int checkPositive(int i, String s) {
        if (i <= 0) {
            // Zero fails as well, for example checkPositive(0, "count") throws with "count > 0
            // required but it was 0".
            throw new IllegalArgumentException(s + " > 0 required but it was " + i);
        } else {
            return i;
        }
    }

    static final class NoOpSink implements Sink {}
}
