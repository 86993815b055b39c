/*
 * Reads a loyalty account from JSON, including an optional list of rewards that LoyaltyRewardData
 * parses.
 */
package app.json2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyAccount {
    public long id;
    public String description;
    public String membershipNumber;
    public LoyaltyRewardData [] rewards;

    public LoyaltyAccount(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getLong("id");
        description = jsonObject.getString("description");
        membershipNumber = jsonObject.getString("membershipnumber");

        // When "rewards" is absent the array stays null, while an empty JSON array gives a
        // zero-length array. A reward that fails to parse aborts the whole account.
        if (jsonObject.has("rewards")) {
            JSONArray jRewards = jsonObject.getJSONArray("rewards");
            rewards = new LoyaltyRewardData[jRewards.length()];
            for (int i = 0; i < jRewards.length(); i += 1) {
                JSONObject e = jRewards.getJSONObject(i);
                rewards[i] = new LoyaltyRewardData(e);
            }
        }
    }

}
