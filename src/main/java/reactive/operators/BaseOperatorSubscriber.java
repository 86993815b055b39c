/*
 * Abstract base holding the final upstream that subclasses hand their wrapped observers to.
 */
package reactive.operators;

import mb.e_2;
import mb.f_2;

 abstract class BaseOperatorSubscriber extends e_2 {
    protected final f_2 upstream;

    BaseOperatorSubscriber(f_2 upstream) {
        this.upstream = upstream;
    }
}
