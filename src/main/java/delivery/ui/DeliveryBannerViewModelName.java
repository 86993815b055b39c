/*
 * Returns a fixed, fully qualified class name string for a view model.
 */
package delivery.ui;

public abstract class DeliveryBannerViewModelName {
    public static String getViewModelClassName() {
        return "com.seltatix.apps.stock.views.order.delivery.DeliveryBannerViewModel";
    }
}
