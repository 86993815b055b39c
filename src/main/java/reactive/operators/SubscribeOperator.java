/*
 * Subscribes by wrapping each observer, together with the mapper and predicate given at
 * construction, in a tb.e_2 and passing it to the upstream held by BaseOperatorSubscriber.
 */
package reactive.operators;

import mb.e_2;
import mb.g_2;

public final class SubscribeOperator extends BaseOperatorSubscriber {
    private final pb.c_2 mapper;
    private final pb.a_2 predicate;

    public SubscribeOperator(e_2 upstream,
                             pb.c_2 mapper,
                             pb.a_2 predicate) {
        super(upstream);
        this.mapper = mapper;
        this.predicate = predicate;
    }

    @Override
    protected void m(g_2 observer) {
        upstream.a(new tb.e_2(
                observer, mapper, predicate
        ));
    }
}
