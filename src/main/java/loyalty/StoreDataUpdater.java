/*
 * Serves as a loyalty service only to refresh store data. A non-cached request downloads all
 * restaurants, saves them through StoreRepository and broadcasts a metadata-updated event. No
 * loyalty status is ever built; every path returns null.
 */
package loyalty;

import app.api.RestaurantApi;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;

import app.json2.StoreJson;

import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;

import drabelio.service.LoyaltyService;

public class StoreDataUpdater implements LoyaltyService {

    @Override
    public String getServiceName() {
        // The stores come from the ordering API.
        return "olo";
    }

    @Override
    public void initialize() throws NotImplementedException {
        throw new NotImplementedException();
    }

    @Override
    public LoyaltyStatus2 getLoyaltyInfo(final DataSource dataSource) {
        // Cached requests return at once, with no download and no broadcast.
        if (dataSource == DataSource.CachedData)
            return null;

        StoreJson[] stores = RestaurantApi.getRestaurants();
        StoreRepository.saveStores(stores);
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.MetaDataUpdated);

        return null;
    }
}
