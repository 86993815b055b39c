/*
 * Wraps each observer passed to q in an ObserverWrapper and subscribes that wrapper through
 * upstream.a. The wrapper passes itself downstream in place of the upstream handle and forwards g
 * to the stored upstream. onComplete and onError are relayed unchanged, so downstream receives
 * only the terminal signal.
 */
package reactive.operators;

import mb.f_2;
import mb.g_2;

public final class OnSubscribeOperator extends mb.a_2 {
    final f_2 upstream;

    public OnSubscribeOperator(f_2 upstream) {
        this.upstream = upstream;
    }
    @Override
    public void q(mb.b_2 observer) {
        upstream.a(new ObserverWrapper(
                observer
        ));
    }

    static final class ObserverWrapper implements g_2, nb.b_2 {
        nb.b_2 upstream;
        final mb.b_2 downstream;


        ObserverWrapper(mb.b_2 downstream) {
            this.downstream = downstream;
        }
        @Override
        public void b(nb.b_2 s) {
            // Stored before downstream.b, so a g call made inside that callback already finds
            // upstream set.
            this.upstream = s;
            downstream.b(this);
        }

        // Items are ignored; only completion and errors are passed on.
        @Override
        public void d(Object o) {}

        @Override
        public void g() {
            upstream.g();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
