/*
 * Success basket state, held as one shared INSTANCE created once at class load.
 */
package app.basket;

public final class SuccessState extends BasketState {

    public static final SuccessState INSTANCE;

    private SuccessState() {
        super(null);
    }

    static {
        SuccessState instance = new SuccessState();
        INSTANCE = instance;
    }
}
