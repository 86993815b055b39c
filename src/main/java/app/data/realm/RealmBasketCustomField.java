/*
 * Stores one basket custom field in Realm, keyed by its numeric id, and copies it to and from the
 * SDK BasketCustomField model. The converting constructor and toBasketCustomField move the same
 * six values in the same order, so a round trip gives back equal values. Getters read through the
 * realmGet$ accessors, which a proxy subclass can override.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmBasketCustomFieldRealmProxyInterface;

public class RealmBasketCustomField extends RealmObject implements app_data_realm_RealmBasketCustomFieldRealmProxyInterface {
    /**
     * This is the Realm primary key, so no two stored custom fields can share an id; storing a
     * second object with an existing id either replaces the first or clashes with it, depending on
     * which Realm call is used.
     */
    @PrimaryKey
    private long id;
    private boolean required;
    private String label;
    private String scope;
    /**
     * The pattern is held as a plain string; this class never compiles or applies it.
     */
    private String validationRegex;
    private String value;

    public long getId() {
        return realmGet$id();
    }

    /**
     * Returns false on a new object until setRequired(true) is called, since a boolean field
     * defaults to false.
     */
    public boolean isRequired() {
        return realmGet$required();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getScope() {
        return realmGet$scope();
    }

    public String getValidationRegex() {
        return realmGet$validationRegex();
    }

    public String getValue() {
        return realmGet$value();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$required() {
        return required;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$scope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public String realmGet$validationRegex() {
        return validationRegex;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RealmBasketCustomField() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies every field from the SDK model; a null argument throws NullPointerException on the
     * first getter call.
     */
    public RealmBasketCustomField(BasketCustomField basketCustomField) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(basketCustomField.getId());
        this.setRequired(basketCustomField.isRequired());
        this.setLabel(basketCustomField.getLabel());
        this.setScope(basketCustomField.getScope());
        this.setValidationRegex(basketCustomField.getValidationRegex());
        this.setValue(basketCustomField.getValue());
    }

    /**
     * Returns a new SDK object on each call, so callers can change it without touching the stored
     * record.
     */
    public BasketCustomField toBasketCustomField() {
        BasketCustomField basketCustomField = new BasketCustomField();
        basketCustomField.setId(this.getId());
        basketCustomField.setRequired(this.isRequired());
        basketCustomField.setLabel(this.getLabel());
        basketCustomField.setScope(this.getScope());
        basketCustomField.setValidationRegex(this.getValidationRegex());
        basketCustomField.setValue(this.getValue());
        return basketCustomField;
    }
}
