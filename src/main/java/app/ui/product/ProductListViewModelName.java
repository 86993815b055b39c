/*
 * Returns the fully qualified class name of the product list view model as a constant string.
 */
package app.ui.product;

public abstract class ProductListViewModelName {
	public static String getClassName() {
		return "com.seltatix.apps.stock.views.order.product.productlist.ProductListViewModel";
	}
}
