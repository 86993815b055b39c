package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x1_2;

/**
 * Persisted copy of a DeliveryAddress. Getters read through the interface accessors.
 */
@SuppressWarnings("unused")
public class RealmDeliveryAddress extends RealmObject implements x1_2 {
    private long id;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    public long getId() {
        return H();
    }

    public String getBuilding() {
        return v();
    }

    public String getStreetAddress() {
        return w();
    }

    public String getCity() {
        return d();
    }

    public String getZipCode() {
        return k();
    }

    public String getPhoneNumber() {
        return C();
    }

    public String getSpecialInstructions() {
        return f();
    }

    @Override
    public long H() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String v() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    @Override
    public String w() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    @Override
    public String d() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String k() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String C() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String f() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public RealmDeliveryAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
    }

    /**
     * deliveryAddress must be non-null. Fields are copied as given, nulls kept.
     */
    public RealmDeliveryAddress(DeliveryAddress deliveryAddress) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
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
     * The constructor is positional: id, building, street, city, zip, phone, instructions. Six of
     * these are Strings, so swapping two still compiles but stores a value in the wrong field.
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
