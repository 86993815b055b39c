/*
 * Loads restaurant data from the ordering server and keeps a Realm cache of stores, in which two
 * local flags, favorite and recentlyOrdered, are carried over when a store is re-saved from server
 * data. Server lookups go through loadStore, which writes each fetched store into Realm via
 * saveStore before returning it. The favorite and recent lists are applied by clearing the flag on
 * every cached store, setting it on the cached stores matched by store number, and then
 * broadcasting StoresUpdated. Because these flag updates only reach stores already in Realm,
 * stores must be saved before their flags can be set. Schedules, disclaimers and nearby search are
 * read from the server without caching.
 */
package loyalty;

import android.location.Location;

import app.api.FavLocationApi;
import app.api.RestaurantApi;
import app.data.UserSessionManager;
import app.data.realm.RealmStore;
import app.json2.MenuLabelJson;
import app.json2.StoreCalendarJson;
import app.json2.StoreJson;
import app.json2.VendorJson;
import app.location.BroadcastUtils;
import app.location.DateFormats;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.model.types.OrderType;


import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import rx.functions.Action1;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import drabelio.service.StoreService;

import org.json.JSONException;

import logging.Logger;

public class StoreRepository implements StoreService {

	public static void saveStore(StoreJson storeJson)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();

		Store store = storeJson.toStore();

