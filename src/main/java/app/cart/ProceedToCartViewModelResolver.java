package app.cart;

import cb.d_2;

public abstract class ProceedToCartViewModelResolver
    implements lc.a_2 {

    public static String resolveViewModelName() {
        // The result is cast to String, and any other type throws ClassCastException.
        return (String) d_2.d(
                ProceedToCartClassNames.getViewModelClassName());
    }
}
