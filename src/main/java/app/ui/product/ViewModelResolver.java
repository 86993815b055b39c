/*
 * Returns the product list view model's class name through Dagger's checkNotNullFromProvides,
 * which throws if the value is null.
 */
package app.ui.product;

import dagger.internal.Preconditions;

public abstract class ViewModelResolver implements javax.inject.Provider<String> {
	public static String resolveViewModel() {
		return (String) Preconditions.checkNotNullFromProvides(ProductListViewModelName.getClassName());
	}
}
