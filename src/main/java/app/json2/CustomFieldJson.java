/*
 * Copies the five keys of a custom field JSONObject into public fields. @SneakyThrows lets a
 * JSONException for a missing or mistyped key escape unchecked.
 */
package app.json2;

import org.json.JSONObject;

import lombok.SneakyThrows;

public class CustomFieldJson {

    public long id;
    public String label;
    public boolean required;
    public String validationRegex;
    public String qualificationCriteria;

    @SneakyThrows
    public CustomFieldJson(final JSONObject object) {
        id = object.getLong("id");
        label = object.getString("label");
        required = object.getBoolean("required");
        validationRegex = object.getString("validationregex");
        qualificationCriteria = object.getString("qualificationcriteria");
    }

}
