/*
 * Holds one category of product modifiers together with the user's current selections, and
 * enforces the category's selection rules. updateSelectedModifier is the toggle entry point: it
 * picks mandatory, single-select or multi-select behavior. updateModifierQuantity adjusts
 * quantities within maxChoiceQuantity, minChoiceQuantity, maxSelects and maxAggregateQuantity. A
 * selected modifier may carry its own nested categories, and the clearing, default-selection,
 * basket-restore and nested-update methods recurse or delegate into those. Cost and calorie totals
 * are read from the flattened selection list built by getAllSelectedModifiers.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.content.Intent;
import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import org.parceler.Parcel;

/**
 * A category is identified by modifierCategoryId alone for equals and hashCode, so two objects
 * with the same id but different selections compare equal.
 */
@Parcel
public class ProductModifierCategory {
    /**
     * Extra keys put on the max-selects broadcast intent, carrying the maxSelects limit and the
     * name of the rejected modifier.
     */
    public static String ErrorModifierMaxSelects = "KeyMaxSelects";
    public static String ErrorModifierName = "KeyModifierName";

    public List<ProductModifier> modifiers;
    public long modifierCategoryId;
    public String name;
    public boolean isMandatory;
    public int minSelects;  // Min number of modifiers that must be selected
    public int maxSelects;  // Max number of modifiers than can be selected
    public int minAggregateQuantity;  // Min total quantity for all modifiers selected for this category
    public int maxAggregateQuantity;  // Max total quantity for all modifiers selected for this category
    public int minChoiceQuantity;  // Min quantity for a modifier of this category
    public int maxChoiceQuantity;  // Max quantity for a modifier of this category
    /**
     * choiceQuantityIncrement and supportsChoiceQuantities are carried and parceled, but no method
     * in this class reads them.
     */
    public boolean supportsChoiceQuantities;
    public int  choiceQuantityIncrement;
    public List<ProductMetaData> metaDataList;

    /**
     * Private, so outside code reaches it through getSelectedModifiers or setSelectedModifiers,
     * and the parcel wrapper reaches it by field name.
     */
    private List<ProductModifierSelected> selectedModifiers;

    /**
     * Starts with empty modifier and selection lists; metaDataList stays null until assigned.
     */
    public ProductModifierCategory() {
        modifiers = new ArrayList<>();
        selectedModifiers = new ArrayList<>();
    }

    /**
     * Updates the quantity of the first selection whose modifier equals the argument, or appends a
     * new selection. This keeps at most one entry per modifier when selections are added through
     * this path.
     */
    private void addOrUpdateProductModifier(ProductModifier modifierToAddOrUpdate, int qty) {
        boolean modifierExists = false;
        for(ProductModifierSelected currentProductModifierSelected : selectedModifiers) {
            if(currentProductModifierSelected.productModifier.equals(modifierToAddOrUpdate)) {
                modifierExists = true;
                currentProductModifierSelected.quantity = qty;
                break;
            }
        }
        if(!modifierExists) {
            ProductModifierSelected productModifierSelected = new ProductModifierSelected(modifierToAddOrUpdate, qty);
            selectedModifiers.add(productModifierSelected);
        }
    }

    /**
     * Returns the quantity the modifier should have after adding incrementValue. It falls back to
     * the current quantity when a limit would be broken. For example, with maxChoiceQuantity 3,
     * current 3 and increment 1, newQty is 4, so 3 comes back unchanged. With minChoiceQuantity 0,
     * current 1 and increment -1, the result is 0, which updateModifierQuantity treats as removal.
     */
    private int calculateQuantity(ProductModifier modifier, int incrementValue) {
        int currentQty = 0;
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(modifier.modifierId);
        if (productModifierSelected != null) {
            currentQty = productModifierSelected.quantity;
        }

        int newQty = currentQty + incrementValue;

        if (incrementValue > 0) {
            if (newQty > maxChoiceQuantity) {
                return currentQty;    // Cannot go over max choice qty
            }
            if (!canIncrementQuantity(modifier, incrementValue)) {
                return currentQty;    // Cannot go over max aggregate qty
            }
        } else {
            // If minChoiceQuantity is above 0, a decrement can never bring the quantity to 0, so
            // the modifier cannot be removed through quantity changes.
            if (newQty < minChoiceQuantity) {
                return currentQty; // Cannot go below minChoiceQty
            }
        }

        return newQty;
    }

