/*
 * Empty basket state, held as one shared INSTANCE created at class load.
 */
package app.basket;

public final class EmptyState extends BasketState {

    public static final EmptyState INSTANCE;

    private EmptyState() {
        super(null);
    }

    static {
        EmptyState instance = new EmptyState();
        INSTANCE = instance;
    }
}
