/*
 * Delivers observer signals from a drain loop that runs through a worker taken from source. On
 * subscribe, m hands upstream either the observer itself, when source is a j_2, or an
 * ObserveOnSubscriber holding a fresh worker from source.c(). That subscriber stores items in a
 * queue, and drain passes it as a Runnable to worker.b only when getAndIncrement returned zero, so
 * one run empties the queue while later signals just raise the count. run uses drainFused when a
 * caller asked for mode 2 through a, and drainNormal otherwise; both loop until addAndGet(-missed)
 * reaches zero. done and cancelled are volatile because signalling code writes them and the
 * draining run reads them.
 */
package reactive.operators;

import mb.f_2;
import mb.g_2;
import mb.h_2;

import yb.j_2;

public final class ObserveOnOperator extends BaseOperatorSubscriber {
    final h_2 source;
    final boolean delayError;
    final int bufferSize;

    public ObserveOnOperator(f_2 upstream,
                             h_2 source,
                             boolean delayError, int bufferSize) {
        super(upstream);
        this.source = source;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void m(g_2 observer) {
        // For a j_2 source no subscriber and no worker are created; the observer is subscribed
        // directly.
        if (source instanceof j_2) {
            upstream.a(observer);
        } else {
            h_2.a_2 worker = source.c();
            upstream.a(new ObserveOnSubscriber(
                    observer, worker, delayError, bufferSize
            ));
        }
    }
    static final class ObserveOnSubscriber extends tb.a_2 implements g_2, Runnable{
        sb.c_2 queue;
        nb.b_2 upstream;
        final g_2 downstream;
        final h_2.a_2 worker;
        final boolean delayError;
        final int bufferSize;

        Throwable error;
        volatile boolean done;
        volatile boolean cancelled;
        /**
         * Stays 0 unless the upstream queue agreed to mode 1 or 2 in b; in mode 2 items already
         * sit in that queue, so d does not offer them again.
         */
        int sourceMode;
        /**
         * Set when a caller negotiates mode 2 through a; run then takes drainFused, and g skips
         * clearing the queue.
         */
        boolean outputFused;


        ObserveOnSubscriber(
                g_2 downstream, h_2.a_2 worker, boolean delayError, int bufferSize) {
            this.downstream = downstream;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public int a(int requestedMode) {
            // Only bit 2 is honoured: a request of 2 or 3 returns 2, while 1 returns 0 and keeps
            // the normal drain.
            if ((requestedMode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }
        @Override
        public void b(nb.b_2 upstream) {
            // The handle is stored and set up only when qb.a_2.p returns true for the current and
            // new handle.
            if (qb.a_2.p(this.upstream, upstream)) {
                this.upstream = upstream;
                if (upstream instanceof sb.a_2) {
                    sb.b_2 queueDisposable = (sb.a_2) upstream;

                    // Any mode other than 1 or 2 falls through to the private queue created below.
                    int m = queueDisposable.a(7);
                    // mode 1: the upstream queue already holds everything, so finish at once
                    if (m == 1) {
                        sourceMode = m;
                        queue = queueDisposable;
                        done = true;
                        downstream.b(this);
                        drain();
                        return;
                    }
                    // mode 2: items arrive later through the upstream queue
                    if (m == 2) {
                        sourceMode = m;
                        queue = queueDisposable;
                        downstream.b(this);
                        return;
                    }
                }
                // bufferSize sizes the private queue, used whenever no upstream queue was
                // negotiated.
                queue = new xb.a_2(bufferSize);

                // Called only after queue is set, so a downstream call to g, poll or isEmpty made
                // from inside b finds a queue.
                downstream.b(this);
            }
        }
        /**
         * Returns true once draining must stop. On cancel it clears the queue. With delayError it
         * waits until the queue is empty, then sends the error or completion; without it, an error
         * is sent at once after pending items are cleared. Each terminal path sets cancelled
         * first, so later drains stop, and ends with worker.g.
         */
        boolean checkTerminated(boolean d, boolean empty, g_2 observer) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        if (e != null) {
                            observer.onError(e);
                        } else {
                            observer.onComplete();
                        }
                        worker.g();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        observer.onError(e);
                        worker.g();
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        observer.onComplete();
                        worker.g();
                        return true;
                    }
                }
            }

            return false;
        }
        void drainFused() {
            // missed starts at 1 to account for the increment that scheduled this run.
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                boolean d = done;


                Throwable ex = error;
                // Without delayError, a pending error is sent before any further signal.
                if (!delayError && d && ex != null) {
                    cancelled = true;
                    downstream.onError(error);
                    worker.g();
                    return;
                }

                // A null item only wakes downstream; values stay in the queue, reachable through
                // poll.
                downstream.d(null);

                if (d) {
                    cancelled = true;
                    ex = error;
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    worker.g();
                    return;
                }

                // Subtracts the signals handled in this pass; a nonzero result means more arrived
                // meanwhile, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
        void drainNormal() {
            // missed starts at 1 for the increment that scheduled this run, as in drainFused.
            int missed = 1;

            sb.c_2 q = queue;
            g_2 observer = downstream;

            for (;;) {
                if (checkTerminated(done, q.isEmpty(), observer)) {
                    return;
                }

                for (;;) {

                    // done is read before poll: if it was already true and poll then returns null,
                    // nothing more can arrive, so completing is correct.
                    boolean d = done;
                    Object v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        ob.a_2.a(ex);
                        cancelled = true;
                        upstream.g();
                        q.clear();
                        observer.onError(ex);
                        worker.g();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, observer)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    observer.d(v);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public void d(Object t) {
            // Items that arrive after a terminal signal are dropped.
            if (done) {
                return;
            }
            // In mode 2 the upstream queue already holds the item, so only a drain is triggered.
            if (sourceMode != 2) {
                queue.offer(t);
            }
            drain();
        }
        @Override
        public void g() {
            if (!cancelled) {
                cancelled = true;
                upstream.g();
                worker.g();
                if (!outputFused) {
                    // Clears only when no drain is running; a running normal drain sees cancelled
                    // and clears the queue in checkTerminated.
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                }
            }
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        void drain() {
            if (getAndIncrement() == 0) {
               worker.b(this);
            }
        }
        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            drain();
        }

        @Override
        public void onError(Throwable throwable) {
            if (done) {
                // A second terminal signal never reaches downstream; it goes to ac.a_2.n instead.
                ac.a_2.n(throwable);
                return;
            }
            error = throwable;
            // error is written before the volatile done, so a drain that sees done also sees the
            // error.
            done = true;
            drain();
        }
        @Override
        public Object poll() {
            return queue.poll();
        }

        @Override
        public void run() {
            if (outputFused) {
                drainFused();
            } else {
                drainNormal();
            }
        }
    }
}
