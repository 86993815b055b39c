/*
 * Loading basket state, held as one shared INSTANCE created once at class load.
 */
package app.basket;

public final class LoadingState extends BasketState {

    public static final LoadingState INSTANCE ;

    private LoadingState() {
        super(null);
    }

    static {
        LoadingState instance = new LoadingState();
        INSTANCE = instance;
    }
}
