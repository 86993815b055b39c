/*
 * Parses a group of product categories, in which "imagepath" is required and each entry of
 * "categories" becomes a ProductCategoryJson in order. When "categories" is absent or null, the
 * array stays null rather than empty.
 */
package app.json2;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductCategoryGroup {
    public String imagePath;
    public ProductCategoryJson[] categories;

    @SneakyThrows
    public ProductCategoryGroup(JSONObject obj) {
        this.imagePath = obj.getString("imagepath");
        if (!obj.isNull("categories")) {
            JSONArray arr = obj.getJSONArray("categories");
            this.categories = new ProductCategoryJson[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                categories[i] = new ProductCategoryJson(arr.getJSONObject(i));
            }
        }
    }
}
