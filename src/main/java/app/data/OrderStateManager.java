/*
 * Singleton over LoyaltyService whose one query returns the loyalty status for a given data
 * source, with no caching.
 */
package app.data;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;

import app.model.types.DataSource;

import drabelio.service.LoyaltyService;
import timber.log.Timber;

public class OrderStateManager {
    private static OrderStateManager instance;
    private LoyaltyService service;

    private OrderStateManager(LoyaltyService service) {
        this.service = service;
    }

    /**
     * Only the first call sets the service. Later calls log a warning, and getInstance returns
     * null until the first call.
     */
    public static void init(LoyaltyService service) {
        if (instance != null) {
            Timber.w("Instance is already initialized");
            return;
        }

        instance = new OrderStateManager(service);
    }

    public static OrderStateManager getInstance() {
        return instance;
    }

    /* ================================================
     * Current state
     * ================================================
     */

    public LoyaltyStatus2 fetchOrderState(DataSource ds) {
        // The service result is passed on to the caller
        return service.getLoyaltyInfo(ds);
    }
}
