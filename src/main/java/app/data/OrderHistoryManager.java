/*
 * Singleton over OrderHistoryService for news items and last orders. A second, optional service is
 * consulted for last orders only when the user is not logged in and that service is set. shutdown
 * resets both services.
 */
package app.data;

import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;

import app.model.types.DataSource;

import drabelio.service.OrderHistoryService;
import timber.log.Timber;

import java.util.List;

import org.json.JSONException;

public class OrderHistoryManager {
    private static OrderHistoryManager instance;
    private OrderHistoryService service;
    private OrderHistoryService optionalService;

    private OrderHistoryManager(OrderHistoryService service) {
        this.service = service;
    }

    public static void init(OrderHistoryService service) {
        if (instance != null) {
            Timber.w("Instance is already initialized");
            return;
        }

        instance = new OrderHistoryManager(service);
    }

    public static OrderHistoryManager getInstance() {
        return instance;
    }

    public List getNewsItems(DataSource ds) throws JSONException {
        return service.getNewsItems(ds);
    }

    /**
     * The primary service answers when the user is logged in or no optional service is set.
     * UserSessionManager must be initialized first.
     */
    public List fetchAvailableItems(DataSource ds) {
        if (UserSessionManager.getInstance().isLoggedIn() || optionalService == null) {
            return service.getLastOrders(ds);
        } else {
            return optionalService.getLastOrders(ds);
        }
    }

    /* ================================================
     * Reset
     * ================================================
     */

    public void shutdown() throws NotImplementedException {
        // The optional service is reset first. If it throws NotImplementedException, the primary
        // service is not reset.
        if (optionalService != null) {
            optionalService.initialize();
        }
        service.initialize();
    }
}
