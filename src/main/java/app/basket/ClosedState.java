/*
 * Closed basket state, held as one shared INSTANCE created once at class load.
 */
package app.basket;

public final class ClosedState extends BasketState {

    public static final ClosedState INSTANCE;

    private ClosedState() {
        super(null);
    }

    static {
        ClosedState instance = new ClosedState();
        INSTANCE = instance;
    }
}
