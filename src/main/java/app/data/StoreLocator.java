/*
 * Finds stores for the map and store screens, and reads single stores, favorites, recent stores,
 * schedules and disclaimers from a StoreService, preferring a secondary service for some data when
 * one is set. Searches ask the service with a radius that grows after each empty result. The
 * results are sorted by distance and capped at maxStores, and computeBounds frames them; both come
 * back in a StoreSearchResult. The public search calls pass today's and tomorrow's dates from
 * scheduleDays, and the filtered variants keep only stores of one fulfillment type. Favorite
 * changes broadcast StoresUpdated, and searched texts are kept as a short JSON history in user
 * defaults; init creates the one instance that getInstance returns.
 */
package app.data;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Errors.UserLocationUnknown;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LocationBounds;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.SearchHistoryItem;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;

import app.location.BroadcastUtils;
import app.location.LocationHelper;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;

import com.google.maps.android.SphericalUtil;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import logging.Logger;
import lombok.SneakyThrows;
import drabelio.service.StoreService;
import rx.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Encapsulates backend access for stores in the app.
 */
public class StoreLocator {
	// 1 mile ~= 1.6 kilometers
	public static double metersPerMile = 1609.34;
	/**
	 * Used in the shown code only as the starting value of searchRadius below.
	 */
	public static double stepMeters = 1000.0;
	/**
	 * Starting radius that findStoresNearLocation hands to searchStores, and the radius its bounds
	 * fall back to when nothing is found; computeBounds multiplies it by metersPerMile.
	 */
	public static double initialRadiusMeters = 20.0;
	/**
	 * Added to the search radius after each empty search in findStoresInBounds and
	 * findStoresNearLocation, so a radius of 20 grows to 30, then 40, and so on.
	 */
	public static double radiusStepMeters = 10.0;
	/**
	 * Cap on the stores a near-location or within-radius search returns; it is also the limit
	 * findStoresWithinRadius asks the service for.
	 */
	public static int maxStores = 10;
	/**
	 * Set once by init; until then getInstance returns null.
	 */
	private static StoreLocator instance;
	/**
	 * Date and time patterns handed out by getTimeFormats, in 12-hour forms with an am/pm marker
	 * and in 24-hour forms.
	 */
	private String[] timeFormats = new String[] { "h:mmaa", "h:mm:ssaa","yyyyMMdd hh:mm","H:mm","H:mm:ss","yyyyMMdd HH:mm"};
	private StoreService storeService;
	private StoreService secondaryStoreService;


	/**
	 * The constructor sets only the primary service; the secondary service is not assigned here.
	 */
	public StoreLocator(StoreService storeService) {
		this.storeService = storeService;
	}

	/**
	 * A second call logs a warning and keeps the first instance and its service.
	 */
	public static void init(StoreService storeService) {
		if (instance != null) {
			Logger.warn("Instance is already initialized");
			return;
		}
		StoreLocator worker = new StoreLocator(storeService);
		instance = worker;
	}
	/**
	 * With no stores, the bounds are the box that LocationHelper.buildBounds makes around the
	 * search point with a radius of miles * metersPerMile (20 gives 32186.8 meters). With stores,
	 * the bounds are the tight box around their positions, unless the distance from that box's
	 * center to its northeast corner is under miles; then the box around the search point is used.
	 * For example, stores 3 miles from the center under a 20-mile radius get the 20-mile box.
	 */
	private LatLngBounds computeBounds(List<Store> stores, double latitude, double longitude, double miles) {
		LatLngBounds bounds;
		double radiusMeters = miles * metersPerMile;

		if (stores.isEmpty()) {
			LatLng center = new LatLng(latitude, longitude);
			bounds = LocationHelper.buildBounds(center, radiusMeters);
		} else {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			List<LatLng> pointList = new ArrayList<>();

			for (Store store : stores) {
				LatLng point = new LatLng(store.getLatitude(), store.getLongitude());
				pointList.add(point);
				builder.include(point);
			}
			bounds = builder.build();
			double distanceMeters = SphericalUtil.computeDistanceBetween(bounds.getCenter(), bounds.northeast);
			double distanceMiles = distanceMeters / metersPerMile;

			// Fall back to bounds around the search center when the stores lie close together
			if (distanceMiles < miles) {
				LatLng center = new LatLng(latitude, longitude);
				bounds = LocationHelper.buildBounds(center, radiusMeters);
			}
		}
		return bounds;
	}

