/*
 * Category model passed through Parceler that holds a category's products, images and metadata,
 * and can group a list of categories by group name. Equality and hashing use only
 * productCategoryId. getGroupName and getName both derive from the one stored name through
 * AppUtils, so setName changes both.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class ProductCategory {

    /**
     * This field is private, unlike the others, so the Parcelable reads and writes it by this
     * exact field name.
     */
    private String name;
    public String description;
    public long productCategoryId;
    public List<Product> products;
    public String imageUrl;
    public Map<String, String> imagesHash;
    public List<ProductMetaData> metaDataList;

    // Default constructor required by parceler library
    public ProductCategory() {
    }

    public ProductCategory(long productCategoryId, String name, String description, List<Product> products) {
        this.productCategoryId = productCategoryId;
        this.name = name;
        this.description = description;
        this.products = products;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProductCategory) {
            ProductCategory productCategory = (ProductCategory) obj;
            return this.productCategoryId == productCategory.productCategoryId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its two halves, which matches equals. For
        // example, id 5 gives 5, and id 4294967296 (2^32) gives 1.
        return (int) (productCategoryId ^ (productCategoryId >>> 32));
    }

    /**
     * This will create a hash map of categories keyed by their group name. If no group is provided, the hash
     * uses an empty string as the key.
     */
    public static LinkedHashMap<String, List<ProductCategory>> getParsedProductCategories(List<ProductCategory> productCategories) {
        // This is to maintain that items with no group are listed first in the map
        LinkedHashMap<String, List<ProductCategory>> categories = new LinkedHashMap<>();
        // For example, groups "A", "", "A" in that order give {"": [second], "A": [first, third]}.
        // Groups keep first-seen order, except the empty one, which moves to the front.
        for (ProductCategory category : productCategories) {
            String key = category.getGroupName();
            if (categories.containsKey(key)) {
                categories.get(key).add(category);
                continue;
            }
            List<ProductCategory> categoryGroup = new ArrayList<>();
            categoryGroup.add(category);
            if (key.isEmpty()) {
                // LinkedHashMap keeps insertion order, so the empty group is put first by copying
                // the map, clearing it, inserting the new group and re-adding the copy. The clone
                // is shallow, so the existing group lists carry over unchanged.
                LinkedHashMap<String, List<ProductCategory>> orderedCategories = (LinkedHashMap<String, List<ProductCategory>>) categories.clone();
                categories.clear();
                categories.put(key, categoryGroup);
                categories.putAll(orderedCategories);
            } else {
                categories.put(key, categoryGroup);
            }
        }
        return categories;
    }

    /**
     * this.imagesHash must be non-null, and the no-argument constructor leaves it null. Every
     * value is stored with baseURL prepended, replacing any entry with the same key. imageUrl is
     * set only while it is null or empty, from whichever key the argument map yields first. For
     * example, baseURL "b/" and {"s": "x.png"} give "b/x.png" for both imageUrl and
     * imagesHash["s"].
     */
    public void copyImagesHashWithBaseURL(String baseURL, Map<String, String> imagesHash) {
        for (String imageKey : imagesHash.keySet()) {
            if (this.imageUrl == null || this.imageUrl.isEmpty()) {
                this.imageUrl = baseURL + imagesHash.get(imageKey);
            }
            this.imagesHash.put(imageKey, baseURL + imagesHash.get(imageKey));
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return AppUtils.getFirstSegment(name);
    }

    public String getName() {
        return AppUtils.getSecondSegment(name);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Product> getProducts() {
        return products;
    }
}