    /**
     * Only a modifier not yet selected counts against maxSelects, since it would add a new entry;
     * maxSelects 0 means no limit on the number of entries.
     */
    private boolean canIncrementQuantity(ProductModifier modifier, int incrementValue) {
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(modifier.modifierId);

        if (productModifierSelected == null) {
            if (maxSelects != 0 && selectedModifiers.size() >= maxSelects) return false;   // For a new choice, Cannot exceed maxSelects
        }

        // Aggregate quantity should include quantity of new choice to check if maximum aggregate qty would be exceeded
        int totalQty = 0;
        // Example: selections with quantities 2 and 1 plus an increment of 1 give a total of 4,
        // which fails against a maxAggregateQuantity of 3. A maxAggregateQuantity of 0 fails every
        // positive increment.
        for (ProductModifierSelected selected : selectedModifiers) {
            totalQty += selected.quantity;
        }
        totalQty += incrementValue;

        if (totalQty > maxAggregateQuantity) {
            return false;    // Cannot go over max aggregate qty
        }

        return true;
    }

    private int getSelectedModifierCount(){
        return selectedModifiers.size();
    }

    /**
     * Clears the nested categories of each selected modifier first, at every depth through the
     * recursion, and then empties this category's own list.
     */
    private void removeSelectedModifiers() {
        for (ProductModifierSelected selected : selectedModifiers) {
            // Remove any child modifiers
            if (selected.productModifier.hasChildren()) {
                for (ProductModifierCategory modifierCategory : selected.productModifier.modifierCategories) {
                    modifierCategory.removeSelectedModifiers();
                }
            }
        }
        selectedModifiers.clear();
    }

    /**
     * Selecting a new modifier replaces every current selection, including nested ones. Selecting
     * one that is already selected changes nothing and returns false, so a mandatory category
     * cannot be emptied by toggling.
     */
    private boolean toggleMandatoryModifier(ProductModifier productModifier) {
        boolean isModifierSelected = false;
        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(productModifier.modifierId);
        if (productModifierSelected == null) {
            isModifierSelected = true;
        }

        // For mandatory modifiers, clear any selected modifiers, then add the new selection
        if (isModifierSelected) {
            removeSelectedModifiers();
            addOrUpdateProductModifier(productModifier, 1);
        }
        return isModifierSelected;
    }

    /**
     * Deselects the modifier if it is already chosen; otherwise adds it with quantity 1 while the
     * count is under maxSelects. For example, with maxSelects 2 and two already chosen, a third is
     * refused, a ModifierMaxSelectsExceeded broadcast carrying the limit and the modifier name is
     * sent, and false is returned.
     */
    private boolean toggleMultiSelectModifier(ProductModifier productModifier) {
        boolean isModifierSelected = true;

        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(productModifier.modifierId);
        if (productModifierSelected != null) {
            // The one-argument removal keeps the nested selections of the removed modifier in its
            // child categories.
            removeSelectedModifier(productModifierSelected.productModifier);
            isModifierSelected = false;
        } else {
            // Ensure maxSelects has not been reached.  0 implies that all options may be choosen.
            if (maxSelects == 0 || getSelectedModifierCount() < maxSelects) {
                addOrUpdateProductModifier(productModifier, 1);
            } else {
                // Notify listeners here.
                isModifierSelected = false;
                Intent intent = new Intent(AppEvent.ModifierMaxSelectsExceeded.label);
                intent.putExtra(ErrorModifierMaxSelects, maxSelects);
                intent.putExtra(ErrorModifierName, productModifier.name);
                BroadcastUtils.send(RealmSetup.appContext, intent);
            }

        }
        return isModifierSelected;
    }

    /**
     * Toggling the chosen modifier off empties the category; choosing a different one first clears
     * all selections, nested ones included, so at most one entry remains.
     */
    private boolean toggleSingleSelectModifier(ProductModifier productModifier) {
        boolean isModifierSelected = true;

        ProductModifierSelected productModifierSelected = getSelectedModifierWithId(productModifier.modifierId);

        if (productModifierSelected != null) {
            isModifierSelected = false;
            removeSelectedModifier(productModifierSelected.productModifier);
        } else {
            // For single select modifiers, clear any selected modifiers, then add the new selection
            removeSelectedModifiers();
            addOrUpdateProductModifier(productModifier, 1);
        }

        return isModifierSelected;
    }

