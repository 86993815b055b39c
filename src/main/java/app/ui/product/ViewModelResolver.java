package app.ui.product;

import cb.d_2;

public abstract class ViewModelResolver implements lc.a_2 {
	public static String resolveViewModel() {
		// The result is cast to String, so any other return type throws ClassCastException.
		return (String) d_2.d(ProductListViewModelName.getClassName());
	}
}
