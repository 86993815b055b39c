/*
 * Persists one chosen option of an order product and maps it to and from the SDK's OrderChoice by
 * copying its public name, quantity and chainchoiceid fields.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmOrderChoiceRealmProxyInterface;

public class RealmOrderChoice extends RealmObject implements app_data_realm_RealmOrderChoiceRealmProxyInterface {
    /**
     * Kept as long to match the chainchoiceid field it is copied from and back to.
     */
    private long chainChoiceId;
    private int quantity;
    private String name;

    @Override
    public long realmGet$chainChoiceId() {
        return chainChoiceId;
    }

    public long getChainChoiceId() {
        return realmGet$chainChoiceId();
    }

    public void setChainChoiceId(long chainChoiceId) {
        this.chainChoiceId = chainChoiceId;
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public RealmOrderChoice() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the three public fields of choice directly, so a null choice throws
     * NullPointerException; RealmOrderProduct calls this once per element of an order product's
     * choices.
     */
    public RealmOrderChoice(OrderChoice choice) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(choice.name);
        setQuantity(choice.quantity);
        setChainChoiceId(choice.chainchoiceid);
    }

    /**
     * Returns a new OrderChoice holding this object's name, quantity and id; a choice built by the
     * copying constructor round-trips to equal field values.
     */
    public OrderChoice toOrderChoice() {
        OrderChoice orderChoice = new OrderChoice();
        orderChoice.name = getName();
        orderChoice.quantity = getQuantity();
        orderChoice.chainchoiceid = getChainChoiceId();
        return orderChoice;
    }
}
