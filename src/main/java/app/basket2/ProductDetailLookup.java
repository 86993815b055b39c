package app.basket2;

import provider.ViewModelClassProvider;
import resolver.ClassResolver;

/**
 * Only a static lookup is defined here; nothing is instantiated.
 */
public abstract class ProductDetailLookup implements ViewModelClassProvider {
    /**
     * Returns the product detail view model's class name, passed through {@link ClassResolver}.
     */
    public static String resolveViewModelClassName() {
        // The cast needs resolve to return a String for this name.
        return (String) ClassResolver.resolve(ProductDetailNames.getViewModelClassName());
    }
}
