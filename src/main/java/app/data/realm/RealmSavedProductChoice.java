package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.SavedProductChoice;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.l3_2;

import java.util.Collection;
import java.util.List;

/**
 * Persisted choice that can hold nested choices of the same type, so conversion in both directions
 * recurses through the whole tree.
 */
@SuppressWarnings("unused")
public class RealmSavedProductChoice extends RealmObject implements l3_2 {
    private String name;
    private String chainChoiceId;
    private int quantity;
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
        return G();
    }

    @Override
    public String G() {
        return chainChoiceId;
    }

    public void setChainChoiceId(String chainChoiceId) {
        this.chainChoiceId = chainChoiceId;
    }

    public int getQuantity() {
        return c();
    }

    @Override
    public int c() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public RealmList getChoices() {
        return g();
    }

    @Override
    public RealmList g() {
        return choices;
    }

    public void setChoices(RealmList choices) {
        this.choices = choices;
    }

    public RealmSavedProductChoice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
        // A fresh list keeps getChoices non-null on new objects.
        this.setChoices(new RealmList());
    }

    public RealmSavedProductChoice(SavedProductChoice savedProductChoice) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
        this.realmSet$name(savedProductChoice.getName());
        this.setChainChoiceId(savedProductChoice.getChainchoiceid());
        this.setQuantity(savedProductChoice.getQuantity());
        // Replaced before it is filled, so a null source list leaves it empty. Each nested choice
        // is copied by this same constructor.
        this.setChoices(new RealmList());
        if (savedProductChoice.getChoices() != null) {
            this.g().addAll(
                    (Collection) cf.e_2.o(savedProductChoice.getChoices()).s(new gf.e_2() {
                        @Override
                        public RealmSavedProductChoice a(Object itemObj) {
                            RealmSavedProductChoice realmChoice = new RealmSavedProductChoice((SavedProductChoice) itemObj);
                            return realmChoice;
                        }
                    }).K().J().b()
            );
        }
    }

    public SavedProductChoice toSavedProductChoice() {

        List<SavedProductChoice> savedProductChoiceList = (List<SavedProductChoice>) cf.e_2.o(getChoices()).s(new gf.e_2() {
            @Override
            public SavedProductChoice a(Object itemObj) {
                RealmSavedProductChoice rChoice = (RealmSavedProductChoice) itemObj;
                return rChoice.toSavedProductChoice();
            }
        }).K().J().b();

        // The last argument is always null here; nothing stored in this class feeds it.
        SavedProductChoice savedProductChoice = new SavedProductChoice(
                getName(),
                getChainChoiceId(),
                getQuantity(),
                savedProductChoiceList,
                null);
        return savedProductChoice;
    }
}
