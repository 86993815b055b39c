package com.seltatix.apps.stock.views.order.product.modifier;

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

/**
 * Receives the modifier category row the user tapped.
 */
public interface CategoryClickListener {
    void onCategoryClick(ProductModifierCategory category);
}
