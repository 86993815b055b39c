package app.ui.product;

/**
 * A state the product list screen is put in, with the data that goes with it (null for none).
 */
public abstract class ProductListState {
	private final Object payload;

	protected ProductListState(Object payload) {
		this.payload = payload;
	}

	public Object getPayload() {
		return payload;
	}
}
