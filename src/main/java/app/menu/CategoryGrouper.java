/*
 * Turns a map of group name to categories into CategorySection objects in the map's insertion
 * order. It also finds a seasonal category among the ungrouped ones, which are stored under an
 * empty or null key.
 */
package app.menu;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;

import app.util3.AppConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CategoryGrouper {

    /**
     * Returns the first matching category's image URL, or null, in which case the section shows
     * its placeholder image.
     */
    private String findImageUrlForGroup(List<ProductCategory> categories, String groupName) {
        for (ProductCategory category : categories) {
            if (category.getGroupName().equals(groupName)) {
                return category.getImageUrl();
            }
        }

        return null;
    }

    public List<CategorySection> groupCategories(LinkedHashMap<String, List<ProductCategory>> groupedCategories, List<ProductCategory> menuCategories) {
        List<CategorySection> items = new ArrayList<>();

        for (String key : groupedCategories.keySet()) {
            // Empty or null group names produce no section; findCategoryWithMetaData searches that
            // group instead.
            if (!TextUtils.isEmpty(key)) {
                String imageUrl = findImageUrlForGroup(menuCategories, key);
                items.add(new CategorySection(key, imageUrl, groupedCategories.get(key)));
            }
        }

        return items;
    }

    public ProductCategory findCategoryWithMetaData(LinkedHashMap<String, List<ProductCategory>> groupedCategories) {
        for (String key : groupedCategories.keySet()) {
            if (TextUtils.isEmpty(key)) {
                for (ProductCategory category : groupedCategories.get(key)) {
                    // The first ungrouped category that carries the seasonal marker wins; the
                    // method returns null if there is none.
                    if (category.metaDataList.contains(AppConstants.seasonalTypeMeta)) {
                        return category;
                    }
                }
            }
        }

        return null;
    }
}
