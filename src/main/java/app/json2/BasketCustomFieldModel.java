/*
 * Holds one basket custom field, built either from values or from a JSON object, and turns it into
 * the SDK's BasketCustomField or back into JSON. toJson and the JSON constructor use the same
 * keys, so a model written by toJson can be read back.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class BasketCustomFieldModel {

    public BasketCustomFieldModel(long id, boolean required, String label, String scope, String validationRegex, String value) {
        this.fieldId = id;
        this.required = required;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    public BasketCustomField toBasketCustomField() {
        return new BasketCustomField(
                this.fieldId, this.required, this.label,
                this.scope, this.validationRegex, this.value);
    }

    /**
     * A null string field is left out of the output, because org.json's put removes the key when
     * given a null value.
     */
    public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("id", this.fieldId);
		obj.put("isrequired", this.required);
		obj.put("label", this.label);
		obj.put("scope", this.scope);
		obj.put("validationregex", this.validationRegex);
		obj.put("value", this.value);
		return obj;
	}

	/**
	 * Only "id" is required; missing keys fall back to false or the empty string, and a null or
	 * absent "value" becomes "" rather than the JSON null marker.
	 */
	@SneakyThrows
	public BasketCustomFieldModel(JSONObject obj) {
		this.fieldId = obj.getLong("id");
		this.required = obj.optBoolean("isrequired", false);
		this.label = obj.optString("label", "");
		this.scope = obj.optString("scope", "");
		this.validationRegex = obj.optString("validationregex", "");
		this.value = obj.isNull("value") ? "" : obj.getString("value");
	}

	public long fieldId;
	public boolean required;
	public String label;
	public String scope;
	public String validationRegex;
	public String value;
}
