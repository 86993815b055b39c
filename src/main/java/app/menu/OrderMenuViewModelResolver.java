package app.menu;

import app.core.ClassResolver;
import app.core.ViewModelClassProvider;

public abstract class OrderMenuViewModelResolver implements ViewModelClassProvider {

    /**
     * Resolves the view model name through ClassResolver and casts the result to String.
     */
    public static String resolveViewModel() {
        return (String) ClassResolver.resolve(OrderMenuViewModelClass.getClassName());
    }
}
