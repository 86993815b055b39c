/*
 * Idle basket state, held as one shared INSTANCE created at class load.
 */
package app.basket;

public final class IdleState extends BasketState {

    public static final IdleState INSTANCE;

    private IdleState() {
        super(null);
    }

    static {
        IdleState instance = new IdleState();
        INSTANCE = instance;
    }
}
