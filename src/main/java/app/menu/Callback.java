package app.menu;

/** General callback interface */
public interface Callback {
    /**
     * Signals that an operation finished. It carries no result or error.
     */
    void onComplete();
}
