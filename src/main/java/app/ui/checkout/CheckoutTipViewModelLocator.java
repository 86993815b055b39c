package app.ui.checkout;

import app.inject.ClassResolver;

import app.lifecycle.ViewModelClassProvider;

public abstract class CheckoutTipViewModelLocator implements ViewModelClassProvider {
    public static String getViewModelClassName() {
        // The resolver's result is cast to String; any other return type fails here with
        // ClassCastException.
        return (String) ClassResolver.resolve(CheckoutTipViewModelNames.getViewModelClassName());
    }
}
