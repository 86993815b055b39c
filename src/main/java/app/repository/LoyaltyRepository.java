/*
 * Stores the loyalty account, rewards, transactions and tiers in the default Realm and converts
 * between Realm records and SDK models. Each method opens its own Realm instance, reads or runs
 * one write transaction, and closes it before returning, so callers get converted models rather
 * than Realm objects. Every save deletes the stored set before inserting the new one.
 * saveTransactions and saveRewards broadcast an app event after committing, while saveAccount and
 * saveTiers send none. initialize wipes account, redemption, reward, transaction and news records.
 */
package app.repository;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTier;
import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmLoyaltyTier;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;


import app.data.realm.RealmLoyaltyAccount;
import app.data.realm.RealmLoyaltyRedemption;
import app.data.realm.RealmLoyaltyReward;
import app.data.realm.RealmLoyaltyTransaction;
import app.data.realm.RealmNewsItem;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;

import io.realm.Realm;

import drabelio.service.ProductService;

import java.util.ArrayList;
import java.util.List;

/**
 * Realm-backed storage for the loyalty account, rewards and transactions.
 */
public abstract class LoyaltyRepository implements ProductService {

    protected LoyaltyStatus2 getAccount() {
        Realm realm = Realm.getDefaultInstance();
        // Reads only the account record whose accountId is 1; when none is stored, for example
        // right after initialize, the method returns null.
        RealmLoyaltyAccount account = realm.where(RealmLoyaltyAccount.class)
                .equalTo("accountId", 1)
                .findFirst();
        // The record is converted before close because a Realm object can no longer be read once
        // its Realm instance is closed.
        LoyaltyStatus2 value = account != null ? account.toLoyaltyAccount() : null;
        realm.close();
        return value;
    }

    protected List getRewards() {
        Realm realm = Realm.getDefaultInstance();
        // Maps every stored reward to a LoyaltyReward while the Realm is open, then blocks to
        // collect them; toList emits exactly one list, which is empty when no rewards are stored.
        List list = rx.Observable.from(realm.where(RealmLoyaltyReward.class).findAll())
                .map(new rx.functions.Func1<RealmLoyaltyReward, LoyaltyReward>() {
                    @Override
                    public LoyaltyReward call(RealmLoyaltyReward value) {
                        return value.toLoyaltyReward();
                    }
                })
                .toList().toBlocking().first();
        realm.close();
        return list;
    }

    protected List getTransactions() {
        Realm realm = Realm.getDefaultInstance();
        // Same pattern as getRewards: every stored transaction is converted inside the open Realm
        // and gathered in one blocking call before the Realm is closed.
        List<LoyaltyTransaction> items = rx.Observable.from(realm.where(RealmLoyaltyTransaction.class).findAll())
                .map(new rx.functions.Func1<RealmLoyaltyTransaction, LoyaltyTransaction>() {
                    @Override
                    public LoyaltyTransaction call(RealmLoyaltyTransaction value) {
                        return value.toLoyaltyTransaction();
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyTransaction>());
        realm.close();

        return items;
    }

    protected void saveAccount(LoyaltyStatus2 value) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // All accounts and all rewards are deleted before the new ones are written, inside one
        // transaction, so the stored rewards always belong to the account just saved.
        realm.where(RealmLoyaltyAccount.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(new RealmLoyaltyAccount(value));
        // The rewards written here come from value.getRewards(), so after this call getRewards
        // returns the saved account's rewards and no others.
        realm.copyToRealmOrUpdate((List) rx.Observable.from(value.getRewards())
                .map(new rx.functions.Func1<LoyaltyReward, RealmLoyaltyReward>() {
                    @Override
                    public RealmLoyaltyReward call(LoyaltyReward value) {
                        return new RealmLoyaltyReward(value);
                    }
                })
                .toList().toBlocking().first());
        realm.commitTransaction();
        realm.close();
    }

    protected  void saveTransactions(List list) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Redemption records are cleared along with transactions, then one Realm record is
        // inserted per transaction in the given list; an empty list leaves both tables empty.
        realm.where(RealmLoyaltyTransaction.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyRedemption.class).findAll().deleteAllFromRealm();
        realm.copyToRealm((List)rx.Observable.from(list)
                .map(new rx.functions.Func1<LoyaltyTransaction, RealmLoyaltyTransaction>() {
                    @Override
                    public RealmLoyaltyTransaction call(LoyaltyTransaction value) {
                        return new RealmLoyaltyTransaction(value);
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<RealmLoyaltyTransaction>()));
        realm.commitTransaction();
        realm.close();

        // The AccountHistoryUpdated event is sent only after commit and close, so listeners
        // reading back see the new history.
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.AccountHistoryUpdated);
    }

    /**
     * Replaces the stored loyalty tiers, which LoyaltyManager reads.
     */
    protected void saveTiers(List<LoyaltyTier> tiers) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmLoyaltyTier.class).findAll().deleteAllFromRealm();
        // Tiers are copied one at a time after every old tier is deleted, so the stored tiers
        // match the given list.
        for (LoyaltyTier tier : tiers) realm.copyToRealm(new RealmLoyaltyTier(tier));
        realm.commitTransaction();
        realm.close();
    }

    protected void saveRewards(List list) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();
        // Replaces all stored rewards with the given list but leaves the account record untouched.
        realm.copyToRealm((List)rx.Observable.from(list)
                .map(new rx.functions.Func1<LoyaltyReward, RealmLoyaltyReward>() {
                    @Override
                    public RealmLoyaltyReward call(LoyaltyReward value) {
                        return new RealmLoyaltyReward(value);
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<RealmLoyaltyReward>()));
        realm.commitTransaction();
        realm.close();

        // Broadcast after the write completes so listeners can reload rewards.
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.RewardsUpdated);
    }

    @Override
    public void initialize() {
        // Clears five record types in one transaction and broadcasts nothing; stored tiers and the
        // account's reward lists are not rebuilt here.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmLoyaltyAccount.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyRedemption.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyTransaction.class).findAll().deleteAllFromRealm();
        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
