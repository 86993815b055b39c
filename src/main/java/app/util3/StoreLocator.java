/*
 * Selects stores by fulfillment support and by distance. filterStores keeps the stores for which
 * isServiceAvailable returns true. findNearestStore scans for the closest available store using
 * Android Location distances, and createLocation builds the points being compared.
 */
package app.util3;

import android.location.Location;

import app.model.types.FulfillmentType;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.List;

public abstract class StoreLocator {

    public static List filterStores(List stores, final FulfillmentType type) {

        // toBlocking runs the filter synchronously on the calling thread, and toList emits a
        // single list, which is empty when nothing matches.
        return (List) rx.Observable.from(stores)
                .filter(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o) {
                        return isAvailableFor((Store) o);
                    }

                    public Boolean isAvailableFor(Store store) {
                        return isServiceAvailable(store, type);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList());
    }

    private static double distanceBetween(Location from, Location to) {
        // Location.distanceTo gives the distance in meters.
        return from.distanceTo(to);
    }

    public static Location createLocation(String tag, double latitude, double longitude) {
        Location location = new Location(tag);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Stores failing isAvailable are skipped, so the result is null for an empty list or when no
     * store is available. The strict less-than keeps the earlier store on ties.
     */
    public static Store findNearestStore(Location location, List<Store> stores) {
        double shortestDistance = Double.MAX_VALUE;
        Store closest = null;

        for (Store store : stores) {
            if (!store.isAvailable()) continue;
            Location to = createLocation("to", store.getLatitude(), store.getLongitude());
            double distance = distanceBetween(location, to);

            if (distance < shortestDistance) {
                shortestDistance = distance;
                closest = store;
            }
        }

        return closest;
    }

    public static boolean isServiceAvailable(Store store, FulfillmentType type) {
        // Dispatch and Delivery both read isSupportsDispatch, while Pickup and any type not listed
        // return true. A null type throws on equals.
        if (type.equals(FulfillmentType.Dispatch)) {
            return store.isSupportsDispatch();
        } else if (type.equals(FulfillmentType.Delivery)) {
            return store.isSupportsDispatch();
        } else if (type.equals(FulfillmentType.Curbside)) {
            return store.isSupportsCurbside();
        } else if (type.equals(FulfillmentType.Pickup)) {
            return true;
        }
        return true;
    }
}
