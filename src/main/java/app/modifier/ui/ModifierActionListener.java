package app.modifier.ui;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

/**
 * Actions of the modifier rows: select a modifier (or a nested one under its parent), step its
 * quantity, expand it, or swap one option for another (tiles and +/- pairs).
 */
public interface ModifierActionListener {
    void onModifierSelected(ProductModifier modifier, ProductModifierCategory category);

    void onModifierQuantityChanged(ProductModifier modifier, ProductModifierCategory category, int change);

    void onSubModifierSelected(ProductModifier subModifier, ProductModifierCategory category, ProductModifier modifier);

    void onSubModifierQuantityChanged(ProductModifier subModifier, ProductModifierCategory category, ProductModifier modifier, int change);

    void onModifierExpanded(ProductModifier modifier);

    void toggleModifier(ProductModifier modifier, ProductModifierCategory category, ProductModifier option);

    void updateModifierQuantity(ProductModifier modifier, ProductModifierCategory category, ProductModifier option, int change);
}
