/*
 * Converts a delivery address between three forms: the SDK DeliveryAddress model, this flat holder
 * and a JSONObject. Both constructors fill the same seven fields, and toDeliveryAddress and toJson
 * read those fields back out. The JSON keys are lowercase and identical in both directions, so an
 * address can be parsed and rebuilt without renaming anything.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;

import org.json.JSONObject;

import lombok.SneakyThrows;

public class DeliveryAddressJson {

    public long addressId;
    public String building;
    public String streetAddress;
    public String city;
    public String zipCode;
    public String phoneNumber;
    public String specialInstructions;

    public DeliveryAddressJson(final DeliveryAddress deliveryAddress) {
        addressId = deliveryAddress.getId();
        building = deliveryAddress.getBuilding();
        streetAddress = deliveryAddress.getStreetAddress();
        city = deliveryAddress.getCity();
        zipCode = deliveryAddress.getZipCode();
        phoneNumber = deliveryAddress.getPhoneNumber();
        specialInstructions = deliveryAddress.getSpecialInstructions();
    }

    public DeliveryAddress toDeliveryAddress() {
        return new DeliveryAddress(
                addressId,
                building,
                streetAddress,
                city,
                zipCode,
                phoneNumber,
                specialInstructions
        );
    }

    @SneakyThrows
    public JSONObject toJson() {
        final JSONObject object = new JSONObject();

        // These keys match the ones the JSONObject constructor reads, so the output of toJson can
        // be passed straight back to it.
        object.put("id", addressId);
        object.put("building", building);
        object.put("streetaddress", streetAddress);
        object.put("city", city);
        object.put("zipcode", zipCode);
        object.put("phonenumber", phoneNumber);
        object.put("specialinstructions", specialInstructions);

        return object;
    }

    @SneakyThrows
    public DeliveryAddressJson(final JSONObject object) {
        // Every key is required. A missing key makes the get call throw a JSONException, and
        // @SneakyThrows rethrows it without a checked declaration.
        addressId = object.getLong("id");
        building = object.getString("building");
        streetAddress = object.getString("streetaddress");
        city = object.getString("city");
        zipCode = object.getString("zipcode");
        phoneNumber = object.getString("phonenumber");
        specialInstructions = object.getString("specialinstructions");
    }

}
