package stores;

import androidx.annotation.NonNull;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

/**
 * Callbacks of a store row or card: open its details, or pick it.
 */
public abstract class StoreSelectionListener {
    public abstract void onDetailsClick(@NonNull Store store);

    public abstract void onSelect(@NonNull Store store);
}
