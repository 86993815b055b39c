package app.ui.product;

import app.util3.OneShot;

/**
 * A one-time state of the product list screen, with an optional payload. create wraps the state in
 * a OneShot for the view model to post.
 */
public abstract class ProductListState {
    private final Object payload;

    protected ProductListState(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    public OneShot<ProductListState> create() {
        return new OneShot<>(this);
    }
}
