/*
 * Exposes that class name through Dagger's not-null check for provided values.
 */
package app.menu;

public abstract class OrderMenuViewModelResolver implements javax.inject.Provider<String> {

    public static String resolveViewModel() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(OrderMenuViewModelClass.getClassName());
    }
}
