/*
 * Callback interface whose single method receives a DeliverSelectStoreActivity.
 */
package delivery.ui;

import com.seltatix.apps.stock.views.order.delivery.DeliverSelectStoreActivity;

public interface DeliverSelectStoreListener {
    void onStoreSelected(DeliverSelectStoreActivity deliverSelectStoreActivity);
}
