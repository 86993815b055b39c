package app.basket2;

/**
 * Only a static lookup is defined here; nothing is instantiated.
 */
public abstract class ProductDetailLookup implements javax.inject.Provider<String> {
    /**
     * Returns the product detail view model's class name, passed through {@link ClassResolver}.
     */
    public static String resolveViewModelClassName() {
        // The cast needs resolve to return a String for this name.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ProductDetailNames.getViewModelClassName());
    }
}
