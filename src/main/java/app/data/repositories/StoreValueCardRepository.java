/*
 * Fetches and updates the user's stored-value cards through MasterAccountService and mirrors them
 * in a local Realm table. Fetching the full list replaces every cached card, while a reload or a
 * design update writes back only the card the service returns. Each write to the table is followed
 * by a CardsUpdated broadcast. transferBalance reuses the full fetch to return the refreshed
 * target card.
 */
package app.data.repositories;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterAccountListObject;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterStoreValueCard;

import io.realm.Realm;
import io.realm.Sort;

import app.data.UserSessionManager;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import masteraccount.MasterAccountService;
import drabelio.service.StoreValueCardService;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.payments.AmountValidator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreValueCardRepository implements StoreValueCardService {

    @Override
    public void initialize() {
    }

    @Override
    public List<StoreValueCard> getStoreValueCards(DataSource dataSource) {
        List<StoreValueCard> cards;
        if (dataSource == DataSource.CachedData) {
            cards = loadCachedCards();
        } else {
            // The service returns an untyped list, which is cast here to master card models. Each
            // one is converted, and the whole result replaces the cache with deleteOldEntries set
            // to true, so cards absent from the response are removed locally.
            MasterAccountListObject masterAccountListObject = MasterAccountService.fetchStoreValueCards();
            cards = new ArrayList<>();
            for (MasterStoreValueCard masterStoreValueCard : (List<MasterStoreValueCard>) masterAccountListObject.getList()) {
                StoreValueCard storeValueCard = masterStoreValueCard.toStoreValueCard();
                cards.add(storeValueCard);
            }
            saveCards(cards, true);
        }

        return cards;
    }


    @Override
    public StoreValueCard reloadCard(StoreValueCard card, String paymentMethodId, double amount, String securityCode) throws Exception {
        // Amount validation against the signed-in user runs first, before the card check or any
        // network call.
        AmountValidator.validate(amount, UserSessionManager.getInstance().getCurrentUser());
        CreditCard creditCard = card.getCreditCard();
        if (creditCard == null) {
            throw new Exception("Please add valid credit card details");
        }

        // The request body has the shape {"paycard":{"uuid":<card number>},"amount":<amount>},
        // with the credit card number sent under the uuid key.
        JSONObject paycard = new JSONObject();
        paycard.put("uuid", creditCard.getCardnumber());

        JSONObject body = new JSONObject();
        body.put("paycard", paycard);
        body.put("amount", amount);

        MasterStoreValueCard masterStoreValueCard = MasterAccountService.reloadStoreValueCard(body, card.getCardId());
        // Only the returned card is written, through saveCard, so the other cached cards stay as
        // they were.
        StoreValueCard updatedCard = masterStoreValueCard.toStoreValueCard();
        saveCard(updatedCard);
        return updatedCard;
    }

    @Override
    public StoreValueCard updateCardDesign(StoreValueCard storeValueCard, StoreValueCardDesign design, String storeNumber, boolean isUpdateCardDesign) {
        // The card is wrapped in a master card model and sent to the service; the card the service
        // returns is what gets cached and returned.
        MasterStoreValueCard masterStoreValueCard = new MasterStoreValueCard(storeValueCard);
        MasterStoreValueCard result = MasterAccountService.updateStoreValueCard(masterStoreValueCard);
        StoreValueCard updatedCard = result.toStoreValueCard();
        saveCard(updatedCard);
        return updatedCard;
    }

    @Override
    public StoreValueCard transferBalance(StoreValueCard fromCard, StoreValueCard toCard) throws DrabeLioException, JSONException {
        // The transfer call is made first, and then the whole list is fetched again, which also
        // refreshes the card cache. The returned card is picked by id. If it is absent,
        // DrabeLioException is thrown even though the transfer call itself returned.
        MasterAccountService.transferCardBalance(fromCard, toCard);

        List<StoreValueCard> cards = getStoreValueCards(DataSource.OriginalData);
        for (StoreValueCard storeValueCard : cards) {
            // Card ids are compared with equals, and the first card in the fresh list that has the
            // target's id is returned.
            if (storeValueCard.getCardId().equals(toCard.getCardId())) {
                return storeValueCard;
            }
        }

        throw new DrabeLioException("Unable to load card.");
    }

    private List<StoreValueCard> loadCachedCards() {
        Realm realm = Realm.getDefaultInstance();
        // Cards come out newest first by createdAt. Each managed Realm object is copied into a
        // plain StoreValueCard before realm.close, because Realm objects cannot be read once their
        // instance is closed.
        List<StoreValueCard> cards = rx.Observable.from(realm.where(RealmStoreValueCard.class).sort("createdAt", Sort.DESCENDING).findAll()).map(new rx.functions.Func1<RealmStoreValueCard, StoreValueCard>() {
            @Override
            public StoreValueCard call(RealmStoreValueCard realmStoreValueCard) {
                return realmStoreValueCard.storeValueCard();
            }
        }).toList().toBlocking().first();
        realm.close();
        return cards;
    }

    private void saveCard(StoreValueCard storeValueCard) {
        List<StoreValueCard> cards = new ArrayList<>();
        // Saves the single card without deleting the others, so it is inserted or updated by its
        // primary key.
        cards.add(storeValueCard);
        saveCards(cards, false);
    }

    private void saveCards(List<StoreValueCard> cards, final boolean deleteOldEntries) {
        List<RealmStoreValueCard> realmCards = rx.Observable.from(cards).map(new rx.functions.Func1<StoreValueCard, RealmStoreValueCard>() {
            @Override
            public RealmStoreValueCard call(StoreValueCard storeValueCard) {
                return new RealmStoreValueCard(storeValueCard);
            }
        }).toList().toBlocking().first();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deleting and inserting happen inside one transaction, so a full refresh replaces the
        // table in a single commit; copyToRealmOrUpdate overwrites rows whose primary key already
        // exists.
        if (deleteOldEntries) {
            realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        }
        realm.copyToRealmOrUpdate(realmCards);
        realm.commitTransaction();
        realm.close();

        // The broadcast follows the commit and close, so listeners that read the cache see the
        // stored cards.
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.CardsUpdated);
    }

    @Override
    public String getServiceName() {
        return "masteraccount";
    }
}
