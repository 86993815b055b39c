/*
 * Wraps an action as a named task: the name and daemon flag also go to the superclass constructor,
 * and f() runs the action and returns -1.
 */
package concurrent.scheduling;

public final class InvokeTask extends vd.a_2 {
    final String name;
    final boolean daemon;
    final zc.a_2 action;
    public InvokeTask(String name,
                      boolean daemon,
                      zc.a_2 action) {
        super(name, daemon);
        this.name = name;
        this.daemon = daemon;
        this.action = action;
    }

    @Override
    public long f() {
        action.invoke();
        return -1;
    }
}
