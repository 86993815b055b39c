/*
 * Provides one shared ProductListState built with a null argument. It is created once in a static
 * initializer and reached through instance.
 */
package app.ui.product;

public final class NullProductListState extends ProductListState {
	public static final NullProductListState	instance;
	
	
	private NullProductListState() {
		super(null);
	}

	static {
		instance = new NullProductListState();
	}
}
