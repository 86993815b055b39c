/*
 * Listener notified when a saved product is added or removed, or when all are cleared.
 */
package app.orders;

public interface ItemCallback {
    void onItemAdded(SavedProductEnhanced item);
    void onItemRemoved(SavedProductEnhanced item);
    void onClear();
}
