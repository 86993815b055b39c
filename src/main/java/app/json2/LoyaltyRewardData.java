/*
 * Reads one loyalty reward from JSON, where externalreference and rewardid are optional and items
 * and categories are read as lists of ints. A subset of the fields is then mapped onto the
 * LoyaltyReward model. Any required key that is missing or of the wrong type throws JSONException
 * out of the constructor undeclared.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoyaltyRewardData {
    public long membershipId;
    public String reference;
    public String externalReference;
    public String description;
    public String finePrint;
    public String imageUrl;
    public String label;
    public String type;
    public int value;
    public int quantityAvailable;
    public long rewardId;
    public boolean applied;
    public List items;
    public List categories;

    public LoyaltyRewardData(JSONObject jsonObject) {
        try {
            membershipId = jsonObject.getLong("membershipid");
            reference = jsonObject.getString("reference");
            // An absent externalreference leaves the field null, unlike the other strings, which
            // must be present.
            if (jsonObject.has("externalreference")) {
                externalReference = jsonObject.getString("externalreference");
            }
            description = jsonObject.getString("description");
            finePrint = jsonObject.getString("fineprint");
            imageUrl = jsonObject.getString("imageurl");
            label = jsonObject.getString("label");
            type = jsonObject.getString("type");
            value = jsonObject.getInt("value");
            quantityAvailable = jsonObject.getInt("quantityavailable");
            // isNull is true both for a missing key and for JSON null, so either case leaves
            // rewardId at 0.
            if (!jsonObject.isNull("rewardid")) {
                rewardId = jsonObject.getLong("rewardid");
            }
            applied = jsonObject.getBoolean("applied");
            // Both lists are always created, so they are empty rather than null when the key is
            // missing or null. Each element must convert to an int, or getInt throws.
            items = new ArrayList();
            if (!jsonObject.isNull("items")) {
                JSONArray jsonItems = jsonObject.getJSONArray("items");
                for (int i = 0; i < jsonItems.length(); i += 1) {
                    items.add(jsonItems.getInt(i));
                }
            }

            categories = new ArrayList();
            if (!jsonObject.isNull("categories")) {
                JSONArray jsonCategories = jsonObject.getJSONArray("categories");
                for (int i = 0; i < jsonCategories.length(); i += 1) {
                    categories.add(jsonCategories.getInt(i));
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public LoyaltyReward toLoyaltyReward() {
        LoyaltyReward loyaltyReward = new LoyaltyReward();
        // rewardId becomes its decimal string, so a reward that had no rewardid maps to "0".
        loyaltyReward.setRewardId(String.valueOf(this.rewardId));
        loyaltyReward.setName(this.label);
        // label supplies the name and finePrint supplies the description, and the campaign type is
        // always Other.
        loyaltyReward.setDescription(this.finePrint);
        loyaltyReward.setImageUrl(this.imageUrl);
        loyaltyReward.setReference(this.reference);
        loyaltyReward.setExternalReference(this.externalReference);
        loyaltyReward.setCampaignType(LoyaltyReward.CampaignType.Other);
        loyaltyReward.setQuantityAvailable(this.quantityAvailable);
        return loyaltyReward;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
