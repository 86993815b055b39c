/*
 * Supplies the view model class name. Dagger's Preconditions check throws NullPointerException if
 * the name source returns null.
 */
package app.ui.checkout;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class CheckoutTipViewModelLocator implements Provider {
    public static String getViewModelClassName() {
        return (String) Preconditions.checkNotNullFromProvides(CheckoutTipViewModelNames.getViewModelClassName());
    }
}
