/*
 * Models a menu product that is filled either from a JSON object or field by field. Helpers copy
 * label and image maps, parse calorie text and extract modifier defaults from metadata. Identity
 * is productId alone: equals and hashCode ignore every other field, so two instances with the same
 * id collapse into one in sets and maps. The full name is private and is exposed either whole or
 * split into group and product parts by AppUtils.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import logging.Logger;

@Parcel
public class Product {
    public long productId;
    public long chainProductId;
    public String description;
    public String imageUrl;
    public boolean featured;
    public double cost;
    public Map<String, String> imagesHash;
    public List<ProductMetaData> metaDataList;

    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    
    /**
     * Each outer key maps to a separate inner label map, and copyMenuLabels fills it with fresh
     * inner copies.
     */
    public Map<String, Map<String,String>> menuLabelsHash;

    public ProductModifierCategory[] modifierCategories;

    private String name;
    public int startHour;
    public int endHour;
    public String featuredMessage;

    public Product(long productId, String name, String description, boolean featured, String featuredMessage, ProductModifierCategory[] modifierCategories) {
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.featured = featured;
        this.featuredMessage = featuredMessage;
        this.modifierCategories = modifierCategories;
    }

    /**
     * Copies each inner map into a new HashMap, so later edits to the source inner maps do not
     * reach this product. menuLabelsHash must already be non-null, and an existing top key is
     * replaced.
     */
    public void copyMenuLabels(Map<String,Map<String,String>> menuLabels){
        for (String topKey : menuLabels.keySet()) {
            Map<String, String> cloneSubMenuLabelHash = new HashMap<>();
            Map<String, String> subMenuLabelHash = menuLabels.get(topKey);
            for (String subKey : subMenuLabelHash.keySet()) {
                String value = subMenuLabelHash.get(subKey);
                cloneSubMenuLabelHash.put(subKey, value);
            }
            menuLabelsHash.put(topKey,cloneSubMenuLabelHash);
        }
    }

    /**
     * Stores baseURL joined to each value, so base/ and a.png give base/a.png. imagesHash must
     * already be non-null, and a null value becomes base/null through string concatenation.
     */
    public void copyImagesHashWithBaseURL(String baseURL, Map<String, String> otherImagesHash) {
        for (String key : otherImagesHash.keySet()) {
            String value = otherImagesHash.get(key);
            imagesHash.put(key, baseURL + value);
        }
    }

    /**
     * The Parcel wrapper's read builds instances through this constructor, which leaves all maps,
     * lists and the array null until they are filled.
     */
    public Product() {
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Product) {
            return productId == ((Product) o).productId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its upper and lower halves. For example, an
        // id of 2^32+5 gives 4.
        return (int) (productId ^ (productId >>> 32));
    }

    public int getBaseCalories() {
        int value = 0;
        try {
            // Null, the literal text "null" or empty text count as 0. Unparsable text such as
            // 350kcal is logged and also gives 0.
            if (baseCalories == null || baseCalories.equals("null") || baseCalories.isEmpty()) {

            } else {
                value = Integer.parseInt(baseCalories);
            }
        } catch (NumberFormatException e) {
            Logger.logError(e);
        }
        return value;
    }

    public String getProductName() {
        return AppUtils.getSecondSegment(name);
    }

    public String getProductGroupName() {
        return AppUtils.getFirstSegment(name);
    }

    public void setFullName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return this.name;
    }

    public String getCalories() {
        return AppUtils.buildCalendarTitle(baseCalories, maxCalories, caloriesSeparator);
    }

    public List<ProductModifierDefault> getProductDefaults() {
        List<ProductModifierDefault> modifierDefaultList = new ArrayList<>();
        if (metaDataList != null) {
            for (ProductMetaData metaData : metaDataList) {
                // Only keys with exactly three dash-separated parts whose first part is default
                // qualify. For example, key default-12-34 with val 2 builds
                // ProductModifierDefault("34", "12", 2). A non-numeric val is logged and skipped,
                // and a null metaDataList yields an empty list.
                String[] keys = metaData.key.split("-");
                if (keys.length == 3) {
                    if (keys[0].equals("default")) {
                        try {
                            ProductModifierDefault modifierDefault = new ProductModifierDefault(keys[2], keys[1], Integer.parseInt(metaData.val));
                            modifierDefaultList.add(modifierDefault);
                        } catch (NumberFormatException e) {
                            Logger.logError(e);
                        }
                    }
                }
            }
        }
        return modifierDefaultList;
    }

    /**
     * getInt, getString and getDouble throw JSONException when id, chainproductid, name, cost,
     * starthour or endhour is missing. The nullable text fields stay null when absent or JSON
     * null, as do the maps, the lists and the modifier array.
     */
    public Product(JSONObject jsonObject) throws JSONException {
        productId = jsonObject.getInt("id");
        chainProductId = jsonObject.getInt("chainproductid");
        name = jsonObject.getString("name");
        if (!jsonObject.isNull("description")) {
            description = jsonObject.getString("description");
        }
        cost = jsonObject.getDouble("cost");
        if (!jsonObject.isNull("basecalories")) {
            baseCalories = jsonObject.getString("basecalories");
        }
        if (!jsonObject.isNull("maxcalories")) {
            maxCalories = jsonObject.getString("maxcalories");
        }
        if (!jsonObject.isNull("caloriesseparator")) {
            caloriesSeparator = jsonObject.getString("caloriesseparator");
        }
        startHour = jsonObject.getInt("starthour");
        endHour = jsonObject.getInt("endhour");
    }

    public double getCost() {
        return cost;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
