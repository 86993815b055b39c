/*
 * Persists an ordered product with its chosen options as a Realm object and converts it to and
 * from the SDK's OrderProduct. The constructor copies the product's fields and takes modifierSetId
 * as a separate argument. It maps each OrderChoice to a RealmOrderChoice with an RxJava pipeline
 * that blocks until the list is built. toOrderProduct runs the reverse pipeline, calling
 * toOrderChoice on each element.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmOrderProductRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

public class RealmOrderProduct extends RealmObject implements app_data_realm_RealmOrderProductRealmProxyInterface {
    private String name;
    private long chainProductId;
    private int quantity;
    private double totalCost;
    private String specialInstructions;
    /**
     * Raw list whose elements are RealmOrderChoice objects; it is null unless the source product
     * had a choices list, and toOrderProduct casts each element back.
     */
    private RealmList choices;
    /**
     * Comes from the constructor's second argument rather than from OrderProduct, and
     * toOrderProduct does not copy it to the result.
     */
    private long modifierSetId;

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

    @Override
    public long realmGet$chainProductId() {
        return chainProductId;
    }

    public long getChainProductId() {
        return realmGet$chainProductId();
    }

    public void setChainProductId(long chainProductId) {
        this.chainProductId = chainProductId;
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

    @Override
    public double realmGet$totalCost() {
        return totalCost;
    }

    public double getTotalCost() {
        return realmGet$totalCost();
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    @Override
    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    @Override
    public RealmList realmGet$choices() {
        return choices;
    }

    public RealmList getChoices() {
        return realmGet$choices();
    }

    public void setChoices(RealmList choices) {
        this.choices = choices;
    }

    @Override
    public long realmGet$modifierSetId() {
        return modifierSetId;
    }

    public void setModifierSetId(long modifierSetId) {
        this.modifierSetId = modifierSetId;
    }

    public RealmOrderProduct() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * orderProduct must be non-null; getName on a null reference throws NullPointerException.
     */
    public RealmOrderProduct(OrderProduct orderProduct, long modifierSetId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(orderProduct.getName());
        setChainProductId(orderProduct.chainproductid);
        setQuantity(orderProduct.quantity);
        setTotalCost(orderProduct.totalCost);
        setSpecialInstructions(orderProduct.specialInstructions);
        setModifierSetId(modifierSetId);

        if (orderProduct.choices != null) {
            // The fresh list must be installed first, because the converted choices are appended
            // through realmGet$choices(), which returns this field.
            setChoices(new RealmList());
            // from, map and toList turn the source collection into one List, and toBlocking makes
            // the call wait for it on the current thread. An empty choices list gives an empty
            // List here, so choices ends up an empty RealmList, not null; for three choices it
            // holds three RealmOrderChoice objects in source order.
            List realmOrderChoices = (List) rx.Observable.from(orderProduct.choices).map(new rx.functions.Func1() {
                @Override
                public Object call(Object orderChoice) {
                    return new RealmOrderChoice((OrderChoice) orderChoice);
                }
            }).toList().toBlocking().firstOrDefault(new RealmList());
            realmGet$choices().addAll(realmOrderChoices);
        }
    }

    /**
     * Builds an OrderProduct from the getters; when choices is null, the result's choices field is
     * left as new OrderProduct set it.
     */
    public OrderProduct toOrderProduct() {
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.setName(getName());
        orderProduct.chainproductid = getChainProductId();
        orderProduct.quantity = getQuantity();
        orderProduct.totalCost = getTotalCost();
        orderProduct.specialInstructions = getSpecialInstructions();
        RealmList<RealmOrderChoice> choices = getChoices();
        if (choices != null) {
            // Same blocking RxJava pipeline in reverse; each element is cast to RealmOrderChoice,
            // so any other element type throws ClassCastException.
            orderProduct.choices = (List) rx.Observable.from(choices).map(new rx.functions.Func1() {
                @Override
                public Object call(Object orderChoice) {
                    return ((RealmOrderChoice) orderChoice).toOrderChoice();
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<OrderChoice>());
        }
        return orderProduct;
    }
}
