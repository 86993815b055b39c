package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v2_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Realm-stored copy of an OrderProduct, with its choices held as a list of RealmOrderChoice.
 */
public class RealmOrderProduct extends RealmObject implements v2_2 {
    private String name;
    private long chainProductId;
    private int quantity;
    private double totalCost;
    private String specialInstructions;
    private RealmList choices;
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
    public long z() {
        return chainProductId;
    }

    public long getChainProductId() {
        return z();
    }

    public void setChainProductId(long chainProductId) {
        this.chainProductId = chainProductId;
    }

    @Override
    public int c() {
        return quantity;
    }

    public int getQuantity() {
        return c();
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public double D0() {
        return totalCost;
    }

    public double getTotalCost() {
        return D0();
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    @Override
    public String f() {
        return specialInstructions;
    }

    public String getSpecialInstructions() {
        return f();
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    @Override
    public RealmList g() {
        return choices;
    }

    public RealmList getChoices() {
        return g();
    }

    public void setChoices(RealmList choices) {
        this.choices = choices;
    }

    /**
     * modifierSetId has no get-prefixed getter, and toOrderProduct does not copy it back, so only
     * this method reads it.
     */
    @Override
    public long a() {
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
     * modifierSetId comes from the caller, not from orderProduct.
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

        // With null choices the list stays null, and toOrderProduct then leaves the OrderProduct's
        // choices unset.
        if (orderProduct.choices != null) {
            // The fresh list must be installed first, because the converted choices are appended
            // through g(), which returns this field.
            setChoices(new RealmList());
            // The anonymous mapper turns each OrderChoice into a RealmOrderChoice, and the result
            // is cast to a raw List.
            List realmOrderChoices = (List) cf.e_2.o(orderProduct.choices).s(new gf.e_2() {
                @Override
                public Object a(Object orderChoice) {
                    return new RealmOrderChoice((OrderChoice) orderChoice);
                }
            }).K().J().d(new RealmList());
            g().addAll(realmOrderChoices);
        }
    }

    public OrderProduct toOrderProduct() {
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.setName(getName());
        orderProduct.chainproductid = getChainProductId();
        orderProduct.quantity = getQuantity();
        orderProduct.totalCost = getTotalCost();
        orderProduct.specialInstructions = getSpecialInstructions();
        // Stored choices are mapped back with toOrderChoice into a new list on the OrderProduct.
        RealmList<RealmOrderChoice> choices = getChoices();
        if (choices != null) {
            orderProduct.choices = (List) cf.e_2.o(choices).s(new gf.e_2() {
                @Override
                public Object a(Object orderChoice) {
                    return ((RealmOrderChoice) orderChoice).toOrderChoice();
                }
            }).K().J().d(new ArrayList<OrderChoice>());
        }
        return orderProduct;
    }
}
