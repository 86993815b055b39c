package app.basket;

/**
 * Base of the one-off states and events the basket view model posts to the basket screen
 * (ClosedState, EmptyState, ErrorState, IdleState, LoadingState, SuccessState and the product
 * events). Only the classes of this package extend it.
 */
public abstract class BasketState {

    protected BasketState(Object marker) {
    }
}