    /**
     * A non-mandatory category always passes. A mandatory one passes when at least one of its
     * modifiers is selected, so a mandatory category with no modifiers never passes.
     */
    public boolean areAllRequiredModifiersSelected() {
        boolean selected = true;
        if (this.isMandatory) {
            selected = false;
            for (ProductModifier modifier : this.modifiers) {
                if (this.getSelectedModifierWithId(modifier.modifierId) != null) {
                    selected = true;
                    break;
                }
            }
        }
        return selected;
    }

    @Override
    public boolean equals(Object object) {
        // Equality compares modifierCategoryId only, and hashCode below is derived from the same
        // id, keeping the two consistent.
        return object instanceof ProductModifierCategory && this.modifierCategoryId == ((ProductModifierCategory)object).modifierCategoryId;
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits of the long id into the lower 32; for an id of 5 the result is
        // 5.
        return (int) (modifierCategoryId ^ (modifierCategoryId >>> 32));
    }

    /**
     * Searches only this category's own modifiers, not nested ones; returns the first with a
     * matching id, or null.
     */
    public ProductModifier findModifierById(long modifierId) {
        ProductModifier modifier = null;

        for (ProductModifier choice : this.modifiers) {
            if (choice.modifierId == modifierId) {
                modifier = choice;
                break;
            }
        }

        return modifier;
    }

    public List<String> getAllSelectedModifierStrings() {
        final List<String> modifierStringList = new ArrayList<>();
        final List<ProductModifierSelected> allModifierSelectedList = getAllSelectedModifiers();

        for(ProductModifierSelected currentProductModifierSelected : allModifierSelectedList) {
            modifierStringList.add(currentProductModifierSelected.productModifier.name);
        }

        return modifierStringList;
    }

    /**
     * Flattens selections to two levels: each selection here, followed by the direct selections of
     * its modifier's child categories. Selections deeper than that are not included.
     */
    public List<ProductModifierSelected> getAllSelectedModifiers() {
        List<ProductModifierSelected> selectedModifiers = new ArrayList<>();
        for (ProductModifierSelected selected : this.selectedModifiers) {
            selectedModifiers.add(selected);
            // Add any child modifiers
            if (selected.productModifier.hasChildren()) {
                for (ProductModifierCategory modifierCategory : selected.productModifier.modifierCategories) {
                    selectedModifiers.addAll(modifierCategory.getSelectedModifiers());
                }
            }
        }
        return selectedModifiers;
    }

    /**
     * Lists one "name (calories)" entry per modifier whose calorie text from
     * AppUtils.buildCalendarTitle is non-empty; modifiers with empty text are skipped.
     */
    public String[] getCalories() {
        List<String> caloriesList = new ArrayList<>();
        for (ProductModifier modifier : this.modifiers) {
            final String calorieTitleString = AppUtils.buildCalendarTitle(modifier.baseCalories,
                    modifier.maxCalories,
                    modifier.caloriesSeparator);
            if (!TextUtils.isEmpty(calorieTitleString)) {
                caloriesList.add(modifier.name + " (" + calorieTitleString + ")");
            }
        }

        return caloriesList.toArray(new String[caloriesList.size()]);
    }

