/*
 * Reads one custom field definition from a JSONObject; the constructor throws JSONException if any
 * of its four keys is missing or has the wrong type.
 */
package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomFieldInfo {

    public long fieldId;
    public boolean isRequired;
    public String label;
    public int maxLength;

    public CustomFieldInfo(final JSONObject object) throws JSONException {
        fieldId = object.getLong("id");
        isRequired = object.getBoolean("isrequired");
        label = object.getString("label");
        maxLength = object.getInt("maxlength");
    }

}
