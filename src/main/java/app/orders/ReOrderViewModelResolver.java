package app.orders;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ReOrderViewModelResolver implements Provider<String> {
    static public String getViewModelClassKey() {
        // A non-String result from Preconditions.checkNotNullFromProvides throws ClassCastException here.
        return (String) Preconditions.checkNotNullFromProvides(ReOrderViewModelName.getViewModelClassName());
    }
}
