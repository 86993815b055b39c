/*
 * Wraps one key and value pair read from JSON, with both keys required, and converts it into the
 * SDK's ProductMetaData. toString gives a debug label that shows both parts.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class ProductMetaDataModel {
    public String key;
    public String value;

    @SneakyThrows
    public ProductMetaDataModel(JSONObject jsonObject) {
        this.key = jsonObject.getString("key");
        this.value = jsonObject.getString("value");
    }

    public ProductMetaData toProductMetaData() {
        return new ProductMetaData(this.key, this.value);
    }

    @Override public String toString() {
        return "OloMetaData (" + this.key + ", " + this.value + " )";
    }
}
