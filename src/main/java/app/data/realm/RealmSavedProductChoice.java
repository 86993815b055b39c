/*
 * Stores one chosen option of a saved product in Realm, including any nested sub-choices, and
 * converts it to and from the SDK SavedProductChoice. Both directions recurse. The converting
 * constructor wraps each child SavedProductChoice in a new RealmSavedProductChoice, and
 * toSavedProductChoice calls itself on each stored child, so the stored tree is as deep as the SDK
 * input.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.SavedProductChoice;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmSavedProductChoiceRealmProxyInterface;

import java.util.Collection;
import java.util.List;

@SuppressWarnings("unused")
public class RealmSavedProductChoice extends RealmObject implements app_data_realm_RealmSavedProductChoiceRealmProxyInterface {
    private String name;
    private String chainChoiceId;
    private int quantity;
    /**
     * Raw list of child RealmSavedProductChoice objects; it is never null after either
     * constructor, since both install an empty list.
     */
    private RealmList choices;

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

    public String getChainChoiceId() {
        return realmGet$chainChoiceId();
    }

    @Override
    public String realmGet$chainChoiceId() {
        return chainChoiceId;
    }

    public void setChainChoiceId(String chainChoiceId) {
        this.chainChoiceId = chainChoiceId;
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public RealmList getChoices() {
        return realmGet$choices();
    }

    @Override
    public RealmList realmGet$choices() {
        return choices;
    }

    public void setChoices(RealmList choices) {
        this.choices = choices;
    }

    public RealmSavedProductChoice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setChoices(new RealmList());
    }

    /**
     * savedProductChoice must be non-null, but its getChoices result may be null.
     */
    public RealmSavedProductChoice(SavedProductChoice savedProductChoice) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$name(savedProductChoice.getName());
        this.setChainChoiceId(savedProductChoice.getChainchoiceid());
        this.setQuantity(savedProductChoice.getQuantity());
        // The empty list goes in before the null check, so a choice without children ends up with
        // an empty list, not null.
        this.setChoices(new RealmList());
        if (savedProductChoice.getChoices() != null) {
            // Recursion ends at choices whose child list is null or empty. For a choice A that
            // holds B, which in turn holds C, this builds three objects, and each one is added to
            // its parent's list.
            this.realmGet$choices().addAll(
                    (Collection) rx.Observable.from(savedProductChoice.getChoices()).map(new rx.functions.Func1() {
                        @Override
                        public RealmSavedProductChoice call(Object itemObj) {
                            RealmSavedProductChoice realmChoice = new RealmSavedProductChoice((SavedProductChoice) itemObj);
                            return realmChoice;
                        }
                    }).toList().toBlocking().first()
            );
        }
    }

    /**
     * Rebuilds the SDK choice with its children converted first, depth-first; an empty child list
     * yields an empty list, because toList still emits once.
     */
    public SavedProductChoice toSavedProductChoice() {

        List<SavedProductChoice> savedProductChoiceList = (List<SavedProductChoice>) rx.Observable.from(getChoices()).map(new rx.functions.Func1() {
            @Override
            public SavedProductChoice call(Object itemObj) {
                RealmSavedProductChoice rChoice = (RealmSavedProductChoice) itemObj;
                return rChoice.toSavedProductChoice();
            }
        }).toList().toBlocking().first();

        // The fifth constructor argument is always null here; no stored field in this class
        // corresponds to it.
        SavedProductChoice savedProductChoice = new SavedProductChoice(
                getName(),
                getChainChoiceId(),
                getQuantity(),
                savedProductChoiceList,
                null);
        return savedProductChoice;
    }
}
