/*
 * Caches news items in the default Realm and clears several cached tables on initialize.
 * loadNewsItems converts every stored record to a NewsItem before closing the Realm. saveNewsItems
 * either appends to or replaces the stored items inside one transaction and then broadcasts
 * NewsItemsUpdated.
 */
package app.repository;

import com.seltatix.DrabeLioCoreSDK.Models.NewsItem;


import app.data.realm.AbstractRealmModel;
import app.data.realm.BaseCachedAddress;
import app.data.realm.BaseCachedOrderItem;
import app.data.realm.RealmNewsItem;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;

import io.realm.Realm;

import java.util.List;

import drabelio.service.OrderHistoryService;

/**
 * Realm-backed storage for news items.
 */
public abstract class NewsRepository implements OrderHistoryService {

    protected List loadNewsItems() {
        Realm realm = Realm.getDefaultInstance();
        // Conversion runs while the Realm is still open; toList emits one list, empty when nothing
        // is stored.
        List<NewsItem> result = rx.Observable.from(realm.where(RealmNewsItem.class).findAll())
                .map(new rx.functions.Func1<RealmNewsItem, NewsItem>() {
                    @Override
                    public NewsItem call(RealmNewsItem value) {
                        return value.toNewsItem();
                    }
                })
                .toList().toBlocking().first();
        realm.close();
        return result;
    }

    protected void saveNewsItems(List items, boolean replaceExisting) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // With replaceExisting false the new items are added to those already stored; with true
        // the table holds only the given items afterwards.
        if (replaceExisting) {
            realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
        }
        // Each NewsItem is wrapped in a new RealmNewsItem and the whole converted list is inserted
        // in one call.
        realm.copyToRealm((List) rx.Observable.from(items)
                .map(new rx.functions.Func1<NewsItem, RealmNewsItem>() {
                    @Override
                    public RealmNewsItem call(NewsItem value) {
                        return new RealmNewsItem(value);
                    }
                })
                .toList().toBlocking().first());
        realm.commitTransaction();
        realm.close();

        // The event is sent after commit and close, whichever mode was used.
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.NewsItemsUpdated);
    }

    @Override
    public void initialize() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
        realm.where(BaseCachedOrderItem.class).findAll().deleteAllFromRealm();
        realm.where(BaseCachedAddress.class).findAll().deleteAllFromRealm();
        // Besides news items, cached order items, cached addresses and AbstractRealmModel records
        // are deleted in the same transaction, and no event is sent.
        realm.where(AbstractRealmModel.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
