/*
 * Reads a vendor entry's id, vendor id and name from JSON; a missing key throws JSONException
 * unchecked through @SneakyThrows.
 */
package app.json2;

import org.json.JSONObject;

import lombok.SneakyThrows;

public class VendorJson {

    public long id;
    public long vendorId;
    public String vendorName;

    @SneakyThrows
    public VendorJson(final JSONObject object) {
        id = object.getLong("id");
        vendorId = object.getLong("vendorid");
        vendorName = object.getString("vendorname");
    }

}
