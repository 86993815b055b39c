package app.repository;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;

import app.data.realm.RealmCreditCard;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import io.realm.Realm;
import drabelio.service.PaymentService;

/**
 * Realm-backed storage for credit cards.
 */
public abstract class CreditCardStore implements PaymentService {

    /**
     * Deletes the stored credit card with the given card number.
     */
    protected void deleteCardLocally(CreditCard card) {
        // Removes every card with a matching number. The event is sent only after the commit, so
        // listeners read the updated store.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmCreditCard.class).equalTo("cardNumber", card.getCardnumber()).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.CreditCardUpdated);
    }

    @Override
    public void initialize() {
        // Clears all stored cards and, unlike deleteCardLocally, sends no event.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmCreditCard.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

}