    /**
     * Only mandatory categories report defaults: each modifier flagged isDefault becomes a
     * selection with quantity 1. Any other category gets an empty list.
     */
    public List<ProductModifierSelected> getDefaultModifiers() {
        List<ProductModifierSelected> defaultModifiers = new ArrayList<>();

        final boolean isMandatory = this.isMandatory;
        if (isMandatory) {
            defaultModifiers = (List) rx.Observable.from(this.modifiers)
                    .filter(new rx.functions.Func1() {
                        @Override
                        public Boolean call(Object isDefaultObj) {
                            final ProductModifier productModifier = (ProductModifier) isDefaultObj;
                            return productModifier.isDefault;
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());

            defaultModifiers = (List) rx.Observable.from(defaultModifiers)
                    .map(new rx.functions.Func1() {

                        @Override
                        public ProductModifierSelected call(Object mapObject) {
                            final ProductModifier productModifier = (ProductModifier) mapObject;
                            return new ProductModifierSelected(productModifier, 1);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());

        }

        return defaultModifiers;
    }

    public List<ProductModifier> getModifiers() {
        return modifiers;
    }

    /**
     * Sums quantity times base calories over the flattened selections. For example, two of a
     * modifier at 50 plus one at 30 gives 130.
     */
    public int getSelectedCalories() {
        int totalSelectedCalories = 0;
        for (ProductModifierSelected selected : getAllSelectedModifiers()) {
            totalSelectedCalories += selected.quantity * selected.productModifier.getBaseCalories();
        }

        return totalSelectedCalories;
    }

    /**
     * Same flattening as getSelectedCalories, summing quantity times modifier cost in double
     * arithmetic.
     */
    public double getSelectedCost() {
        double totalSelectedCost = 0;
        for (ProductModifierSelected selected : getAllSelectedModifiers()) {
            totalSelectedCost += selected.quantity * selected.productModifier.cost;
        }

        return totalSelectedCost;
    }

    /**
     * Blocking filter over the current selections that returns the first one whose modifier has
     * the given id, or null if none matches.
     */
    public ProductModifierSelected getSelectedModifierWithId(final long modifierId) {
        ProductModifierSelected selectedModifierForId = (ProductModifierSelected) rx.Observable.from(selectedModifiers)
                .filter(new rx.functions.Func1() {
                    @Override
                    public Boolean call(Object mapObj) {
                        ProductModifierSelected selectedModifier = (ProductModifierSelected)mapObj;
                        return selectedModifier.productModifier.modifierId == modifierId;
                    }
                })
                .toBlocking()
                .firstOrDefault(null);

        return selectedModifierForId;
    }

    /**
     * Returns the live list, so changes made by the caller change this category's selections.
     */
    public List<ProductModifierSelected> getSelectedModifiers() {
        return selectedModifiers;
    }

    /**
     * Reports true when any selection is missing from the default list or differs from the default
     * in quantity. Because non-mandatory categories have no defaults, any selection in such a
     * category counts as customized. Matching uses the equality defined by
     * ProductModifierSelected.
     */
    public boolean isCustomized() {
        boolean isCustomized = false;
        List<ProductModifierSelected> defaultModifiers = getDefaultModifiers();
        if (defaultModifiers != null && selectedModifiers != null) {
            for (int index = 0; index < selectedModifiers.size(); index++) {
                ProductModifierSelected selectedModifier = selectedModifiers.get(index);
                if (defaultModifiers.contains(selectedModifier)) {
                    int defaultModifierIndex = defaultModifiers.indexOf(selectedModifier);
                    ProductModifierSelected defaultModifier = defaultModifiers.get(defaultModifierIndex);
                    if (defaultModifier.quantity != selectedModifier.quantity) {
                        isCustomized = true;
                        break;
                    }
                } else {
                    isCustomized = true;
                    break;
                }
            }
        }
        return isCustomized;
    }

    public void removeSelectedModifier(ProductModifier productModifier) {
        removeSelectedModifier(productModifier, false);
    }

    /**
     * Rebuilds selections from basket choices. Each choice whose optionId matches one of this
     * category's modifiers is added with the basket quantity, without any maxSelects or quantity
     * checks.
     */
    public void selectBasketModifiers(List<BasketChoice> basketOptions) {
        // Prior to selecting modifiers based on the basket options, clear any currently selected modifiers
        removeSelectedModifiers();

        for (BasketChoice basketOption : basketOptions) {
            ProductModifier productModifier = findModifierById(basketOption.optionId);
            if (productModifier != null) {
                // For the current productModifier, select it.
                ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifier, basketOption.quantity);
                this.selectedModifiers.add(productModifierSelected);
                // If this product modifier has embedded product modifier categories, then recursively select modifiers
                if (productModifier.hasChildren()) {
                    for (ProductModifierCategory modifierCategory : productModifier.modifierCategories) {
                        // The whole basket list is passed down, so each child category picks out
                        // only the choices whose ids match its own modifiers.
                        modifierCategory.selectBasketModifiers(basketOptions);
                    }
                }
            }
        }
    }

    /**
     * Child categories are resolved first, so a modifier is selected when it is flagged default or
     * when any descendant category picked a default. The return value tells the parent whether
     * anything was selected at this level.
     */
    public boolean selectDefaultModifiers() {
        // Prior to selecting the default modifier, clear any currently selected modifiers
        removeSelectedModifiers();

        boolean didSetDefault = false;
        for (ProductModifier productModifier : modifiers) {
            boolean hasDescendentDefaultModifiers = false;
            if (productModifier.hasChildren()) {
                // For the current productModifier, select a default if it has any and update the state
                for (ProductModifierCategory modifierCategory : productModifier.modifierCategories) {
                    hasDescendentDefaultModifiers |= modifierCategory.selectDefaultModifiers();
                }
            }

            if (productModifier.isDefault || hasDescendentDefaultModifiers) {

                // Selection goes through the toggle rules, so in a single-select or mandatory
                // category a later default replaces an earlier one.
                updateSelectedModifier(productModifier);

                didSetDefault = true;
            }
        }

        return didSetDefault;
    }

    public void setModifiers(List<ProductModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public void setSelectedModifiers(List<ProductModifierSelected> selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    /**
     * A computed quantity of 0 removes the selection, leaving nested selections in place; any
     * other value is stored through addOrUpdateProductModifier.
     */
    public void updateModifierQuantity(ProductModifier updatedModifier, int quantity) {
        int newQuantity = calculateQuantity(updatedModifier, quantity);

        if (newQuantity == 0) {
            removeSelectedModifier(updatedModifier);
        } else {
            addOrUpdateProductModifier(updatedModifier, newQuantity);
        }
    }

    /**
     * Changes the quantity of nestedModifier inside the matching child category of the matching
     * parent modifier, then toggles the parent itself. The parent toggle runs when the parent is
     * not yet selected, or when the nested modifier no longer has a selection.
     */
    public void updateNestedModifierQuantity(ProductModifier productModifier, ProductModifierCategory nestedModifierCategory, ProductModifier nestedModifier, int quantity) {
        boolean didUpdateQuantity = false;
        for (ProductModifier pModifier : this.modifiers) {
            if (pModifier.equals(productModifier)) {
                if (pModifier.hasChildren()) {
                    for (ProductModifierCategory pModifierCategory : pModifier.modifierCategories) {
                        if (pModifierCategory.equals(nestedModifierCategory)) {
                            pModifierCategory.updateModifierQuantity(nestedModifier, quantity);
                            didUpdateQuantity = true;
                            break;
                        }
                    }
                }

                if (didUpdateQuantity) {
                    break;
                }
            }
        }

        // Check to see if we toggled the default modifier.  If so, then we should remove it from the list
        // of selected modifiers if there are no remaining modifiers in the latest selected category.
        boolean hasNoSelectionsForChoice = nestedModifierCategory.getSelectedModifierWithId(nestedModifier.modifierId) == null;
        if ((getSelectedModifierWithId(productModifier.modifierId) == null || hasNoSelectionsForChoice)) {
            updateSelectedModifier(productModifier);
        }
    }

    /**
     * For nested modifier choice, make sure selections for the parent modifier are updated.
     * @param nestedModifier
     */
    public void updateNestedSelections(ProductModifier nestedModifier) {
        // Finds this category's own instance equal to the argument and lets it update its nested
        // selections; an unknown modifier is ignored.
        int modifierIndex = modifiers.indexOf(nestedModifier);
        if (modifierIndex != -1) {
            ProductModifier modifier = modifiers.get(modifierIndex);
            modifier.updateNestedSelections(nestedModifier);
        }
    }

    /**
     * The mandatory flag takes precedence: a mandatory category with maxSelects 1 uses the
     * mandatory rules, not the single-select ones. Returns whether the modifier ends up newly
     * selected by the toggle.
     */
    public boolean updateSelectedModifier(ProductModifier productModifier) {
        boolean isModifierSelectedAfterToggle;

        if (this.isMandatory) {
            isModifierSelectedAfterToggle = toggleMandatoryModifier(productModifier);
        } else if(this.maxSelects == 1) {
            isModifierSelectedAfterToggle = toggleSingleSelectModifier(productModifier);
        } else {
            isModifierSelectedAfterToggle = toggleMultiSelectModifier(productModifier);
        }

        return isModifierSelectedAfterToggle;
    }

    /**
     * Toggles nestedModifier in the matching child category of the matching parent modifier, then
     * applies the same parent toggle check as updateNestedModifierQuantity.
     */
    public void updateSelectedNestedModifier(ProductModifier productModifier, ProductModifierCategory nestedModifierCategory, ProductModifier nestedModifier) {
        boolean didToggleDefaultModifierSelection = false;
        for (ProductModifier pModifier : this.modifiers) {
            if (pModifier.equals(productModifier)) {
                if (pModifier.hasChildren()) {
                    for (ProductModifierCategory pModifierCategory : pModifier.modifierCategories) {
                        if (pModifierCategory.equals(nestedModifierCategory)) {
                            pModifierCategory.updateSelectedModifier(nestedModifier);
                            didToggleDefaultModifierSelection = true;
                            break;
                        }
                    }
                }

                if (didToggleDefaultModifierSelection) {
                    break;
                }
            }
        }

        // Check to see if we toggled the default modifier.  If so, then we should remove it from the list
        // of selected modifiers if there are no remaining modifiers in the latest selected category.
        boolean hasNoSelectionsForChoice = nestedModifierCategory.getSelectedModifierWithId(nestedModifier.modifierId) == null;
        if ((getSelectedModifierWithId(productModifier.modifierId) == null || hasNoSelectionsForChoice)) {
            updateSelectedModifier(productModifier);
        }
    }

    /**
     * Takes over the other category's list objects, not copies, so later changes to either
     * category's lists show in both.
     */
    public void updateSelections(ProductModifierCategory category) {
        this.modifiers = category.getModifiers();
        this.selectedModifiers = category.getSelectedModifiers();
    }

    /**
     * The copy shares the modifiers and metaDataList lists with this category but starts with a
     * new, empty selection list.
     */
    @Override
    public ProductModifierCategory clone() {
        return new ProductModifierCategory(
                this.modifierCategoryId,
                this.name,
                this.isMandatory,
                this.modifiers,
                new ArrayList<ProductModifierSelected>(),
                this.minSelects,
                this.maxSelects,
                this.minAggregateQuantity,
                this.maxAggregateQuantity,
                this.minChoiceQuantity,
                this.maxChoiceQuantity,
                this.supportsChoiceQuantities,
                this.choiceQuantityIncrement,
                this.metaDataList
        );
    }

    public ProductModifierCategory(long modifierCategoryId,
                                   String name,
                                   boolean isMandatory,
                                   List<ProductModifier> modifiers,
                                   List<ProductModifierSelected> selectedModifiers,
                                   int minSelects,
                                   int maxSelects,
                                   int minAggregateQuantity,
                                   int maxAggregateQuantity,
                                   int minChoiceQuantity,
                                   int maxChoiceQuantity,
                                   boolean supportsChoiceQuantities,
                                   int choiceQuantityIncrement,
                                   List<ProductMetaData> metaDataList) {
        this.modifierCategoryId = modifierCategoryId;
        this.name = name;
        this.isMandatory = isMandatory;
        this.modifiers = modifiers;
        this.selectedModifiers = selectedModifiers;
        this.minSelects = minSelects;
        this.maxSelects = maxSelects;
        this.minAggregateQuantity = minAggregateQuantity;
        this.maxAggregateQuantity = maxAggregateQuantity;
        this.minChoiceQuantity = minChoiceQuantity;
        this.maxChoiceQuantity = maxChoiceQuantity;
        this.supportsChoiceQuantities = supportsChoiceQuantities;
        this.choiceQuantityIncrement = choiceQuantityIncrement;
        this.metaDataList = metaDataList;
    }

    /**
     * Removes only the first selection whose modifier equals the argument. Its child categories
     * are cleared recursively only when removeChildren is true.
     */
    public void removeSelectedModifier(ProductModifier productModifier, boolean removeChildren) {
        Iterator<ProductModifierSelected> iterator = selectedModifiers.iterator();
        while(iterator.hasNext()) {
            ProductModifierSelected currentProductModifier = iterator.next();
            if(currentProductModifier.productModifier.equals(productModifier)) {
                iterator.remove();

                if (removeChildren && currentProductModifier.productModifier.hasChildren()) {
                    for (ProductModifierCategory modifierCategory : currentProductModifier.productModifier.modifierCategories) {
                        modifierCategory.removeSelectedModifiers();
                    }
                }
                break;
            }
        }
    }
}