		RealmStore realmStore = new RealmStore(store);
		RealmStore current =
				realm.where(RealmStore.class).equalTo("storeId", realmStore.getStoreId()).findFirst();
		// keep the locally kept flags of an already cached store
		if (current != null)
		{
			realmStore.setRecentlyOrderedFlag(current.isRecentlyOrdered());
			realmStore.setFavoriteFlag(current.isFavorite());
		}
		realm.copyToRealmOrUpdate(realmStore);
		realm.commitTransaction();
		realm.close();
	}

	/**
	 * A null array leaves the cache untouched.
	 */
	public static void saveStores(StoreJson[] storeJsons)
	{
		if (storeJsons != null)
		{
			Realm realm = Realm.getDefaultInstance();
			realm.beginTransaction();

			List newStores = new ArrayList();
			List updatedStores = new ArrayList();
			for (StoreJson brandStore : storeJsons)
			{
				Store store = brandStore.toStore();

				RealmStore realmStore = new RealmStore(store);
				// The existing row is looked up before the bulk delete below, because after that
				// delete no previous flags could be found.
				RealmStore current = realm.where(RealmStore.class).equalTo("storeId", realmStore.getStoreId()).findFirst();
				// keep the locally kept flags of an already cached store
				if (current != null)
				{
					realmStore.setRecentlyOrderedFlag(current.isRecentlyOrdered());
					realmStore.setFavoriteFlag(current.isFavorite());
				}
				newStores.add(realmStore);
			}

			// Every cached store is dropped, so stores missing from this array vanish from the
			// cache. Stores present in it keep their flags through the copies made above.
			realm.where(RealmStore.class).findAll().deleteAllFromRealm();

			realm.copyToRealmOrUpdate(newStores);
			realm.copyToRealmOrUpdate(updatedStores);

			realm.commitTransaction();
			realm.close();
		}
	}


	public StoreJson loadStore(long storeId)
	{
		// Every server lookup through here also rewrites the store's Realm row, so getStoreById,
		// getStores and the favorite and order lookups all refresh the cache as a side effect.
		StoreJson store = RestaurantApi.getRestaurantById(storeId);

		StoreRepository.saveStore(store);

		return store;
	}

	/**
	 * Negative when store1 is nearer to the location. searchStores uses this as its sort order.
	 */
	private static int compareDistance(Location location, Store store1, Store store2)
	{
		double s1Distance = store1.milesToLocation(location);
		double s2Distance = store2.milesToLocation(location);
		return Double.compare(s1Distance, s2Distance);
	}

	private static void addStoreTo(ArrayList storeList, StoreJson currentStoreJson)
	{
		storeList.add(currentStoreJson.toStore());
	}

	private void updateFavoriteStores(ArrayList favoriteStores)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();

		// Clearing every current favorite first makes the given list the complete favorite set, so
		// stores left out of it lose the flag. An empty list clears all favorites.
		RealmResults<RealmStore> currentFavorites = realm.where(RealmStore.class).equalTo("favorite", Boolean.valueOf(true)).findAll();
		for (RealmStore store : currentFavorites)
		{
			store.setFavoriteFlag(false);
		}

		for (Store store : (ArrayList<Store>) favoriteStores)
		{
			// Matched by store number rather than storeId. A store not yet cached is skipped
			// without error.
			RealmStore current = realm.where(RealmStore.class)
					.equalTo("storeNumber", store.getStoreNumber())
					.findFirst();
			if (current != null)
			{
				current.setFavoriteFlag(true);
			}
		}
		realm.commitTransaction();
		realm.close();
		BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.StoresUpdated);
	}


	public static void updateRecentStores(List recentStores)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();

		RealmResults<RealmStore> currentRecents = realm.where(RealmStore.class)
				.equalTo("recentlyOrdered", Boolean.valueOf(true)).findAll();

		// Uses the same clear-then-set pattern as favorites: afterwards only the listed stores
		// that are already cached are flagged as recently ordered.
		for (RealmStore store : currentRecents)
		{
			store.setRecentlyOrderedFlag(false);
		}

		for (Store store : (List<Store>) recentStores)
		{
			RealmStore current = realm.where(RealmStore.class)
					.equalTo("storeNumber", store.getStoreNumber())
					.findFirst();
			if (current != null)
			{
				current.setRecentlyOrderedFlag(true);
			}
		}
		realm.commitTransaction();
		realm.close();

		BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.StoresUpdated);
	}

	@Override
	public StoreSchedule[] getStoreSchedules(Store store, int daysFromNow, DataSource dataSource)
	{
		Date startDate = Calendar.getInstance().getTime();
		final OrderType types[] = OrderType.values();
		// The end date is daysFromNow whole days after now. For example, 7 gives 7 * 86400 * 1000
		// = 604,800,000 ms. The 86400L literal makes the product a long, so it does not overflow
		// int.
		Date endDate = new Date(startDate.getTime() + (daysFromNow * 86400L) * 1000);
		try
		{
			// Both ends are sent as yyyyMMdd dates, so the time of day is dropped.
			DateFormat format = DateFormats.newSimpleDateFormat("yyyyMMdd");

			StoreCalendarJson[] storeCalendars = RestaurantApi.getCalendar(store.getStoreId(),
					format.format(startDate), format.format(endDate));

			// There is one slot per OrderType, in enum order. A type with no matching calendar
			// stays null, and if several calendars share a type, the last one seen wins.
			final StoreSchedule schedules[] = new StoreSchedule[types.length];
			for (int i=0; i< types.length; i++)
			{
				final int index = i;

				rx.Observable.from(storeCalendars)
						.filter(new rx.functions.Func1<StoreCalendarJson, Boolean>() {
							@Override
							public Boolean call(StoreCalendarJson storeCalendar) {
								// Matching is by exact, case-sensitive equality with the type's
								// label.
								return storeCalendar.type.equals(types[index].label);
							}
						})
						.subscribe(new Action1<StoreCalendarJson>() {
							@Override
							public void call(StoreCalendarJson storeCalendar) {
								schedules[index] = storeCalendar.toStoreSchedule(store.getStoreOrderId());
							}
						});
			}

			return schedules;
		}
		catch (Exception e)
		{
			// The exception is logged and rethrown unchanged, so callers still see the failure.
			Logger.error(e);
			throw e;
		}
	}

	@Override
	public String getServiceName()
	{
		return "olo";
	}

	@Override
	public Store getStoreForFavorite(FavoriteOrder favoriteOrder, DataSource dataSource)
	{
		return loadStore(favoriteOrder.vendorId).toStore();
	}

	@Override
	public Store getStoreForOrder(RecentOrder recentOrder, DataSource dataSource) {
		return loadStore(recentOrder.vendorId).toStore();
	}

	@Override
	public Store getStoreById(long id, DataSource dataSource) {
		// The ordering server answers an id it holds no store for with an error: no store.
		try {
			return loadStore(id).toStore();
		} catch (Exception e) {
			// Only DrabeLioException is turned into null. Any other failure propagates to the
			// caller.
			if (e instanceof DrabeLioException) return null;
			throw e;
		}
	}

	@Override
	public Store getStoreByName(String name, DataSource dataSource) {
		return RestaurantApi.getRestaurantByRef(name).toStore();
	}

	@Override
	public List getStores(DataSource dataSource) {
		if (dataSource == DataSource.CachedData)
		{
			// A logged-out user gets an empty list without Realm being opened.
			List<Store> favoriteStores = new ArrayList<>();
			if (UserSessionManager.getInstance().isLoggedIn())
			{
				Realm realm = Realm.getDefaultInstance();
				favoriteStores = rx.Observable.from(realm.where(RealmStore.class).equalTo("favorite", true).findAll())
						.map(new rx.functions.Func1<RealmStore, Store>() {
							@Override
							public Store call(RealmStore store) {
								return store.toStore();
							}
						})
						.toList().toBlocking().first();
				realm.close();
			}
			return favoriteStores;
		}
		else
		{
			// Each returned vendor costs one loadStore call, which also saves the store into
			// Realm. Those saves happen before updateFavoriteStores, so its store-number lookup
			// can find the rows.
			VendorJson[] vendorJsons = FavLocationApi.getFavLocations(UserSessionManager.getInstance().getToken(getServiceName()));

			List<Store> newStores = new ArrayList<>();
			for (VendorJson vendorJson : vendorJsons)
			{
				Store favStore = loadStore(vendorJson.vendorId).toStore();
				favStore.setFavorite(true);
				newStores.add(favStore);
			}

			updateFavoriteStores((ArrayList<Store>) newStores);
			return newStores;
		}
	}

	@Override
	public void favoriteStore(Store store)
	{
		FavLocationApi.deleteFavLocation(store.getStoreId(), UserSessionManager.getInstance().getToken(getServiceName()));
		store.setFavorite(false);

		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		realm.copyToRealmOrUpdate(new RealmStore(store));
		realm.commitTransaction();
		realm.close();
	}

	@Override
	public void unfavoriteStore(Store store)
	{
		FavLocationApi.createFavLocation(store.getStoreId(), UserSessionManager.getInstance().getToken(getServiceName()));
		store.setFavorite(true);

		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		realm.copyToRealmOrUpdate(new RealmStore(store));
		realm.commitTransaction();
		realm.close();
	}

	@Override
	public List getDisclaimers(Store store) throws JSONException
	{
		List disclaimerJsons =
				RestaurantApi.getDisclaimers(store.getStoreOrderId());

		final List disclaimers = new ArrayList();
		rx.Observable.from(disclaimerJsons)
				.forEach(new Action1<MenuLabelJson>() {
					@Override
					public void call(MenuLabelJson s) {
						disclaimers.add(new Disclaimer(s.code, s.disclaimer, s.images, s.name));
					}
				});

		return disclaimers;
	}

	@Override
	public List searchStores(double latitude, double longitude, double distanceInMiles,
							 int page, String sort,
							 String bounding)
	{
		// The coordinates and radius are narrowed to float for the API call.
		StoreJson[] storeJsons = RestaurantApi.getNearbyRestaurants((float)latitude, (float)longitude,
				(float)distanceInMiles, page, sort, bounding);


		ArrayList<Store> newStores = new ArrayList<>();
		rx.Observable.from(storeJsons)
				.forEach(item -> {
					addStoreTo(newStores, item);
				});


		final Location currentLocation = new Location("Search Location");
		currentLocation.setLatitude(latitude);
		currentLocation.setLongitude(longitude);
		// Stores are sorted nearest first, measured from the searched point.
		Collections.sort(newStores, (store1, store2) -> compareDistance(currentLocation, store1, store2));

		Iterator iterator = newStores.iterator();
		while (iterator.hasNext())
		{
			Store checkStore = (Store)iterator.next();
			// Stores the server returned beyond the radius are removed after sorting, so the
			// result is ordered and within distanceInMiles. For example, with a 5-mile radius,
			// stores at 1.2, 4.9 and 6.3 miles leave the first two.
			if (checkStore.milesToLocation(currentLocation) > distanceInMiles)
			{
				iterator.remove();
			}
		}
		return newStores;
	}


	@Override
	public void initialize() {
		// Resets both flags on every cached store and broadcasts StoresUpdated twice. The store
		// rows themselves are kept.
		updateRecentStores(new ArrayList());
		updateFavoriteStores(new ArrayList<>());
	}
}
