/*
 * Caches order data from the ordering server in the local Realm database and serves it back under
 * the service name "olo". Each public getter takes a DataSource. CachedData reads a Realm table,
 * while any other value calls the server with the session token for that service name, replaces
 * the matching Realm table with the result, broadcasts OrdersUpdated and returns the list. Every
 * Realm access opens the default instance, writes inside one transaction where it writes, and
 * closes the instance before returning. Rows are converted to plain model objects first.
 */
package loyalty;

import app.api.FavoritesApi;
import app.api.UserApi;
import app.data.UserSessionManager;
import app.data.realm.CachedRecentOrder;
import app.data.realm.RealmFavoriteOrder;
import app.data.realm.RealmOrderProduct;
import app.json2.FavoriteOrderJson;
import app.json2.RecentOrderJson;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;


import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;


import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import drabelio.service.RecentOrderService;

public class OrderRepository implements RecentOrderService {

	@Override
	public void initialize() {
		// delete all records from local database
		Realm realm = Realm.getDefaultInstance();
		// All three tables are cleared in one transaction, so a reader sees either the old rows or
		// none at all.
		realm.beginTransaction();
		realm.where(RealmFavoriteOrder.class).findAll().deleteAllFromRealm();
		realm.where(CachedRecentOrder.class).findAll().deleteAllFromRealm();
		realm.where(RealmOrderProduct.class).findAll().deleteAllFromRealm();
		realm.commitTransaction();
		realm.close();
	}

	@Override
	public String getServiceName()
	{
		return "olo";
	}

	/**
	 * Every cached row is converted into a plain RecentOrder while the Realm is still open,
	 * because the conversion must finish before the instance is closed below. toList emits one
	 * list even for an empty table, so an empty cache gives an empty list.
	 */
	private List loadRecentOrders() {
		Realm realm = Realm.getDefaultInstance();
		List recentOrders = (List) rx.Observable.from(realm.where(CachedRecentOrder.class).findAll())
				.map(new rx.functions.Func1<CachedRecentOrder, RecentOrder>() {
					@Override
					public RecentOrder call(CachedRecentOrder order)
					{
						return order.toRecentOrder();
					}
				})
				.toList().toBlocking()
				.firstOrDefault(new ArrayList<RecentOrder>());
		realm.close();
		return recentOrders;
	}

	private void saveRecentOrders(List recentOrders)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();

		// The old cache is wiped in the same transaction as the insert, so the table ends up
		// holding exactly the given list. An empty list leaves the table empty.
		realm.where(CachedRecentOrder.class).findAll().deleteAllFromRealm();

		List cachedOrders =
				(List) rx.Observable.from(recentOrders)
				.map(new rx.functions.Func1<RecentOrder, CachedRecentOrder>() {
					@Override
					public CachedRecentOrder call(RecentOrder order) {
						return new CachedRecentOrder(order);
					}
				})
				.toList().toBlocking()
				.firstOrDefault(new ArrayList<CachedRecentOrder>());
		realm.copyToRealmOrUpdate(cachedOrders);
		realm.commitTransaction();
		realm.close();
	}

	private List loadFavoriteOrders()
	{
		Realm realm = Realm.getDefaultInstance();

		List recentOrders = (List) rx.Observable.from(realm.where(RealmFavoriteOrder.class).findAll())
				.map(realmFavoriteOrder -> realmFavoriteOrder.toFavoriteOrder())
				.toList().toBlocking()
				.firstOrDefault(new ArrayList<>());
		realm.close();
		return recentOrders;
	}

	private void saveFavoriteOrders(List favoriteOrders, boolean deleteOldData)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();

		// Only a full refresh (deleteOldData true) drops the existing favorites. Otherwise the
		// given ones are upserted alongside what is already cached.
		if (deleteOldData)
		{
			realm.where(RealmFavoriteOrder.class).findAll().deleteAllFromRealm();
		}

		realm.copyToRealmOrUpdate((List)
			rx.Observable.from(favoriteOrders)
			.map(new rx.functions.Func1<FavoriteOrder, RealmFavoriteOrder>() {
				@Override
				public RealmFavoriteOrder call(FavoriteOrder order)
				{
					return new RealmFavoriteOrder(order);
				}
			})
			.toList().toBlocking().firstOrDefault(new ArrayList<RealmFavoriteOrder>())
		);
		realm.commitTransaction();
		realm.close();
	}

	@Override
	public List getRecentOrders(DataSource dataSource) {
		if (dataSource == DataSource.CachedData)
		{
			return loadFavoriteOrders();
		}
		else
		{
			FavoriteOrderJson[] favorites = FavoritesApi.getFavs(UserSessionManager.getInstance().getToken(getServiceName()));
			List recentOrders = (List) rx.Observable.from(favorites)
					.map(favorite -> favorite.toFavoriteOrder())
					.toList().toBlocking()
					.firstOrDefault(new ArrayList<>());
			// The server list replaces the whole favorites table before listeners are told, so a
			// receiver of OrdersUpdated that reads cached data sees the new rows.
			saveFavoriteOrders(recentOrders, true);
			BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.OrdersUpdated);
			return recentOrders;
		}
	}

	@Override
	public void addRecentOrder(RecentOrder recentOrder)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		// Upserts a single order without clearing the cache, unlike saveRecentOrders, and notifies
		// listeners only after the commit and close.
		realm.copyToRealmOrUpdate(new CachedRecentOrder(recentOrder));
		realm.commitTransaction();
		realm.close();
		BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.OrdersUpdated);
	}

	@Override
	public List getPastOrders(DataSource dataSource) {
		if (dataSource == DataSource.CachedData)
		{
			return loadRecentOrders();
		}
		else {
			// Each server item is converted in order. The converted list replaces the cached
			// recent orders, and the broadcast follows the save, so a listener re-reading the
			// cache gets this list.
			RecentOrderJson[] recentOrdersJson = UserApi.getRecentOrders(UserSessionManager.getInstance().getToken(getServiceName()));
			List recentOrders = new ArrayList();
			for (RecentOrderJson recentOrderJson : recentOrdersJson)
			{
				recentOrders.add(recentOrderJson.toRecentOrder());
			}
			saveRecentOrders(recentOrders);
			BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.OrdersUpdated);
			return recentOrders;
		}
	}
}
