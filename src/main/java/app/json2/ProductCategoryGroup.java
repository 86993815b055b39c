package app.json2;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductCategoryGroup {
    public String imagePath;
    public ProductCategory[] categories;

    @SneakyThrows
    public ProductCategoryGroup(JSONObject obj) {
        // imagepath is required. A missing key throws JSONException, rethrown unchecked via
        // @SneakyThrows.
        this.imagePath = obj.getString("imagepath");
        // Absent or JSON-null categories leave the field null, not an empty array.
        if (!obj.isNull("categories")) {
            JSONArray arr = obj.getJSONArray("categories");
            this.categories = new ProductCategory[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                categories[i] = new ProductCategory(arr.getJSONObject(i));
            }
        }
    }
}
