/*
 * Reads a loyalty tier's id, label, name and nested membership from JSON; every key is required,
 * and a missing one makes the constructor throw JSONException.
 */
package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyTier2 {
    public long tierId;
    public String label;
    public String name;
    public LoyaltyAccount membership;

    public LoyaltyTier2(JSONObject jsonObject) throws JSONException {
        this.tierId = jsonObject.getLong("id");
        this.label = jsonObject.getString("label");
        this.name = jsonObject.getString("name");
        this.membership = new LoyaltyAccount(jsonObject.getJSONObject("membership"));
    }
}
