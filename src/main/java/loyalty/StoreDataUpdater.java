package loyalty;

import app.api.RestaurantApi;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;

import com.seltatix.DrabeLioCoreSDK.Models.AbstractModel;

import drabelio.service.LoyaltyService;

import java.util.List;

public class StoreDataUpdater implements LoyaltyService {

    @Override
    public AbstractModel getLoyaltyInfo(final DataSource dataSource) {
        // Cached requests return without touching the network.
        if (dataSource == DataSource.CachedData)
            return null;

        List stores = RestaurantApi.getRestaurants();
        StoreRepository.saveStores(stores);
        // Sent after saveStores, so listeners read the stores already saved.
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.MetaDataUpdated);

        // Always returns null; callers get the data through the event, not the return value.
        return null;
    }
}
