package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.Address;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n1_2;

/**
 * Plain persisted copy of an Address. Getters read through the interface accessors rather than the
 * fields, so a subclass that overrides an accessor supplies the value.
 */
@SuppressWarnings("unused")
public class RealmAddress extends RealmObject implements n1_2 {

    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    @Override
    public String K() {
        return state;
    }

    @Override
    public String F() {
        return zip;
    }

    @Override
    public String S1() {
        return street2;
    }

    public String getStreet2() {
        return S1();
    }

    /**
     * Builds a new Address from the getters. Unset fields come back as null.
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
    public String d() {
        return city;
    }

    public String getCity() {
        return d();
    }

    @Override
    public String H1() {
        return country;
    }

    public String getCountry() {
        return H1();
    }

    public String getState() {
        return K();
    }

    @Override
    public String i1() {
        return street;
    }

    public String getStreet() {
        return i1();
    }

    public String getZip() {
        return F();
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

    public RealmAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
    }

    /**
     * The address argument must be non-null. Each field is copied as given, nulls included.
     */
    public RealmAddress(Address address) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
        this.setStreet(address.getStreet());
        this.setStreet2(address.getStreet2());
        this.setCity(address.getCity());
        this.setState(address.getState());
        this.setZip(address.getZip());
        this.setCountry(address.getCountry());
    }
}