	private List<Store> copyStores(List<Store> stores) {
		return stores;
	}


	public static StoreLocator getInstance() {
		return instance;
	}

	/**
	 * Sorts in place, nearest first, by each store's milesToLocation; a null location leaves the
	 * order unchanged.
	 */
	private void sortByDistance(List<Store> stores, final Location location) {
		if (location != null) {
			Collections.sort(stores, new Comparator<Store>() {
				@Override
				public int compare(Store store1, Store store2) {
					return Double.compare(store1.milesToLocation(location), store2.milesToLocation(location));
				}
			});
		}
	}


	/**
	 * Blocks the calling thread until the last known location arrives. A location whose provider
	 * is the "DrabeLio" placeholder means no fix, and the list is left unsorted.
	 */
	private void sortByLastLocation(List<Store> stores) {
		// Without location availability no lookup is made, and the order stays as the service
		// returned it.
		if (LocationHelper.isLocationAvailable(RealmSetup.appContext)) {
			ReactiveLocationProvider builder = new ReactiveLocationProvider(RealmSetup.appContext);
			Location location = builder.getLastKnownLocation()
					.toBlocking()
					.firstOrDefault(new Location("DrabeLio"));
			if (!location.getProvider().equals("DrabeLio")) {
				sortByDistance(stores, location);
			}
		}
	}

