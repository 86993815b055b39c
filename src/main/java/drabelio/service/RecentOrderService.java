/*
 * Reads recent and past orders from a DataSource and records a new RecentOrder; both order lists
 * are raw.
 */
package drabelio.service;

import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import java.util.List;

public interface RecentOrderService extends BaseService {
    List getRecentOrders(DataSource ds);

    List getPastOrders(DataSource ds);

    void addRecentOrder(RecentOrder order);
}
