/*
 * Finds stores by id, name, recent order or favorite, lists stores, disclaimers and schedules,
 * searches by location and marks or unmarks favorites. Most lookups take a DataSource.
 * searchStores instead takes latitude, longitude, radius and a result limit, plus a token and a
 * source type as strings.
 */
package drabelio.service;

import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import java.util.List;

import org.json.JSONException;

public interface StoreService extends BaseService {
    Store getStoreById(long id, DataSource ds);

    Store getStoreByName(String name, DataSource ds);

    Store getStoreForOrder(RecentOrder order, DataSource ds);

    Store getStoreForFavorite(FavoriteOrder favorite, DataSource ds);

    List getStores(DataSource ds);

    List getDisclaimers(Store store) throws JSONException;

    /**
     * Returns an array rather than a List, unlike the other multi-store methods here.
     */
    StoreSchedule[] getStoreSchedules(Store store, int limit, DataSource ds);

    List searchStores(double latitude, double longitude, double radius, int limit, String token, String sourceType);

    void favoriteStore(Store store);

    void unfavoriteStore(Store store);
}
