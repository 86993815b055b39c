/*
 * Supplies the view-model class name as a String; Dagger's checkNotNullFromProvides throws
 * NullPointerException if that name is ever null.
 */
package app.cart;

import dagger.internal.Preconditions;

public abstract class ProceedToCartViewModelResolver
    implements javax.inject.Provider<String> {

    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(
                ProceedToCartClassNames.getViewModelClassName());
    }
}