	/**
	 * Reached from saveStore for stores not marked favorite: the service unfavorites the store,
	 * then StoresUpdated is broadcast.
	 */
	public void updateStore(Store store) {
		storeService.unfavoriteStore(store);
		BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.StoresUpdated);
	}



	/**
	 * Merges the secondary service's store with the same store number into the given store, which
	 * is changed and returned; without a secondary service the store comes back untouched.
	 */
	public Store withSecondaryStore(Store store, DataSource dataSource) {
		if (secondaryStoreService != null) {
			Store secondaryStore = secondaryStoreService.getStoreByName(store.getStoreNumber(), dataSource);
			store.applySecondaryStore(secondaryStore);
		}
		return store;
	}

	public List<Store> getStores(DataSource dataSource)  {
		return copyStores(storeService.getStores(dataSource));
	}


	public String[] getTimeFormats() {
		return timeFormats;
	}

	/**
	 * Disclaimers come from the secondary service when one is set, otherwise from the primary;
	 * dataSource is not used.
	 */
	public List<?> getStoreDisclaimers(Store store, DataSource dataSource) throws JSONException {
		if (secondaryStoreService != null) {
			return secondaryStoreService.getDisclaimers(store);
		}
		return storeService.getDisclaimers(store);
	}

	/**
	 * With a secondary service, the favorite is resolved there first. Its store number then looks
	 * up the primary store, and the secondary data is merged onto that primary store, which is
	 * returned.
	 */
	public Store getStoreForFavoriteOrder(FavoriteOrder favoriteOrder, DataSource dataSource) {
		if (secondaryStoreService != null) {
			Store secondaryStore = secondaryStoreService.getStoreForFavorite(favoriteOrder, dataSource);
			Store store = storeService.getStoreByName(secondaryStore.getStoreNumber(), dataSource);
			store.applySecondaryStore(secondaryStore);
			return store;
		} else {
			return storeService.getStoreForFavorite(favoriteOrder, dataSource);
		}
	}

	/**
	 * Same lookup and merge as getStoreForFavoriteOrder, keyed on a recent order.
	 */
	public Store getStoreForRecentOrder(RecentOrder recentOrder, DataSource dataSource) {
		if (secondaryStoreService != null) {
			Store secondaryStore = secondaryStoreService.getStoreForOrder(recentOrder, dataSource);
			Store store = storeService.getStoreByName(secondaryStore.getStoreNumber(), dataSource);
			store.applySecondaryStore(secondaryStore);
			return store;
		} else {
			return storeService.getStoreForOrder(recentOrder, dataSource);
		}
	}


	public Store getStoreByNumber(String number, DataSource dataSource) {
		return storeService.getStoreByName(number, dataSource);
	}

	/**
	 * Marks the store favorite in the service, then broadcasts StoresUpdated.
	 */
	public void updateFavoriteStore(Store store) {
		storeService.favoriteStore(store);
		BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.StoresUpdated);
	}


	/**
	 * Re-initializes the service; UserSessionManager.clearSession calls this on logout.
	 */
	public void refresh() throws NotImplementedException {
		storeService.initialize();
	}

	public Store getStoreById(long id, DataSource dataSource) {
		return storeService.getStoreById(id, dataSource);
	}

	/**
	 * With a secondary service, a store whose storeOrderId is -1 is first filled from the
	 * secondary store with the same number, which changes the caller's store. The schedules cover
	 * the store's advance-order days.
	 */
	public StoreSchedule[] getSchedules(Store store, DataSource dataSource)  {
		if (secondaryStoreService != null) {
			if (store.getStoreOrderId() == -1) {
				Store secondaryStore = secondaryStoreService.getStoreByName(store.getStoreNumber(), dataSource);
				store.applySecondaryStore(secondaryStore);
			}
			return secondaryStoreService.getStoreSchedules(store,store.getAdvanceOrderDays(), dataSource);
		} else {
			return storeService.getStoreSchedules(store,store.getAdvanceOrderDays(), dataSource);
		}
	}

	/**
	 * Searches around the center of bounds, starting from the center-to-northeast-corner distance
	 * as the radius and adding radiusStepMeters after each empty result, for at most miles
	 * attempts; zero or fewer means no search and an empty list. The radius grows only after the
	 * emptiness check, so distanceMiles is the radius that found the stores.
	 */
	public StoreSearchResult findStoresInBounds(LatLngBounds bounds, int limit, String phone,String radius,int miles, boolean sortNearest) {

		List<Store> stores = new ArrayList<>();
		LatLng mapCenter = bounds.getCenter();
		LatLng point = bounds.getCenter();
		double distanceMeters = SphericalUtil.computeDistanceBetween(point, bounds.northeast);
		double distanceMiles = distanceMeters / metersPerMile;
		boolean expand = false;

		for (int i = 0; i < miles; i++) {
			stores = storeService.searchStores(mapCenter.latitude, mapCenter.longitude, distanceMiles, limit,phone,radius);
			if (!stores.isEmpty()) {
				break;
			}
			distanceMiles += radiusStepMeters;
			expand = true;
		}
		if (sortNearest) {
			sortByLastLocation(stores);
		}

		// Bounds are recomputed only when the radius was widened and something was found;
		// otherwise the caller's bounds come back, including when every attempt was empty.
		if (expand && !stores.isEmpty()) {
			bounds = computeBounds(stores, mapCenter.latitude, mapCenter.longitude, distanceMiles);
		}
		return new StoreSearchResult(copyStores(stores), bounds);
	}


	/**
	 * location must be non-null. Tries radii 20, 30, 40 and so on, up to miles attempts, until a
	 * search returns stores, then sorts them nearest first, keeps the 10 nearest and frames them
	 * with computeBounds.
	 */
	public StoreSearchResult findStoresNearLocation(Location location, int limit, String phone,String radius,int miles) {

		double latitude = location.getLatitude();
		double longitude = location.getLongitude();
		List<Store> stores = new ArrayList<>();
		double radiusMiles = initialRadiusMeters;

		for (int howMuch = 1; howMuch <=miles; howMuch++) {
			stores = storeService.searchStores(latitude, longitude, radiusMiles, limit,phone,radius);
			if (!stores.isEmpty())
				break;
			radiusMiles += radiusStepMeters;
		}
		sortByDistance(stores,location);
		// The Rx limit keeps the first maxStores of the already sorted list, so the nearest ten
		// remain.
		if (stores.size() > maxStores) {
			Observable<Store> observable = Observable.from(stores);
			stores = observable.limit(maxStores).toList().toBlocking().first();
		}
		// When nothing was found the radius has kept growing (three empty attempts leave it at
		// 50), so the bounds reset to the starting 20 around the location.
		double radius1 = stores.isEmpty() ? initialRadiusMeters : radiusMiles;
		LatLngBounds bounds = computeBounds(stores, latitude, longitude, radius1);
		return new StoreSearchResult(copyStores(stores), bounds);
	}

	/**
	 * A null location throws UserLocationUnknown; Lombok's SneakyThrows lets that checked error
	 * pass without a throws clause. The list is cut to maxStores before sorting, so the ten kept
	 * are the service's first ten, which are then ordered by distance.
	 */
	@SneakyThrows
	public StoreSearchResult findStoresWithinRadius(Location location, int limit, double radius,String phone,String radiusStr) {

		if (location == null) {
			throw new UserLocationUnknown();
		}
		double latitude = location.getLatitude();
		double longitude = location.getLongitude();
		List<Store> stores = storeService.searchStores(latitude, longitude, radius, maxStores,phone,radiusStr);
		if (stores.size() > maxStores) {
			Observable<Store> observable = Observable.from(stores);
			stores = observable.limit(maxStores).toList().toBlocking().first();
		}
		sortByDistance(stores,location);
		LatLngBounds bounds = computeBounds(stores, latitude, longitude, radius);
		return new StoreSearchResult(copyStores(stores), bounds);
	}

	/**
	 * Routes on the store's own favorite flag: favorites go to updateFavoriteStore and the rest to
	 * updateStore, and both broadcast StoresUpdated.
	 */
	public void saveStore(Store store) {
		if (store.isFavorite()) {
			updateFavoriteStore(store);
		}
		else {
			updateStore(store);
		}
	}

	/* ================================================
	 * The store finder's calls
	 * ================================================
	 */

	/**
	 * Miles around the search center that map bounds cover when there are no stores to frame.
	 */
	public static double boundsPadding = 2.0;
	/**
	 * Half the side, in meters, of the square the map searches around a point.
	 */
	public static double searchRadius = stepMeters;
	/**
	 * User-defaults key that holds the search history as a JSON array of strings.
	 */
	private static final String searchHistoryKey = "storeSearchHistory";
	/**
	 * The history keeps at most this many texts.
	 */
	private static final int searchHistorySize = 5;
	/**
	 * The limit the store searches ask the service for, as the store repository's searches do.
	 */
	private static final int searchLimit = 100;

	public Store getStore(String number, DataSource dataSource) {
		return getStoreByNumber(number, dataSource);
	}

	/**
	 * The service's stores list is the user's favorites (empty for a guest on cached data).
	 */
	public List<Store> getFavoriteStores(DataSource dataSource) {
		return getStores(dataSource);
	}

	/**
	 * The stores the user last viewed (AppHelper.addRecentlyViewedStore), newest first; numbers
	 * the service no longer knows are skipped.
	 */
	public List<Store> getRecentStores(DataSource dataSource) {
		// The stored value is a comma-separated list of store numbers, kept in stored order. The
		// early return skips looking up the single empty piece that split gives for an empty
		// string.
		List<Store> stores = new ArrayList<>();
		String storesStringRaw = UserDefaultsHelper.getString("recentlyViewedStores", "");
		if (storesStringRaw.isEmpty()) return stores;
		for (String storeNo : storesStringRaw.split(",")) {
			Store store = storeService.getStoreByName(storeNo, dataSource);
			if (store != null) stores.add(store);
		}
		return stores;
	}

	/**
	 * The store searches go over the schedules of today and tomorrow, as yyyyMMdd.
	 */
	private String[] scheduleDays() {
		// Uses the device's default time zone; Calendar.add rolls tomorrow over month and year
		// ends.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		String today = format.format(calendar.getTime());
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		return new String[] { today, format.format(calendar.getTime()) };
	}

	/**
	 * Searches around the location, widening the radius up to `attempts` times.
	 */
	public StoreSearchResult searchNearLocation(Location location, DataSource dataSource, int attempts) {
		// attempts becomes the maximum number of widening tries; dataSource is not passed on.
		String[] days = scheduleDays();
		return findStoresNearLocation(location, searchLimit, days[0], days[1], attempts);
	}

	/**
	 * sortNearest re-sorts by the device's last known location, which blocks while that location
	 * is read.
	 */
	public StoreSearchResult searchNearBounds(LatLngBounds bounds, DataSource dataSource, int attempts, boolean sortNearest) {
		String[] days = scheduleDays();
		return findStoresInBounds(bounds, searchLimit, days[0], days[1], attempts, sortNearest);
	}

	public StoreSearchResult searchInBounds(LatLngBounds bounds, DataSource dataSource, int attempts) {
		return searchNearBounds(bounds, dataSource, attempts, false);
	}

	/**
	 * Geocodes the text (an address, city or zip code) and searches around the place found; a text
	 * no place matches throws LocationNotFound. The text is remembered for getSearchHistory.
	 */
	public StoreSearchResult searchByQuery(String query, DataSource dataSource, int attempts) {
		// History is written before geocoding, so a text that finds no place is still remembered.
		addSearchHistory(query);
		LocationBounds place = LocationHelper.geocodeAddress(query);
		return searchNearLocation(place.getLocation(), dataSource, attempts);
	}

	public StoreSearchResult searchStoresNearLocation(Location location, DataSource dataSource, int attempts, FulfillmentType type) {
		return filtered(searchNearLocation(location, dataSource, attempts), type);
	}

	public StoreSearchResult searchStoresByName(String query, DataSource dataSource, int attempts, FulfillmentType type) {
		return filtered(searchByQuery(query, dataSource, attempts), type);
	}

	public StoreSearchResult searchStoresInBounds(LatLngBounds bounds, DataSource dataSource, int attempts, FulfillmentType type) {
		return filtered(searchInBounds(bounds, dataSource, attempts), type);
	}

	/**
	 * Only the store list is filtered; the bounds stay those of the unfiltered result, so the map
	 * may frame stores that were filtered out.
	 */
	private StoreSearchResult filtered(StoreSearchResult result, FulfillmentType type) {
		return new StoreSearchResult(AppUtils.filterStoresByType(result.stores, type), result.bounds);
	}

	/**
	 * The last texts searched by searchByQuery, newest first, each once.
	 */
	public List<SearchHistoryItem> getSearchHistory() {
		List<SearchHistoryItem> items = new ArrayList<>();
		for (String query : loadSearchHistory()) {
			items.add(new SearchHistoryItem(query));
		}
		return items;
	}

	/**
	 * A missing key reads as "[]" and gives an empty list; unparsable JSON is logged, and whatever
	 * was read before the failure is returned.
	 */
	private List<String> loadSearchHistory() {
		List<String> queries = new ArrayList<>();
		try {
			JSONArray stored = new JSONArray(UserDefaultsHelper.getString(searchHistoryKey, "[]"));
			for (int i = 0; i < stored.length(); i++) {
				queries.add(stored.getString(i));
			}
		} catch (JSONException e) {
			Logger.logError(e);
		}
		return queries;
	}

	/**
	 * Null or blank text is ignored. An equal earlier entry (exact, case-sensitive match) is
	 * removed, the text goes first, and only the first five are kept. For example, [a,b,c,d,e]
	 * plus c gives [c,a,b,d,e], and [a,b,c,d,e] plus f gives [f,a,b,c,d].
	 */
	private void addSearchHistory(String query) {
		if (query == null || query.trim().isEmpty()) return;
		List<String> queries = loadSearchHistory();
		queries.remove(query);
		queries.add(0, query);
		JSONArray stored = new JSONArray();
		for (String each : queries.subList(0, Math.min(queries.size(), searchHistorySize))) {
			stored.put(each);
		}
		UserDefaultsHelper.putString(searchHistoryKey, stored.toString());
	}
}
