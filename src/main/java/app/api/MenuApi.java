/*
 * Loads a store's menu and a product's modifier groups through the shared request client, passing
 * the ids and flags as path arguments and mapping the replies into model objects.
 */
package app.api;

import org.json.JSONArray;
import org.json.JSONObject;

import app.json2.ModifierCategoryJson;
import app.json2.ProductCategoryGroup;

import lombok.SneakyThrows;

import static app.olo.OloApiConfig.Endpoints.*;

public abstract class MenuApi {

    static private ApiRequestClient client = ApiRequestClient.getInstance();

    static public ProductCategoryGroup getMenu(long storeId) {
        JSONObject json = client.get(restaurants_menu, storeId);
        return new ProductCategoryGroup(json);
    }

    static public ModifierCategoryJson[] getModifiers(long optionGroupId, boolean shouldIncludeDiffered) {
        // The id and the boolean are passed in that order as path arguments.
        JSONObject result = client.get(product_modifiers, optionGroupId, shouldIncludeDiffered);
        return parseModifierGroups(result);
    }

    @SneakyThrows
    static private ModifierCategoryJson[] parseModifierGroups(JSONObject json) {
        // A missing "optiongroups" key throws JSONException, which @SneakyThrows rethrows
        // undeclared. An empty array gives an empty result.
        JSONArray ogArray = json.getJSONArray("optiongroups");

        ModifierCategoryJson[] groups = new ModifierCategoryJson[ogArray.length()];
        for (int i = 0; i < ogArray.length(); i++) {
            JSONObject item = ogArray.getJSONObject(i);
            groups[i] = new ModifierCategoryJson(item);
        }

        return groups;
    }
}
