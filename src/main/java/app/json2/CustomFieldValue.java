/*
 * Holds a field id and a value read from JSON, and converts them to a CustomChoiceField or back
 * into a JSONObject.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.CustomChoiceField;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.SneakyThrows;

public class CustomFieldValue {

    public long fieldId;
    public String value;

    public CustomChoiceField toCustomChoiceField() {
        return new CustomChoiceField(fieldId, value);
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject object = new JSONObject();

        object.put("fieldid", this.fieldId);
        object.put("value", this.value);

        return object;
    }

    @SneakyThrows
    public CustomFieldValue(final JSONObject object) {
        // Either "fieldId" or "fieldid" is accepted as the key. toJson always writes the lowercase
        // form, so an object it builds reads back through the second branch.
        fieldId = object.has("fieldId") ? object.getLong("fieldId") : object.getLong("fieldid");
        value = object.getString("value");
    }

}
