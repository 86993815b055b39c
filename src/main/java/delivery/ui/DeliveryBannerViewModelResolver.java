package delivery.ui;

import cb.d_2;

import lc.a_2;

public abstract class DeliveryBannerViewModelResolver implements a_2 {

    public static String resolveViewModelName() {
        // The result of d_2.d is cast to String, so a non-String result throws.
        return (String) d_2.d(DeliveryBannerViewModelName.getViewModelClassName());
    }
}
