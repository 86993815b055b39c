package app.data;

import com.seltatix.DrabeLioCoreSDK.Models.c_2;

import app.model.types.DataSource;

import drabelio.service.LoyaltyService;
import sf.a_2;

/**
 * Single instance created by init. getInstance returns null until then.
 */
public class OrderStateManager {
    private static OrderStateManager instance;
    private LoyaltyService service;

    private OrderStateManager(LoyaltyService service) {
        this.service = service;
    }

    /**
     * Only the first call takes effect. Later calls log and keep the existing service.
     */
    public static void init(LoyaltyService service) {
        if (instance != null) {
            a_2.f("Instance is already initialized");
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

    public c_2 fetchOrderState(DataSource ds) {
        // The service result is not passed on; callers always get null
        service.getLoyaltyInfo(ds);
        return null;
    }
}
