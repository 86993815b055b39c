package delivery.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class DeliveryBannerViewModelResolver implements Provider {

    public static String resolveViewModelName() {
        // The result of Preconditions.checkNotNullFromProvides is cast to String, so a non-String result throws.
        return (String) Preconditions.checkNotNullFromProvides(DeliveryBannerViewModelName.getViewModelClassName());
    }
}
