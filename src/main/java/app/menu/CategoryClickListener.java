/*
 * Receives the category of a tapped category row.
 */
package app.menu;

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;

public interface CategoryClickListener {
    void onCategoryClick(ProductCategory category);
}
