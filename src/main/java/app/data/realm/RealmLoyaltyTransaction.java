/*
 * Stores a loyalty transaction as a Realm object and converts it to and from the SDK's
 * LoyaltyTransaction model. The copying constructor reads every field of the source and turns the
 * nested store value card and loyalty redemption into their Realm forms. toLoyaltyTransaction
 * walks the same fields back, calling storeValueCard and toLoyaltyRedemption on the nested
 * objects. Public getters read through the realmGet$ methods that the Realm proxy interface
 * declares, while setters write the fields directly.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmLoyaltyTransactionRealmProxyInterface;

import java.util.Date;

public class RealmLoyaltyTransaction extends RealmObject implements app_data_realm_RealmLoyaltyTransactionRealmProxyInterface {

    private Date date;
    private double eventAmount;
    private String eventTitle;
    private String eventType;
    private String eventValue;
    /**
     * Nested Realm object; stays null when the source transaction had no redemption, and
     * toLoyaltyTransaction then leaves the model's redemption unset.
     */
    private RealmLoyaltyRedemption loyaltyRedemption;
    private String description;
    private boolean pendingRefresh;
    private String storeNumber;
    /**
     * Realm copy of the source's card, built only when the source card is non-null; a null here
     * makes toLoyaltyTransaction skip setCard.
     */
    private RealmStoreValueCard card;

    public RealmLoyaltyTransaction() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies lt field by field, so lt must be non-null: a null lt throws NullPointerException at
     * the first getDate call, after context injection.
     */
    public RealmLoyaltyTransaction(LoyaltyTransaction lt) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setDate(lt.getDate());
        setEventTitle(lt.getEventTitle());
        setEventValue(lt.getEventValue());
        setEventAmount(lt.getEventAmount());
        setEventType(lt.getEventType());
        // Description has no plain setter in this class, so the value goes through
        // realmSet$description.
        realmSet$description(lt.getDescription());
        setPendingRefresh(lt.isPendingRefresh());
        setStoreNumber(lt.getStoreNumber());
        // A null card leaves the card field null rather than building an empty
        // RealmStoreValueCard.
        if (lt.getCard() != null) {
            setCard(new RealmStoreValueCard(lt.getCard()));
        }
        if (lt.getLoyaltyRedemption() != null)
            setLoyaltyRedemption(new RealmLoyaltyRedemption(lt.getLoyaltyRedemption()));
    }

    @Override
    public RealmStoreValueCard realmGet$card() {
        return card;
    }

    public RealmStoreValueCard getCard() {
        return realmGet$card();
    }

    public void setCard(RealmStoreValueCard card) {
        this.card = card;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public double realmGet$eventAmount() {
        return eventAmount;
    }

    public double getEventAmount() {
        return realmGet$eventAmount();
    }

    public void setEventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    @Override
    public String realmGet$eventTitle() {
        return eventTitle;
    }

    public String getEventTitle() {
        return realmGet$eventTitle();
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    @Override
    public String realmGet$eventType() {
        return eventType;
    }

    public String getEventType() {
        return realmGet$eventType();
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String realmGet$eventValue() {
        return eventValue;
    }

    public String getEventValue() {
        return realmGet$eventValue();
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    @Override
    public RealmLoyaltyRedemption realmGet$loyaltyRedemption() {
        return loyaltyRedemption;
    }

    public RealmLoyaltyRedemption getLoyaltyRedemption() {
        return realmGet$loyaltyRedemption();
    }

    public void setLoyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public boolean realmGet$pendingRefresh() {
        return pendingRefresh;
    }

    /**
     * Reports the stored pendingRefresh flag; the copying constructor takes it straight from
     * lt.isPendingRefresh.
     */
    public boolean isPendingRefresh() {
        return realmGet$pendingRefresh();
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @Override
    public String realmGet$storeNumber() {
        return storeNumber;
    }

    public String getStoreNumber() {
        return realmGet$storeNumber();
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    /**
     * Builds a new LoyaltyTransaction from this object's getters, so on a proxy the values come
     * from whatever the realmGet$ overrides return; the two nested objects are converted back only
     * when present. For example, a record stored with a card but no redemption yields a model with
     * a card and an unset redemption.
     */
    public LoyaltyTransaction toLoyaltyTransaction() {
        LoyaltyTransaction loyaltyTransaction = new LoyaltyTransaction();
        loyaltyTransaction.setDate(getDate());
        loyaltyTransaction.setEventTitle(getEventTitle());
        loyaltyTransaction.setEventValue(getEventValue());
        loyaltyTransaction.setEventAmount(getEventAmount());
        loyaltyTransaction.setEventType(getEventType());
        loyaltyTransaction.setDescription(getDescription());
        loyaltyTransaction.setPendingRefresh(isPendingRefresh());
        loyaltyTransaction.setStoreNumber(getStoreNumber());
        RealmStoreValueCard sc = getCard();
        if (sc != null) {
            loyaltyTransaction.setCard(sc.storeValueCard());
        }
        RealmLoyaltyRedemption rlr = getLoyaltyRedemption();
        if (rlr != null)
            loyaltyTransaction.setLoyaltyRedemption(rlr.toLoyaltyRedemption());
        return loyaltyTransaction;
    }
}
