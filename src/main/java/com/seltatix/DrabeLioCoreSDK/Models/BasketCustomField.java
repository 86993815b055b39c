/*
 * Carries one basket custom field as private fields, with accessors and a full constructor. It
 * only stores the validation pattern and the value and never matches one against the other, so any
 * check of value against validationRegex has to happen in the caller.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A custom field of a basket (label, value and the rule the value must meet); RealmBasketCustomField is its stored copy.
 */
@Parcel
public class BasketCustomField {

    /**
     * Stays 0 when the object is built with the no-argument constructor.
     */
    private long id;
    /**
     * Read through isRequired() and written through setRequired(); there is no setIsRequired.
     */
    private boolean isRequired;
    private String label;
    private String scope;
    private String validationRegex;
    private String value;

    public BasketCustomField() {
    }

    public BasketCustomField(long id, boolean isRequired, String label, String scope, String validationRegex, String value) {
        this.id = id;
        this.isRequired = isRequired;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean Required) {
        this.isRequired = Required;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
