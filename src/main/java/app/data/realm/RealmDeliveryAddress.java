/*
 * Persists a delivery address in Realm, together with its phone number and instructions, and
 * converts it to and from the SDK DeliveryAddress. The id field carries no primary-key annotation,
 * so Realm does not stop two stored rows from having the same id. toDeliveryAddress passes the
 * seven values to the DeliveryAddress constructor by position, so their order must match that
 * constructor's parameters.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmDeliveryAddressRealmProxyInterface;

@SuppressWarnings("unused")
public class RealmDeliveryAddress extends RealmObject implements app_data_realm_RealmDeliveryAddressRealmProxyInterface {
    /**
     * Numeric id copied from the SDK model; it is 0 until set, and this class never uses it to
     * look anything up.
     */
    private long id;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    /**
     * The phone number is kept as free text with no format check.
     */
    private String phoneNumber;
    /**
     * Free-text note, copied as-is even when null.
     */
    private String specialInstructions;

    public long getId() {
        return realmGet$id();
    }

    public String getBuilding() {
        return realmGet$building();
    }

    public String getStreetAddress() {
        return realmGet$streetAddress();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$building() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    @Override
    public String realmGet$streetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    /**
     * The strings start null and id starts at 0 until the setters run.
     */
    public RealmDeliveryAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies the seven values through the setters; a null deliveryAddress throws
     * NullPointerException on getId.
     */
    public RealmDeliveryAddress(DeliveryAddress deliveryAddress) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(deliveryAddress.getId());
        setBuilding(deliveryAddress.getBuilding());
        setStreetAddress(deliveryAddress.getStreetAddress());
        setCity(deliveryAddress.getCity());
        setZipCode(deliveryAddress.getZipCode());
        setPhoneNumber(deliveryAddress.getPhoneNumber());
        setSpecialInstructions(deliveryAddress.getSpecialInstructions());
    }

    /**
     * The arguments go in this order: id, building, street address, city, zip code, phone number,
     * instructions. Six of them are String, so swapping two would still compile and would mix up
     * the fields.
     */
    public DeliveryAddress toDeliveryAddress() {
        return new DeliveryAddress(
                getId(),
                getBuilding(),
                getStreetAddress(),
                getCity(),
                getZipCode(),
                getPhoneNumber(),
                getSpecialInstructions()
        );
    }

}
