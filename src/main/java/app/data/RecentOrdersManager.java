/*
 * Singleton pass-through to RecentOrderService for adding orders, reading recent and past orders,
 * and resetting. Nothing is cached here: each read goes to the service with the DataSource it is
 * given.
 */
package app.data;

import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import app.model.types.DataSource;

import drabelio.service.RecentOrderService;
import timber.log.Timber;

import java.util.List;

public class RecentOrdersManager {
    private static RecentOrdersManager instance;
    private RecentOrderService service;

    private RecentOrdersManager(RecentOrderService service) {
        this.service = service;
    }

    /**
     * Only the first call sets the service, and later calls only log a warning.
     */
    public static void init(RecentOrderService service) {
        if (instance != null) {
            Timber.w("Instance is already initialized");
            return;
        }

        instance = new RecentOrdersManager(service);
    }

    public static RecentOrdersManager getInstance() {
        return instance;
    }

    public void addRecentOrder(RecentOrder order) {
        service.addRecentOrder(order);
    }

    public List getRecentOrders(DataSource ds) {
        return service.getRecentOrders(ds);
    }

    /**
     * Reads service.getPastOrders, a separate call from the one getRecentOrders makes.
     */
    public List getCachedOrders(DataSource ds) {
        return service.getPastOrders(ds);
    }

    /* ================================================
     * Reset
     * ================================================
     */

    public void shutdown() throws NotImplementedException {
        // Any NotImplementedException from the service reaches the caller unchanged.
        service.initialize();
    }
}
