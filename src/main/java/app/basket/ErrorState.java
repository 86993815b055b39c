/*
 * Error basket state, held as one shared INSTANCE created at class load.
 */
package app.basket;

public final class ErrorState extends BasketState {

    public static final ErrorState INSTANCE;

    private ErrorState() {
        super(null);
    }

    static {
        ErrorState instance = new ErrorState();
        INSTANCE = instance;
    }
}
