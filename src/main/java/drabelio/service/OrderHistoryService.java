package drabelio.service;

import app.model.types.DataSource;

import java.util.List;

import org.json.JSONException;

/**
 * Both lists are raw. Only favorites declare JSONException.
 */
public interface OrderHistoryService extends BaseService {
    List getLastOrders(DataSource ds);

    List getFavoriteOrders(DataSource ds) throws JSONException;
}
