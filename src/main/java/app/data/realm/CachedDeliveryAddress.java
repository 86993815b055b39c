/*
 * Holds a Realm-storable copy of a delivery address: the DeliveryAddress constructor copies seven
 * values in, and toDeliveryAddress builds a fresh DeliveryAddress from them. Both public getters
 * and public setters go through the matching realmGet$/realmSet$ accessor, and only those
 * accessors touch the fields, so a Realm proxy that overrides them decides where each value is
 * read from and written to.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_CachedDeliveryAddressRealmProxyInterface;

/**
 * Realm-stored copy of a DeliveryAddress. Getters read through the app_data_realm_CachedDeliveryAddressRealmProxyInterface accessors so a proxy
 * subclass can supply the values.
 */
public class CachedDeliveryAddress extends RealmObject implements app_data_realm_CachedDeliveryAddressRealmProxyInterface {
    /**
     * Copied from DeliveryAddress.getId(); it carries no primary key annotation, so several stored
     * rows may share the same id.
     */
    private long addressId;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    /**
     * Realm needs a public no-argument constructor; fields start at 0 and null until set.
     */
    public CachedDeliveryAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes through the public setters so a proxy receives every value; a null deliveryAddress
     * throws NullPointerException on the first getter call.
     */
    public CachedDeliveryAddress(DeliveryAddress deliveryAddress) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setAddressId(deliveryAddress.getId());
        this.setBuilding(deliveryAddress.getBuilding());
        this.setStreetAddress(deliveryAddress.getStreetAddress());
        this.setCity(deliveryAddress.getCity());
        this.setZipCode(deliveryAddress.getZipCode());
        this.setPhoneNumber(deliveryAddress.getPhoneNumber());
        this.setSpecialInstructions(deliveryAddress.getSpecialInstructions());
    }

    /**
     * Arguments follow the DeliveryAddress constructor order id, building, street, city, zip,
     * phone, instructions; reordering two String arguments would silently swap those values in the
     * result.
     */
    public DeliveryAddress toDeliveryAddress(){
        return new DeliveryAddress(this.getAddressId(), this.getBuilding(), this.getStreetAddress(),
                                    this.getCity(), this.getZipCode(), this.getPhoneNumber(), this.getSpecialInstructions());
    }

    public long getAddressId() {
        return realmGet$addressId();
    }

    public void setAddressId(long addressId) {
        realmSet$addressId(addressId);
    }


    public String getBuilding() {
        return realmGet$building();
    }

    public void setBuilding(String building) {
        realmSet$building(building);
    }


    public String getStreetAddress() {
        return realmGet$streetAddress();
    }

    public void setStreetAddress(String streetAddress) {
        realmSet$streetAddress(streetAddress);
    }


    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }


    public String getZipCode() {
        return realmGet$zipCode();
    }

    public void setZipCode(String zipCode) {
        realmSet$zipCode(zipCode);
    }


    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }


    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public void setSpecialInstructions(String specialInstructions) {
        realmSet$specialInstructions(specialInstructions);
    }

    /**
     * These accessors implement app_data_realm_CachedDeliveryAddressRealmProxyInterface and return the raw fields.
     */
    @Override
    public long realmGet$addressId() {
        return addressId;
    }

    @Override
    public String realmGet$building() {
        return building;
    }

    @Override
    public String realmGet$streetAddress() {
        return streetAddress;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    public void realmSet$addressId(long addressId) {
        this.addressId = addressId;
    }

    public void realmSet$building(String building) {
        this.building = building;
    }

    public void realmSet$streetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void realmSet$city(String city) {
        this.city = city;
    }

    public void realmSet$zipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void realmSet$specialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

}
