package app.json2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One selected choice for a basket request, with its quantity and optional custom field values.
 */
public class ChoiceRequest {
    public long choiceId;
    public int quantity;
    public CustomFieldValue[] customFields;

    public ChoiceRequest(long choiceId, int quantity, CustomFieldValue[] customFields) {
        this.choiceId = choiceId;
        this.quantity = quantity;
        this.customFields = customFields;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject cjson = new JSONObject();
        cjson.put("choiceid", this.choiceId);
        cjson.put("quantity", this.quantity);

        // json serialize each custom field if present
        if (customFields != null) {
            // The customfields key is left out when customFields is null; an empty array still
            // sends an empty list. Each element must be non-null.
            JSONArray cfa = new JSONArray();
            for (int i = 0; i < this.customFields.length; i++)
                cfa.put(i, customFields[i].toJson());
            cjson.put("customfields", cfa);
        }

        return cjson;

    }

}
