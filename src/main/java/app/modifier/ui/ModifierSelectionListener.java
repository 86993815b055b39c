package app.modifier.ui;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

/**
 * Selection events of the product detail modifiers: a modifier picked in its category, a category
 * whose selections changed, a modifier row expanded to show its nested choices.
 */
public interface ModifierSelectionListener {
    void onModifierSelected(ProductModifier modifier, ProductModifierCategory category);

    default void onCategoryChanged(ProductModifierCategory category) {
    }

    default void onModifierExpanded(ProductModifier modifier) {
    }
}
