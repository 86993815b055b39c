package drabelio.service;

import app.model.types.DataSource;

import java.util.List;

import org.json.JSONException;

/**
 * Both lists are raw. Only news items declare JSONException.
 */
public interface OrderHistoryService extends BaseService {
    List getLastOrders(DataSource ds);

    List getNewsItems(DataSource ds) throws JSONException;
}
