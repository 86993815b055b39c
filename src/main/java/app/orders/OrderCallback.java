/*
 * Listener for order items: a single item changing or being selected, clearing, and bulk loading.
 */
package app.orders;

import java.util.List;

public interface OrderCallback {
    void onItemChanged(OrderProductEnhanced item);
    void onItemSelected(OrderProductEnhanced item);
    void onCleared();
    void onItemsLoaded(List<OrderProductEnhanced> items);
}
