package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A name/value pair serialized as {"name": ..., "value": ...}; a null value drops the value key.
 */
public class BillingField {
    public String name;
    public String value;

    public BillingField(String key, String value) {
        this.name = key;
        this.value = value;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("name", this.name);
        jo.put("value", this.value);
        return jo;
    }

}
