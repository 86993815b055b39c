/*
 * Fills the category row holder's container and text fields from the inflated item and nulls them
 * again on unbind. ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.seltatix.apps.stock.views.order.menu;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ProductCategoriesAdapter$ProductCategoryViewHolder_ViewBinding implements Unbinder {
    private ProductCategoriesAdapter.ProductCategoryViewHolder target;

    public ProductCategoriesAdapter$ProductCategoryViewHolder_ViewBinding(ProductCategoriesAdapter.ProductCategoryViewHolder target,
                                                                          View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. A layout mismatch
        // therefore fails when the holder is created, not when a row is bound.
        target.mCategoryContainer = Utils.findRequiredViewAsType(source, R.id.categoryContainer, "field 'mCategoryContainer'",
                LinearLayoutCompat.class);
        target.mCategoryTextView = Utils.findRequiredViewAsType(source, R.id.categoryTextView, "field 'mCategoryTextView'",
                DrabeLioTextView.class);
    }

    @Override
    public void unbind() {
        ProductCategoriesAdapter.ProductCategoryViewHolder target = this.target;
        // Unbinding the same holder twice throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCategoryContainer = null;
        target.mCategoryTextView = null;
    }
}
