/*
 * Modifier model carrying cost, calorie text, availability and optional nested modifier
 * categories, whose selections it gathers and updates. Equality and hashing use modifierId only.
 * Calorie values are kept as strings and parsed on demand. Each numeric helper copes with a null
 * or unparsable value by logging it and returning 0 or false.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import logging.Logger;

@Parcel
public class ProductModifier {

    public long modifierId;
    public String name;
    public double cost;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    // May be null when the modifier has no nested categories
    public List<ProductModifierCategory> modifierCategories;
    public ProductModifierAvailability availability;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;
    public long chainModifierId;
    public boolean isDefault;
    public List<ProductMetaData> metaDataList;

    public ProductModifier() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProductModifier) {
            ProductModifier modifier = (ProductModifier) obj;
            return this.modifierId == modifier.modifierId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same XOR folding of the 64-bit id as ProductCategory, so equal ids always give
        // equal hashes.
        return (int) (modifierId ^ (modifierId >>> 32));
    }

    public int getBaseCalories() {
        int calories = 0;
        try {
            // The text "null" is treated like a missing value. A non-integer such as "12.5" throws
            // NumberFormatException, which is logged, and 0 is returned. "120" gives 120.
            if (baseCalories != null && !baseCalories.isEmpty() && !baseCalories.equals("null")) {
                calories = Integer.parseInt(baseCalories);
            }
        } catch (NumberFormatException e) {
            Logger.logError(e);
        }
        return calories;
    }

    public boolean adjustsParentCalories() {
        try {
            // baseCalories is parsed as a double here, unlike in getBaseCalories. A null
            // baseCalories makes parseDouble throw, which is caught, so the result is false. For
            // example, with the flag set, "-50" gives true here but false from
            // addCaloriesToParent, which needs a positive value.
            return adjustsParentCalories && Double.parseDouble(baseCalories) != 0;
        } catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }

    public boolean addCaloriesToParent() {
        try {
            return adjustsParentCalories && Double.parseDouble(baseCalories) > 0;
        } catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }

    public String getCalories() {
        return AppUtils.buildCalendarTitle(baseCalories, maxCalories, caloriesSeparator);
    }

    public String getCalories(String calorieUnit) {
        return AppUtils.formatJoinedParts(baseCalories, maxCalories, caloriesSeparator, calorieUnit);
    }

    public boolean hasChildren() {
        // Only null counts as having no children. An empty list returns true, and the loops over
        // it then do nothing.
        return modifierCategories != null;
    }

    public List<String> getSelectedModifierStrings() {
        List<String> modifiers = new ArrayList<>();
        for (ProductModifierSelected childModifier : getSelectedModifiers()) {
            modifiers.add(childModifier.productModifier.name);
        }
        return modifiers;
    }

    /**
     * Collects the selected modifiers of all nested categories. Returns an empty list if there are none.
     */
    public List<ProductModifierSelected> getSelectedModifiers() {
        List<ProductModifierSelected> selectedModifiers = new ArrayList<>();
        if (hasChildren()) {
            for (ProductModifierCategory category : modifierCategories) {
                selectedModifiers.addAll(category.getSelectedModifiers());
            }
        }
        return selectedModifiers;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Passes the selected modifier to the matching nested category, if that category exists.
     */
    public void updateNestedModifier(ProductModifier selectedModifier, ProductModifierCategory nestedModifierCategory) {
        if (hasChildren()) {
            // The category is found with indexOf, which uses ProductModifierCategory's equals. The
            // matching element in this list is updated, not the argument.
            int index = modifierCategories.indexOf(nestedModifierCategory);
            if (index != -1) {
                ProductModifierCategory category = modifierCategories.get(index);
                category.updateSelectedModifier(selectedModifier);
            }
        }
    }

    /**
     * Updates each nested category's selections from the category at the same position in the given modifier.
     */
    public void updateNestedSelections(ProductModifier obselete) {
        if (!hasChildren()) return;
        // Categories are paired by position. obselete.modifierCategories must be non-null and at
        // least as long as this list, or get(i) throws.
        for (int i = 0, n = modifierCategories.size(); i < n; i++) {
            ProductModifierCategory modifierCategory = modifierCategories.get(i);
            ProductModifierCategory obseleteModifierCategory = obselete.modifierCategories.get(i);
            modifierCategory.updateSelections(obseleteModifierCategory);
        }
    }
}
