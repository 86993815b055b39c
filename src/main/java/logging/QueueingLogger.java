/*
 * Logger that records calls instead of writing them: each logging method turns its arguments into
 * a LogEvent and adds it to the queue given at construction. Each event carries the current time,
 * the wrapped logger, its name and the calling thread's name. The name is read once in the
 * constructor and cached, so getName keeps returning that value. Every logging method goes through
 * enqueue, which passes a null marker to enqueueWithMarker. The level is fixed per method, and
 * single or paired arguments are wrapped in a fresh array.
 */
package logging;

import java.util.Queue;

import logging.b_2;
import we.g_2;

public class QueueingLogger implements ue.b_2 {
        
    /**
     * Supplied by the caller, so other code holding the same queue sees events as they are added;
     * this class only ever adds to it.
     */
    Queue events;
    g_2 logger;
    String name;

    public QueueingLogger(g_2 logger, Queue events) {
        this.logger = logger;
        this.name = logger.getName();
        this.events = events;
    }

    private void enqueue(b_2 level, String message, Object[] args, Throwable t) {
        enqueueWithMarker(level, null, message, args, t);
    }

    private void enqueueWithMarker(b_2 level, ue.d_2 marker, String message, Object[] args, Throwable t) {
        LogEvent event = new LogEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(logger);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(message);
        event.setArguments(args);
        event.setThrowable(t);
        // Captured at call time so the event names the thread that logged, not whichever thread
        // later reads the queue.
        event.setThreadName(Thread.currentThread().getName());

        // Queue.add throws if a capacity-bounded queue is full, and that exception reaches the
        // logging caller.
        events.add(event);
    }

    @Override
    public void a(String msg, Throwable t) {
        enqueue(b_2.ERROR, msg, null, t);
    }
    @Override
    public void b(String msg) {
        enqueue(b_2.TRACE, msg, null, null);
    }
    @Override
    public void c(String msg, Object arg) {
        enqueue(b_2.INFO, msg, new Object[]{arg}, null);
    }
    @Override
    public void d(String msg, Object arg) {
        enqueue(b_2.WARN, msg, new Object[]{arg}, null);
    }
    @Override
    public void e(String msg, Object arg0, Object arg1) {
        enqueue(b_2.DEBUG, msg, new Object[]{arg0, arg1}, null);
    }
    @Override
    public void f(String msg) {
        enqueue(b_2.ERROR, msg, null, null);
    }
    @Override
    public void g(String msg, Object arg) {
        enqueue(b_2.TRACE, msg, new Object[]{arg}, null);
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public void h(String msg, Object arg0, Object arg1) {
        enqueue(b_2.ERROR, msg, new Object[]{arg0, arg1}, null);
    }
    @Override
    public void i(String msg, Object... args) {
        // The varargs array is stored as passed, not copied, so later changes the caller makes to
        // it show in the event.
        enqueue(b_2.ERROR, msg, args, null);
    }
    @Override
    public void j(String msg, Object arg) {
        enqueue(b_2.DEBUG, msg, new Object[]{arg}, null);
    }
    @Override
    public void k(String msg, Object arg) {
        enqueue(b_2.ERROR, msg, new Object[]{arg}, null);
    }
    @Override
    public void l(String msg, Object... args) {
        enqueue(b_2.DEBUG, msg, args, null);
    }
    @Override
    public void m(String msg, Throwable t) {
        enqueue(b_2.WARN, msg, null, t);
    }
    @Override
    public void n(String msg) {
        enqueue(b_2.INFO, msg, null, null);
    }
    @Override
    public void o(String msg, Object arg0, Object arg1) {
        enqueue(b_2.INFO, msg, new Object[]{arg0, arg1}, null);
    }
}
