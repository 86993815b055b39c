package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z2_2;

/**
 * Realm-stored copy of a DeliveryAddress. Getters read through the z2_2 accessors so a proxy
 * subclass can supply the values.
 */
public class CachedDeliveryAddress extends RealmObject implements z2_2 {
    private long addressId;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    public CachedDeliveryAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * deliveryAddress must be non-null, because every field is read from it without a check.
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
     * Arguments follow the DeliveryAddress constructor order: id, building, street, city, zip,
     * phone, instructions. Reordering the fields here silently swaps the values.
     */
    public DeliveryAddress toDeliveryAddress(){
        return new DeliveryAddress(this.getAddressId(), this.getBuilding(), this.getStreetAddress(),
                                    this.getCity(), this.getZipCode(), this.getPhoneNumber(), this.getSpecialInstructions());
    }

    public long getAddressId() {
        return H();
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }


    public String getBuilding() {
        return v();
    }

    public void setBuilding(String building) {
        this.building = building;
    }


    public String getStreetAddress() {
        return w();
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }


    public String getCity() {
        return d();
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getZipCode() {
        return k();
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }


    public String getPhoneNumber() {
        return C();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    public String getSpecialInstructions() {
        return f();
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    /**
     * These accessors implement z2_2 and return the raw fields.
     */
    @Override
    public long H() {
        return addressId;
    }

    @Override
    public String v() {
        return building;
    }

    @Override
    public String w() {
        return streetAddress;
    }

    @Override
    public String d() {
        return city;
    }

    @Override
    public String k() {
        return zipCode;
    }

    @Override
    public String C() {
        return phoneNumber;
    }

    @Override
    public String f() {
        return specialInstructions;
    }

}
