/*
 * Holds a postal address as a Realm object and converts it both ways with the SDK Address model.
 * The constructor that takes an Address copies six string fields in, and toAddress builds a fresh
 * Address from them. Each public getter reads through its realmGet$ accessor, so a proxy subclass
 * that overrides those accessors supplies the stored values instead of the plain fields. No field
 * is a primary key, and any value may be null because nothing checks them.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.Address;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmAddressRealmProxyInterface;

@SuppressWarnings("unused")
public class RealmAddress extends RealmObject implements app_data_realm_RealmAddressRealmProxyInterface {

    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public String realmGet$street2() {
        return street2;
    }

    public String getStreet2() {
        return realmGet$street2();
    }

    /**
     * Builds a new Address on each call, so edits to the result do not change this object; a null
     * field here stays null in the copy.
     */
    public Address toAddress() {
        Address address = new Address();
        address.setStreet(getStreet());
        address.setStreet2(getStreet2());
        address.setCity(getCity());
        address.setState(getState());
        address.setZip(getZip());
        address.setCountry(getCountry());
        return address;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    public String getCity() {
        return realmGet$city();
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    public String getCountry() {
        return realmGet$country();
    }

    public String getState() {
        return realmGet$state();
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    public String getStreet() {
        return realmGet$street();
    }

    public String getZip() {
        return realmGet$zip();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * No-argument constructor; every field starts null until the setters fill it.
     */
    public RealmAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Throws NullPointerException if address is null; the context is injected before any setter
     * runs.
     */
    public RealmAddress(Address address) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setStreet(address.getStreet());
        this.setStreet2(address.getStreet2());
        this.setCity(address.getCity());
        this.setState(address.getState());
        this.setZip(address.getZip());
        this.setCountry(address.getCountry());
    }
}
